/*
 * Bundles a query's root condition group, its paging and its ordered sort keys.
 */
package com.lc.ibps.api.base.query;

import com.lc.ibps.api.base.page.Page;

import java.util.List;

/**
 * 查询过滤器：条件、分页及排序
 */
public interface QueryFilter {

	FieldLogic getFieldLogic();

	Page getPage();

	List<FieldSort> getFieldSortList();
}
