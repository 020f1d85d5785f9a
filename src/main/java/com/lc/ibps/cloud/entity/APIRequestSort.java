/*
 * One requested sort: a field name and order text such as desc.
 */
package com.lc.ibps.cloud.entity;

/**
 * API请求排序
 */
public class APIRequestSort {

	private String field;
	private String order;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
