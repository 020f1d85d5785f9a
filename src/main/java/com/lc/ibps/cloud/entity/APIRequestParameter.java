/*
 * One request parameter: either a leaf with a key, a value and an optional bind name, or a group
 * whose members in parameters are joined by relation. Relation defaults to AND; keys take a form
 * like Q^age^NGE.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

/**
 * API请求参数，relation未给出时为AND，parameters为条件组的成员
 */
public class APIRequestParameter {

	private String key;
	private String value;
	/**
	 * Optional bind name; when set, it replaces the field name in the bound name, e.g. userAge_GE.
	 */
	private String param;
	private String relation = "AND";
	private List<APIRequestParameter> parameters;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public List<APIRequestParameter> getParameters() {
		return parameters;
	}

	public void setParameters(List<APIRequestParameter> parameters) {
		this.parameters = parameters;
	}
}
