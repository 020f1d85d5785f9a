/*
 * Mutable paging summary for responses, with page, limit and total count all zero until set; it
 * mirrors PageResult but has setters.
 */
package com.lc.ibps.cloud.entity;

/**
 * API分页结果
 */
public class APIPageResult {

	private int page;
	private int limit;
	private int totalCount;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
