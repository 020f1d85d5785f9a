/*
 * Mutable condition group: one relation plus an ordered list that mixes field comparisons and
 * nested groups, built up through addFilter and addGroup. Readers get the live list, so later
 * additions show through to them.
 */
package com.lc.ibps.base.db.model;

import com.lc.ibps.api.base.query.FieldLogic;
import com.lc.ibps.api.base.query.FieldRelation;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.base.query.WhereClause;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的条件组，字段条件与子组按加入顺序保存
 */
public class DefaultFieldLogic implements FieldLogic {

	private FieldRelation relation;
	/**
	 * Keeps insertion order and allows duplicates; starts empty and is never reassigned, so it is
	 * never null.
	 */
	private List<WhereClause> whereClauses = new ArrayList<WhereClause>();

	public DefaultFieldLogic(FieldRelation relation) {
		this.relation = relation;
	}

	/**
	 * 加入子条件组
	 * 
	 * @param fieldLogic
	 */
	public void addGroup(FieldLogic fieldLogic) {
		whereClauses.add(fieldLogic);
	}

	/**
	 * 加入字段条件
	 * 
	 * @param field
	 * @param param
	 * @param value
	 * @param compare
	 */
	public void addFilter(String field, String param, Object value, QueryOP compare) {
		// Argument order differs: value comes before compare here, but after it in the
		// DefaultQueryField constructor.
		whereClauses.add(new DefaultQueryField(field, param, compare, value));
	}

	public FieldRelation getRelation() {
		return relation;
	}

	public List<WhereClause> getWhereClauses() {
		return whereClauses;
	}
}
