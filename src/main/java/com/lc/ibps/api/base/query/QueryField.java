/*
 * A single comparison: field, bound parameter name, operator and converted value.
 */
package com.lc.ibps.api.base.query;

/**
 * 字段条件
 */
public interface QueryField extends WhereClause {

	String getField();

	String getParam();

	QueryOP getCompare();

	Object getValue();
}
