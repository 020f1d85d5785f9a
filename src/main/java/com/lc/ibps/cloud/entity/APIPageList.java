/*
 * Response wrapper that pairs one page of data with its paging result; both stay null until set.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

/**
 * API分页列表
 */
public class APIPageList<E> {

	private List<E> dataResult;
	private APIPageResult pageResult;

	public List<E> getDataResult() {
		return dataResult;
	}

	public void setDataResult(List<E> dataResult) {
		this.dataResult = dataResult;
	}

	public APIPageResult getPageResult() {
		return pageResult;
	}

	public void setPageResult(APIPageResult pageResult) {
		this.pageResult = pageResult;
	}
}
