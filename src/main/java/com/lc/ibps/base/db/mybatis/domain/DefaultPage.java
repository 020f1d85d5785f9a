/*
 * Mutable paging settings that start at page 1 with 10 rows; the setters store any int as given,
 * including zero or negatives.
 */
package com.lc.ibps.base.db.mybatis.domain;

import com.lc.ibps.api.base.page.Page;

/**
 * 默认的分页，新建时为第1页、每页10行
 */
public class DefaultPage implements Page {

	private int page = 1;
	private int limit = 10;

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
}
