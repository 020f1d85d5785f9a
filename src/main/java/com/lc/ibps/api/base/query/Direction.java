/*
 * Ascending or descending sort order; fromString accepts any letter case, so "desc" gives DESC.
 */
package com.lc.ibps.api.base.query;

/**
 * 排序方向
 */
public enum Direction {
	ASC, DESC;

	/**
	 * 由字符串（不区分大小写）取得排序方向，未知时抛出IllegalArgumentException
	 * 
	 * @param value
	 * @return
	 */
	public static Direction fromString(String value) {
		return valueOf(value.toUpperCase());
	}
}
