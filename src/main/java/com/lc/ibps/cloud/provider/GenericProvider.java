/*
 * Base class for service providers that gives subclasses the current servlet request and response,
 * builds DefaultQueryFilter objects from API request parameters, sorts and paging, and fills API
 * results. The query filter overloads all funnel into two builders: getQueryFilter, which keeps
 * nested parameter groups and takes its top relation from the first parameter, and
 * getQueryFilterByOr, which joins conditions into one flat OR. Parsing is delegated to
 * QueryFilterUtil and result filling to ResultUtil. The request and response accessors read
 * Spring's thread-bound RequestContextHolder, so they work only on a thread that is handling a
 * request.
 */
package com.lc.ibps.cloud.provider;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.FieldLogic;
import com.lc.ibps.api.base.query.FieldSort;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIPageResult;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIRequestPage;
import com.lc.ibps.cloud.entity.APIRequestParameter;
import com.lc.ibps.cloud.entity.APIRequestSort;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.utils.QueryFilterUtil;
import com.lc.ibps.cloud.utils.ResultUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartResolver;

/**
 * 服务提供者基类，提供请求、查询过滤器及返回结果的通用方法
 * 
 *
 */
public class GenericProvider {

	/**
	 * Static and protected, so every subclass logs through this one logger, named after
	 * GenericProvider and not after the subclass.
	 */
	protected static final Logger logger = LoggerFactory.getLogger(GenericProvider.class);

	/**
	 * Injected by Spring; subclasses reach it only through getMultipartResolver.
	 */
	@Autowired
	private MultipartResolver multipartResolver;

	/**
	 * 获取文件解析器
	 * 
	 * @return
	 */
	protected MultipartResolver getMultipartResolver() {
		return multipartResolver;
	}

	/**
	 * 获取请求对象
	 * 
	 * @return
	 */
	protected HttpServletRequest getRequest() {
		// Reads the attributes Spring binds to the current thread while it handles a request; the
		// cast assumes a servlet environment.
		ServletRequestAttributes r = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		try {
			// UTF-8 is set before the request is handed out, because the servlet API applies a
			// character encoding only if it is set before parameters or the body are first read;
			// an unsupported encoding makes the method return null.
			r.getRequest().setCharacterEncoding("UTF-8");
		} catch (UnsupportedEncodingException ignore) {
			return null;
		}
		return r.getRequest();
	}

	/**
	 * 获取回应对象
	 * 
	 * @return
	 */
	protected HttpServletResponse getResponse() {
		ServletRequestAttributes r = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		try {
			// Any Exception is caught here, not only an encoding error, so every failure yields
			// null and never an exception.
			r.getResponse().setCharacterEncoding("UTF-8");
		} catch (Exception ignore) {
			return null;
		}
		return r.getResponse();
	}

	/**
	 * 返回APIPageList
	 * 
	 * @param data
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected <E> APIPageList<E> getAPIPageList(List<E> data) {
		// The data list is always set, even when null; paging metadata is added only when the list
		// is a PageList.
		APIPageList<E> apiPageList = new APIPageList<E>();
		apiPageList.setDataResult(data);
		if(null != data && data instanceof PageList<?>){ 
			PageList<E> pageList = (PageList<E>)data;
			// A PageList with no page result still gets a fresh PageResult, so the three fields
			// below are copied from it instead of failing on null.
			PageResult pageResult = (pageList.getPageResult() != null) ? pageList.getPageResult(): new PageResult();
			APIPageResult apiPageResult = new APIPageResult();
			// Copies page, limit and total count into the API type so the paging metadata travels
			// with the data.
			apiPageResult.setPage(pageResult.getPage());
			apiPageResult.setLimit(pageResult.getLimit());
			apiPageResult.setTotalCount(pageResult.getTotalCount());
			apiPageList.setPageResult(apiPageResult);
		} 
		
		return apiPageList;
	}

	/**
	 * 获取查询过滤器
	 * 
	 * @param parameters
	 * @param sorts
	 * @param page
	 * @return
	 */
	protected QueryFilter getQueryFilter(List<APIRequestParameter> parameters, List<APIRequestSort> sorts, Page page) {
		// Builds nested AND/OR logic through QueryFilterUtil.getFieldLogicFull, then sets paging
		// and sorting on the same filter.
		DefaultQueryFilter queryFilter = new DefaultQueryFilter();
		try {
			// 对查询条件的处理
			QueryFilterUtil.getFieldLogicFull(queryFilter, parameters);
			// 分页
			if (BeanUtils.isNotEmpty(page)) {
				queryFilter.setPage(page);
			} else {
				// An empty page is stored as null explicitly, not left at the filter's own
				// default.
				queryFilter.setPage(null);
			}
			// 排序设置
			List<FieldSort> fsorts = QueryFilterUtil.getQueryFilterSort(sorts);
			// The sort list is set only when at least one sort survived; a null or empty result
			// leaves the filter's sort list untouched.
			if (BeanUtils.isNotEmpty(fsorts)) {
				queryFilter.setFieldSortList(fsorts);
			}
			return queryFilter;
		} catch (Exception e) {
			// Any failure, including the IllegalArgumentException from an unknown relation name,
			// reaches the caller as a BaseException.
			throw new BaseException(e);
		}
	}
	
	/**
	 * 获取查询过滤器,OR条件
	 * 
	 * @param parameters
	 * @param sorts
	 * @param page
	 * @return
	 */
	protected QueryFilter getQueryFilterByOr(List<APIRequestParameter> parameters, List<APIRequestSort> sorts, Page page) {
		DefaultQueryFilter queryFilter = new DefaultQueryFilter();
		try {
			// 对查询条件的处理
			FieldLogic queryFieldLogic = QueryFilterUtil.getFieldLogicByOr(parameters);
			// All parameters become one flat OR logic; nested sub-parameters are not expanded on
			// this path, unlike getQueryFilter.
			queryFilter.setFieldLogic(queryFieldLogic);
			// 分页
			if (BeanUtils.isNotEmpty(page)) {
				queryFilter.setPage(page);
			} else {
				queryFilter.setPage(null);
			}
			// 排序设置
			List<FieldSort> fsorts = QueryFilterUtil.getQueryFilterSort(sorts);
			if (BeanUtils.isNotEmpty(fsorts)) {
				queryFilter.setFieldSortList(fsorts);
			}
			return queryFilter;
		} catch (Exception e) {
			throw new BaseException(e);
		}
	}

	/**
	 * 获取查询过滤器
	 * 
	 * @param parameters
	 * @param sorts
	 * @param requestPage
	 * @return
	 */
	protected QueryFilter getQueryFilter(List<APIRequestParameter> parameters, List<APIRequestSort> sorts, APIRequestPage requestPage) {
		// A null requestPage turns into a null Page here, which getQueryFilter then stores as no
		// page.
		return getQueryFilter(parameters, sorts, QueryFilterUtil.getQueryFilterPage(requestPage));
	}

	/**
	 * 获取查询过滤器，参数为OR条件
	 * 
	 * @param parameters
	 * @param sorts
	 * @param requestPage
	 * @return
	 */
	protected QueryFilter getQueryFilterByOr(List<APIRequestParameter> parameters, List<APIRequestSort> sorts, APIRequestPage requestPage) {
		return getQueryFilterByOr(parameters, sorts, QueryFilterUtil.getQueryFilterPage(requestPage));
	}

	/**
	 * 获取查询过滤器
	 * 
	 * @param request
	 * @return
	 */
	protected QueryFilter getQueryFilter(APIRequest request) {
		// An empty request yields a null filter, not an empty one, so callers must handle null.
		if (BeanUtils.isEmpty(request)) {
			return null;
		}
		return getQueryFilter(request.getParameters(), request.getSorts(), QueryFilterUtil.getQueryFilterPage(request.getRequestPage()));
	}

	/**
	 * 获取查询过滤器
	 */
	protected QueryFilter getQueryFilter() {
		// A filter with no conditions, paging or sorting, for callers that build it up themselves.
		return new DefaultQueryFilter();
	}

	/**
	 * 获取查询过滤器，参数为OR条件
	 * 
	 * @param request
	 * @return
	 */
	protected QueryFilter getQueryFilterByOr(APIRequest request) {
		if (BeanUtils.isEmpty(request)) {
			return null;
		}
		return getQueryFilterByOr(request.getParameters(), request.getSorts(), QueryFilterUtil.getQueryFilterPage(request.getRequestPage()));
	}

	/**
	 * 设置返回结果异常
	 * 
	 * @param result
	 * @param state
	 * @param message
	 * @param e
	 * @return
	 */
	protected <T> APIResult<T> setExceptionResult(APIResult<T> result, int state, String message, Exception e) {
		return ResultUtil.setExceptionResult(result, state, message, e);
	}

	/**
	 * 设置警告信息
	 * 
	 * @param result
	 * @param state
	 * @param message
	 * @return
	 */
	protected <T> APIResult<T> setWarnResult(APIResult<T> result, int state, String message) {
		// A warning is an exception result with no exception attached, so it carries only the
		// state and the message.
		return setExceptionResult(result, state, message, null);
	}

	/**
	 * 设置结果集
	 * 
	 * @param result
	 * @param state
	 * @param message
	 * @param data
	 * @return
	 */
	protected <T> APIResult<T> setResult(APIResult<T> result, int state, String message, T data) {
		return ResultUtil.setResult(result, state, message, data);
	}

	/**
	 * 创建MapBuilder
	 * 
	 * @return
	 */
	protected MapBuilder b() {
		// Returns a new builder on each call, so maps built by different calls share no state.
		return new MapBuilder();
	}

}
