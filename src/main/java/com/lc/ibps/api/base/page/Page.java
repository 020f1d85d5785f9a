/*
 * Supplies the page number and row count that a query filter pages by.
 */
package com.lc.ibps.api.base.page;

/**
 * 分页信息
 */
public interface Page {

	int getPage();

	int getLimit();
}
