/*
 * Generic response envelope holding a numeric state, a message, optional cause text and a payload.
 * Everything starts empty, and ResultUtil fills in state, message and either data or cause.
 */
package com.lc.ibps.cloud.entity;

/**
 * API返回结果
 */
public class APIResult<T> {

	private int state;
	private String message;
	private String cause;
	private T data;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
