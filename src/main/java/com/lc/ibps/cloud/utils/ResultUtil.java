package com.lc.ibps.cloud.utils;

import com.lc.ibps.cloud.entity.APIResult;

/**
 * 返回结果的工具类
 */
public class ResultUtil {

	/**
	 * 设置结果集
	 * 
	 * @param result
	 * @param state
	 * @param message
	 * @param data
	 * @return
	 */
	public static <T> APIResult<T> setResult(APIResult<T> result, int state, String message, T data) {
		// Cause is left untouched, so a reused failed result keeps its old cause.
		result.setState(state);
		result.setMessage(message);
		result.setData(data);
		return result;
	}

	/**
	 * 设置异常结果，有异常时以其信息为原因
	 * 
	 * @param result
	 * @param state
	 * @param message
	 * @param e
	 * @return
	 */
	public static <T> APIResult<T> setExceptionResult(APIResult<T> result, int state, String message, Exception e) {
		result.setState(state);
		result.setMessage(message);
		if (e != null) {
			// Cause stays unset when e is null; the message itself may also be null.
			result.setCause(e.getMessage());
		}
		return result;
	}
}
