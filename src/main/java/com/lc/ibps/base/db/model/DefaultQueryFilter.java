/*
 * Plain holder that carries a condition group, paging and a sort list through setters; every
 * property is null until it is set.
 */
package com.lc.ibps.base.db.model;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.FieldLogic;
import com.lc.ibps.api.base.query.FieldSort;
import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

/**
 * 默认的查询过滤器
 */
public class DefaultQueryFilter implements QueryFilter {

	private FieldLogic fieldLogic;
	private Page page;
	/**
	 * Stored by reference as given, and left null when no sorts were set.
	 */
	private List<FieldSort> fieldSortList;

	public FieldLogic getFieldLogic() {
		return fieldLogic;
	}

	public void setFieldLogic(FieldLogic fieldLogic) {
		this.fieldLogic = fieldLogic;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<FieldSort> getFieldSortList() {
		return fieldSortList;
	}

	public void setFieldSortList(List<FieldSort> fieldSortList) {
		this.fieldSortList = fieldSortList;
	}
}
