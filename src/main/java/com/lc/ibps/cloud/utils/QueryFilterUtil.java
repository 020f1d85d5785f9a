/*
 * Converts API request parameters, sort specs and page specs into the query model (FieldLogic,
 * FieldSort, Page) used by DefaultQueryFilter. Each condition comes from a parameter whose key has
 * the form Q^field^type, with an optional fourth part, and whose value is not empty; getQueryField
 * splits the key and DbQueryUtil turns the type into a column expression, a comparison operator
 * and a typed value. There are two paths: getFieldLogic and getFieldLogicByOr build one flat logic
 * with a fixed relation, while getFieldLogicFull turns parameters that have sub-lists into groups
 * and recurses to any depth. Sorts keep only entries that have both a field and an order.
 */
package com.lc.ibps.cloud.utils;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.Direction;
import com.lc.ibps.api.base.query.FieldLogic;
import com.lc.ibps.api.base.query.FieldRelation;
import com.lc.ibps.api.base.query.FieldSort;
import com.lc.ibps.api.base.query.QueryField;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.model.DefaultFieldLogic;
import com.lc.ibps.base.db.model.DefaultQueryField;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.db.mybatis.domain.DefaultFieldSort;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.db.util.DbQueryUtil;
import com.lc.ibps.cloud.entity.APIRequestPage;
import com.lc.ibps.cloud.entity.APIRequestParameter;
import com.lc.ibps.cloud.entity.APIRequestSort;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询过滤的工具类
 * 
 *
 */
public class QueryFilterUtil {

	/**
	 * 获取全量条件
	 * @param queryFilter
	 * @param parameters
	 */
	public static void getFieldLogicFull(DefaultQueryFilter queryFilter, List<APIRequestParameter> parameters) {
		// Writes the logic straight into the given filter; when parameters are empty the filter is
		// left unchanged.
		addFullWhereClauses(queryFilter, parameters);
	}

	/**
	 * 获取查询逻辑
	 * 
	 * @param parameters
	 * @return
	 */
	public static FieldLogic getFieldLogic(List<APIRequestParameter> parameters) {
		FieldLogic fieldLogic = new DefaultFieldLogic(FieldRelation.AND);
		// 添加查询条件
		addWhereClauses(parameters, fieldLogic);
		return fieldLogic;
	}

	/**
	 * 获取查询逻辑，OR条件
	 * 
	 * @param parameters
	 * @return
	 */
	public static FieldLogic getFieldLogicByOr(List<APIRequestParameter> parameters) {
		FieldLogic fieldLogic = new DefaultFieldLogic(FieldRelation.OR);
		// 添加查询条件
		addWhereClauses(parameters, fieldLogic);
		return fieldLogic;
	}

	/**
	 * 转换成分页的对象
	 * 
	 * @param requestPage
	 * @return
	 */
	public static Page getQueryFilterPage(APIRequestPage requestPage) {
		if (requestPage == null) {
			return null;
		}

		Integer pageNo = requestPage.getPageNo();
		Integer rows = requestPage.getLimit();

		DefaultPage page = new DefaultPage();
		// Both values must be positive: pageNo 2 and limit 20 give page 2 with 20 rows, while
		// pageNo 0 returns the DefaultPage with its own defaults, so a non-null page still comes
		// back.
		if (pageNo > 0 && rows > 0) {
			page.setPage(pageNo);
			page.setLimit(rows);
			return page;
		} else {
			return page;
		}
	}

	/**
	 * 构建排序
	 * 
	 * @param sorts
	 * @return
	 */
	public static List<FieldSort> getQueryFilterSort(List<APIRequestSort> sorts) {
		// Returns null rather than an empty list, so the caller leaves the filter's sorting unset.
		if (BeanUtils.isEmpty(sorts)) {
			return null;
		}
		List<FieldSort> fieldSorts = new ArrayList<FieldSort>();
		String sort = null;
		String order = null;
		for (APIRequestSort requestSort : sorts) {
			sort = requestSort.getField();
			order = requestSort.getOrder();
			// Entries missing either part are dropped silently: field "name" with an empty order
			// adds no sort. Direction.fromString converts the order text.
			if (StringUtil.isNotEmpty(sort) && StringUtil.isNotEmpty(order)) {// 参数不为空才有排序
				fieldSorts.add(new DefaultFieldSort(sort, Direction.fromString(order)));
			}
		}
		return fieldSorts;
	}

	/**
	 * 添加查询条件
	 * 
	 * @param parameters
	 * @param fieldLogic
	 */
	private static void addWhereClauses(List<APIRequestParameter> parameters, FieldLogic fieldLogic) {
		// Parameters that getQueryField rejects are skipped, not reported, so invalid keys simply
		// add no condition.
		if (BeanUtils.isNotEmpty(parameters)) {
			for (APIRequestParameter parameter : parameters) {
				QueryField queryField = getQueryField(parameter);
				if (BeanUtils.isNotEmpty(queryField)) {
					fieldLogic.getWhereClauses().add(queryField);
				}
			}
		}
	}
	
	/**
	 * 添加全量条件
	 * 
	 * @param queryFilter
	 * @param parameters
	 */
	private static void addFullWhereClauses(DefaultQueryFilter queryFilter, List<APIRequestParameter> parameters) {
		// The top-level relation comes only from the first parameter, upper-cased before valueOf,
		// so "or" becomes OR; a name that is not a FieldRelation constant throws
		// IllegalArgumentException.
		if (BeanUtils.isNotEmpty(parameters)) {
			// 获取主关联
			FieldRelation mainRelation = FieldRelation.valueOf(parameters.get(0).getRelation().toUpperCase());
			// 构造主逻辑
			DefaultFieldLogic mainFieldLogic = new DefaultFieldLogic(mainRelation);
			queryFilter.setFieldLogic(mainFieldLogic);
			for (APIRequestParameter parameter : parameters) {
				// 获取子条件
				List<APIRequestParameter> groupParameters = parameter.getParameters();
				if (BeanUtils.isNotEmpty(groupParameters)) {
					// A parameter with sub-parameters becomes a group joined by its own relation,
					// and its own key and value are not turned into a condition.
					FieldRelation relation = FieldRelation.valueOf(parameter.getRelation().toUpperCase());
					DefaultFieldLogic fieldLogic = new DefaultFieldLogic(relation);
					// 递归添加，再组合进主条件中
					addFullWhereClauses(fieldLogic, groupParameters);
					// The group is added only after the recursive call has filled it, so it
					// arrives with all its conditions and subgroups.
					mainFieldLogic.addGroup(fieldLogic);
				} else {
					// Leaf parameters go straight into the main where clauses, joined by the first
					// parameter's relation.
					QueryField queryField = getQueryField(parameter);
					if (BeanUtils.isNotEmpty(queryField)) {
						mainFieldLogic.getWhereClauses().add(queryField);
					}
				}
			}
		}
	}
	
	/**
	 * 添加全量条件
	 * 
	 * @param fieldLogic
	 * @param groupParameters
	 */
	private static void addFullWhereClauses(DefaultFieldLogic fieldLogic, List<APIRequestParameter> groupParameters) {
		// Mirrors the top-level loop one level down and recurses until it reaches parameters
		// without sub-lists; callers pass this method only non-empty lists.
		for (APIRequestParameter subParameter : groupParameters) {
			List<APIRequestParameter> subGroupParameters = subParameter.getParameters();
			if (BeanUtils.isNotEmpty(subGroupParameters)) {
				FieldRelation subRelation = FieldRelation.valueOf(subParameter.getRelation().toUpperCase());
				DefaultFieldLogic subFieldLogic = new DefaultFieldLogic(subRelation);
				addFullWhereClauses(subFieldLogic, subGroupParameters);
				fieldLogic.addGroup(subFieldLogic);
			} else {
				QueryField queryField = getQueryField(subParameter);
				if (BeanUtils.isNotEmpty(queryField)) {
					// Leaf conditions are added through addFilter with the parts of the parsed
					// QueryField, not by adding the object itself as the top level does.
					fieldLogic.addFilter(queryField.getField(), queryField.getParam(), queryField.getValue(), queryField.getCompare());
				}
			}
		}
	}

	/**
	 * 获取QueryField
	 * 
	 * @param parameter
	 * @return
	 */
	private static QueryField getQueryField(APIRequestParameter parameter) {
		QueryField queryField = null;
		// 条件以Q^开头
		String key = parameter.getKey();
		// Only keys that begin with Q^ are conditions; any other key yields null and is ignored.
		if (!key.startsWith("Q^")) {
			return queryField;
		}
		String value = parameter.getValue();
		// An empty value yields no condition, so a blank search field does not filter.
		if (StringUtil.isEmpty(value)) {
			return queryField;
		}
		// Splitting on the caret gives the parts: "Q^age^X" becomes Q, age and X, so the field is
		// age and the type is X.
		String[] aryParaKey = key.split("\\^");
		// Keys with fewer than three parts, such as "Q^age", carry no type and are ignored.
		if (aryParaKey.length < 3) {
			return queryField;
		}
		// Q^key^type^format=value 
		String type = aryParaKey[2];// 获取查询条件参数
		String field = aryParaKey[1];
		// The parameter's own param overrides the field name when it is not blank; DbQueryUtil
		// then derives the column expression from the type.
		String originParam = StringUtil.isNotBlank(parameter.getParam()) ? parameter.getParam() : field; 
		String param = DbQueryUtil.getField(type, originParam);
		QueryOP compare = DbQueryUtil.getCompare(type);
		// Only a key with exactly four parts passes its fourth part as the format: "Q^age^X^fmt"
		// uses fmt, while a key with five or more parts is handled like one with three.
		Object fieldValue = (aryParaKey.length == 4) ? DbQueryUtil.getObjValue(type, value, aryParaKey[3]) : DbQueryUtil.getObjValue(type, value);
		// The field keeps the raw name from the key, while param holds the expression derived from
		// the type.
		queryField = new DefaultQueryField(field, param, compare, fieldValue);
		return queryField;
	}
}
