/*
 * Read-only paging summary of page number, rows per page and total matching rows; the no-argument
 * constructor leaves all three at zero.
 */
package com.lc.ibps.base.framework.page;

/**
 * 分页结果
 */
public class PageResult {

	private int page;
	private int limit;
	private int totalCount;

	public PageResult() {
	}

	public PageResult(int page, int limit, int totalCount) {
		this.page = page;
		this.limit = limit;
		this.totalCount = totalCount;
	}

	public int getPage() {
		return page;
	}

	public int getLimit() {
		return limit;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
