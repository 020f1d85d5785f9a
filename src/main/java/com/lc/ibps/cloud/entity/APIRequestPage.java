/*
 * Requested page number and row limit as Integer, so either can be null when not sent.
 */
package com.lc.ibps.cloud.entity;

/**
 * API请求分页
 */
public class APIRequestPage {

	private Integer pageNo;
	private Integer limit;

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getLimit() {
		return limit;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}
}
