/*
 * Comparison operators, each with the short code that follows a value-kind letter in a query type.
 */
package com.lc.ibps.api.base.query;

/**
 * 查询比较符，每个带有其类型代码
 */
public enum QueryOP {
	EQUAL(""), NOT_EQUAL("NE"), LIKE("L"), GREAT("G"), GREAT_EQUAL("GE"), LESS("LT"), LESS_EQUAL("LE");

	private final String code;

	QueryOP(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
