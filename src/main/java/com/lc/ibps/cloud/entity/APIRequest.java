/*
 * Request body for list queries: filter parameters, sort keys and paging, each null when absent.
 * Parameters may nest into groups, and the paging part uses boxed numbers so that a missing value
 * stays null.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

/**
 * API请求：查询参数、排序及分页
 */
public class APIRequest {

	private List<APIRequestParameter> parameters;
	private List<APIRequestSort> sorts;
	private APIRequestPage requestPage;

	public List<APIRequestParameter> getParameters() {
		return parameters;
	}

	public void setParameters(List<APIRequestParameter> parameters) {
		this.parameters = parameters;
	}

	public List<APIRequestSort> getSorts() {
		return sorts;
	}

	public void setSorts(List<APIRequestSort> sorts) {
		this.sorts = sorts;
	}

	public APIRequestPage getRequestPage() {
		return requestPage;
	}

	public void setRequestPage(APIRequestPage requestPage) {
		this.requestPage = requestPage;
	}
}
