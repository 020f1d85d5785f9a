/*
 * Group of where clauses joined by one relation; groups may nest.
 */
package com.lc.ibps.api.base.query;

import java.util.List;

/**
 * 条件组：按关系组合的条件项
 */
public interface FieldLogic extends WhereClause {

	FieldRelation getRelation();

	List<WhereClause> getWhereClauses();
}
