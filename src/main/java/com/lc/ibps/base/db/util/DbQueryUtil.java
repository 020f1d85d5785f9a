/*
 * Turns a query type such as NGE into an operator, a bind name and a typed value. The first letter
 * picks how the raw text is converted, and the rest picks the operator code. getField and the S
 * branch of getObjValue both call getCompare, which throws IllegalArgumentException for an unknown
 * code.
 */
package com.lc.ibps.base.db.util;

import com.lc.ibps.api.base.query.QueryOP;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 查询类型的工具类：类型为值的种类字母（S文本、N数字、D日期）加比较符代码
 */
public class DbQueryUtil {

	/**
	 * 获取比较符，类型去掉首字母后为其代码
	 * 
	 * @param type
	 * @return
	 */
	public static QueryOP getCompare(String type) {
		// Drops the kind letter, so NGE gives GE and SL gives L; an empty type throws
		// StringIndexOutOfBoundsException.
		String code = type.substring(1);
		for (QueryOP op : QueryOP.values()) {
			if (op.getCode().equals(code)) {
				return op;
			}
		}
		throw new IllegalArgumentException("Unknown query type: " + type);
	}

	/**
	 * 获取值绑定的名称，非等于时加上比较符代码，如age_GE
	 * 
	 * @param type
	 * @param param
	 * @return
	 */
	public static String getField(String type, String param) {
		QueryOP compare = getCompare(type);
		// Equality keeps the name bare, e.g. type S with status gives status.
		return QueryOP.EQUAL == compare ? param : param + "_" + compare.getCode();
	}

	/**
	 * 转换值，日期格式为yyyy-MM-dd
	 * 
	 * @param type
	 * @param value
	 * @return
	 */
	public static Object getObjValue(String type, String value) {
		return getObjValue(type, value, "yyyy-MM-dd");
	}

	/**
	 * 按类型转换值：S文本（LIKE时两侧加%）、N数字、D按格式解析的日期
	 * 
	 * @param type
	 * @param value
	 * @param format
	 * @return
	 */
	public static Object getObjValue(String type, String value, String format) {
		switch (type.charAt(0)) {
		case 'S':
			// The operator is still looked up for text, so SX fails even though text needs no
			// conversion.
			return QueryOP.LIKE == getCompare(type) ? "%" + value + "%" : value;
		case 'N':
			return new BigDecimal(value);
		case 'D':
			try {
				// A new formatter is built on each call, so no formatter state is shared between
				// calls.
				return new SimpleDateFormat(format).parse(value);
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		default:
			throw new IllegalArgumentException("Unknown query type: " + type);
		}
	}
}
