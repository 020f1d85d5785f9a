/*
 * One sort key: the field name and its direction.
 */
package com.lc.ibps.api.base.query;

/**
 * 字段排序
 */
public interface FieldSort {

	String getField();

	Direction getDirection();
}
