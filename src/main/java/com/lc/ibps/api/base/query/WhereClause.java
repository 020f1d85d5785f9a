package com.lc.ibps.api.base.query;

/**
 * 查询条件项：字段条件或嵌套的条件组
 */
public interface WhereClause {
}
