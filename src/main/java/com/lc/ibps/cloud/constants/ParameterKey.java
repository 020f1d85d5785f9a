/*
 * Shared string constants for the HTTP header names, query parameters and form fields that carry
 * authorization and login data, such as the access token, secret, client credentials, trace id and
 * user name, so code that writes a request and code that reads it use the same spelling.
 */
package com.lc.ibps.cloud.constants;

/**
 * 参数key,Header的key。
 *
 */
public interface ParameterKey {
	/**
	 * The header name differs from the query parameter name, so a token sent as a header must be
	 * looked up with this key and not with PARAMETER_ACCESS_TOKEN.
	 */
	String HEADER_AUTHORIZATION = "X-Authorization-access_token";//请求头部信息中，access_token
	String HEADER_AUTHORIZATION_SECRET = "X-Authorization-secret";//请求头部信息中，secret
	String HEADER_AUTHORIZATION_API_PREFIX = "X-Authorization-api-prefix";//请求头部信息中，api的前缀
	String HEADER_AUTHORIZATION_METHOD = "X-Authorization-method";//请求头部信息中，HTTP方法
	String HEADER_TRACEID = "X-Authorization-traceid";//请求头部信息中，traceid
	String HEADER_CONTEXT = "X-Authorization-context";//请求头部信息中，context
	String HEADER_GATEWAY = "X-Authorization-gateway";//请求头部信息中，gateway
	String HEADER_CLIENT = "X-Authorization-client";//请求头部信息中，client
	String HEADER_INNER = "X-Authorization-inner";//请求头部信息中，inner
	String HEADER_ANONYMOUS = "X-Authorization-anonymous";//请求头部信息中，是否为游客
	String HEADER_SYSTEMID = "X-Authorization-systemid";//请求头部信息中，当前归属系统id
	String PARAMETER_ACCESS_TOKEN = "access_token";//通过查询参数传递access_token
	String PARAMETER_SECRET = "secret";//传递secret
	String PARAMETER_GRANT_TYPE = "grant_type";//传递grant_type
	String PARAMETER_CLIENT_ID = "client_id";//传递client_id
	String PARAMETER_CLIENT_SECRET = "client_secret";//传递client_secret

	String PARAMETER_USERNAME = "username";//登录用户名
	String PARAMETER_PASSWORD = "password";//登录密码


	/**
	 * Holds the same text as PARAMETER_ACCESS_TOKEN, so a form field and a query parameter
	 * carrying the token share one name.
	 */
	String FORM_ACCESS_TOKEN = "access_token";
}
