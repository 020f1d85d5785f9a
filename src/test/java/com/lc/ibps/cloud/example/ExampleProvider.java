/*
 * Runnable Spring Boot app that exposes POST /query. It binds the JSON body to an APIRequest,
 * converts it with the inherited getQueryFilter and returns the filter inside an APIResult.
 * Success gives state 200; any exception during conversion is caught and returned as state 500
 * with its message as the cause.
 */
package com.lc.ibps.cloud.example;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.cloud.constants.ParameterKey;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例：继承GenericProvider的服务提供者，由请求构建查询过滤器
 */
@SpringBootApplication
@RestController
public class ExampleProvider extends GenericProvider {

	public static void main(String[] args) {
		SpringApplication.run(ExampleProvider.class, args);
	}

	/**
	 * 返回请求对应的查询过滤器，并回传traceid请求头
	 * 
	 * @param request
	 * @return
	 */
	@PostMapping("/query")
	public APIResult<QueryFilter> query(@RequestBody APIRequest request) {
		// Set before the try, so the trace header is echoed on failures too.
		getResponse().setHeader(ParameterKey.HEADER_TRACEID, getRequest().getHeader(ParameterKey.HEADER_TRACEID));
		APIResult<QueryFilter> result = new APIResult<QueryFilter>();
		try {
			return setResult(result, 200, "查询成功", getQueryFilter(request));
		} catch (Exception e) {
			return setExceptionResult(result, 500, "查询失败", e);
		}
	}
}
