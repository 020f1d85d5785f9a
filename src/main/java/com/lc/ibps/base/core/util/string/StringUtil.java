/*
 * String checks via Spring StringUtils: null and zero length count as empty, and isNotBlank also
 * rejects whitespace, so "  " is not empty but is blank.
 */
package com.lc.ibps.base.core.util.string;

import org.springframework.util.StringUtils;

/**
 * 字符串工具类
 */
public class StringUtil {

	public static boolean isEmpty(String str) {
		return !StringUtils.hasLength(str);
	}

	public static boolean isNotEmpty(String str) {
		return StringUtils.hasLength(str);
	}

	/**
	 * 是否含有非空白字符
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNotBlank(String str) {
		return StringUtils.hasText(str);
	}
}
