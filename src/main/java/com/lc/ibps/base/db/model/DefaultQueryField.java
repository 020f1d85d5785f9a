/*
 * Holds one comparison exactly as passed to its constructor; it has no setters, so the values are
 * fixed after construction.
 */
package com.lc.ibps.base.db.model;

import com.lc.ibps.api.base.query.QueryField;
import com.lc.ibps.api.base.query.QueryOP;

/**
 * 默认的字段条件
 */
public class DefaultQueryField implements QueryField {

	private String field;
	/**
	 * Bound name, which may differ from field, e.g. field age with param userAge_GE.
	 */
	private String param;
	private QueryOP compare;
	private Object value;

	public DefaultQueryField(String field, String param, QueryOP compare, Object value) {
		this.field = field;
		this.param = param;
		this.compare = compare;
		this.value = value;
	}

	public String getField() {
		return field;
	}

	public String getParam() {
		return param;
	}

	public QueryOP getCompare() {
		return compare;
	}

	public Object getValue() {
		return value;
	}
}
