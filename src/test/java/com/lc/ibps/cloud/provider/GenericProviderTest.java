/*
 * Unit tests call GenericProvider directly, without a Spring context. They pin down how request
 * parameters become a nested query filter, how sorts and paging are copied or defaulted, which
 * malformed keys are skipped and which inputs throw. They also cover how page lists and result
 * envelopes are filled. Small builder helpers assemble the requests, so each test states only the
 * keys and values under check.
 */
package com.lc.ibps.cloud.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lc.ibps.api.base.query.Direction;
import com.lc.ibps.api.base.query.FieldLogic;
import com.lc.ibps.api.base.query.FieldRelation;
import com.lc.ibps.api.base.query.QueryField;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIRequestPage;
import com.lc.ibps.cloud.entity.APIRequestParameter;
import com.lc.ibps.cloud.entity.APIRequestSort;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.utils.QueryFilterUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * GenericProvider的查询过滤器、分页列表及返回结果
 */
public class GenericProviderTest {

	private final GenericProvider provider = new GenericProvider();

	/**
	 * Leaf parameter: relation stays the default AND and no members are set.
	 */
	private static APIRequestParameter p(String key, String value) {
		APIRequestParameter parameter = new APIRequestParameter();
		parameter.setKey(key);
		parameter.setValue(value);
		return parameter;
	}

	/**
	 * Group parameter without a key; its members keep their order in a fixed-size list.
	 */
	private static APIRequestParameter group(String relation, APIRequestParameter... members) {
		APIRequestParameter parameter = new APIRequestParameter();
		parameter.setRelation(relation);
		parameter.setParameters(Arrays.asList(members));
		return parameter;
	}

	private static APIRequestSort sort(String field, String order) {
		APIRequestSort sort = new APIRequestSort();
		sort.setField(field);
		sort.setOrder(order);
		return sort;
	}

	/**
	 * The limit is always 20, so any other limit in a resulting filter comes from defaulting.
	 */
	private static APIRequest request(int pageNo, List<APIRequestSort> sorts, APIRequestParameter... parameters) {
		APIRequest request = new APIRequest();
		request.setParameters(Arrays.asList(parameters));
		request.setSorts(sorts);
		APIRequestPage page = new APIRequestPage();
		page.setPageNo(pageNo);
		page.setLimit(20);
		request.setRequestPage(page);
		return request;
	}

	/**
	 * Casts to QueryField, so passing a group fails with ClassCastException; values compare with
	 * equals, so BigDecimal scale matters and 18 differs from 18.0.
	 */
	private static void assertField(Object clause, String param, QueryOP compare, Object value) {
		QueryField field = (QueryField) clause;
		assertEquals(param, field.getParam());
		assertEquals(compare, field.getCompare());
		assertEquals(value, field.getValue());
	}

	@Test
	public void queryFilterKeepsGroupsConvertsValuesSortsAndPage() throws Exception {
		// An explicit param replaces the field name only in the bind name: expect userAge_GE,
		// while getField stays age.
		APIRequestParameter age = p("Q^age^NGE", "18");
		age.setParam("userAge");
		// The or group is lowercase and nests an AND group, which tests case-insensitive relations
		// and recursion; the created key carries its own date format as a fourth segment.
		QueryFilter filter = provider.getQueryFilter(request(2,
				Arrays.asList(sort("name", "desc"), sort("age", null)),
				p("Q^name^SL", "张"),
				group("or", age, p("Q^created^DLE^yyyy-MM-dd HH:mm", "2024-01-02 03:04"),
						group("AND", p("Q^status^S", "on")))));
		FieldLogic main = filter.getFieldLogic();
		assertEquals(FieldRelation.AND, main.getRelation());
		assertEquals(2, main.getWhereClauses().size());
		// SL: S keeps the text and L wraps it as %张%, with bind name name_L.
		assertField(main.getWhereClauses().get(0), "name_L", QueryOP.LIKE, "%张%");
		FieldLogic or = (FieldLogic) main.getWhereClauses().get(1);
		assertEquals(FieldRelation.OR, or.getRelation());
		assertField(or.getWhereClauses().get(0), "userAge_GE", QueryOP.GREAT_EQUAL, new BigDecimal("18"));
		assertEquals("age", ((QueryField) or.getWhereClauses().get(0)).getField());
		assertField(or.getWhereClauses().get(1), "created_LE", QueryOP.LESS_EQUAL,
				new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-01-02 03:04"));
		FieldLogic and = (FieldLogic) or.getWhereClauses().get(2);
		assertEquals(FieldRelation.AND, and.getRelation());
		// A one-letter type S means equality, so the bind name has no suffix.
		assertField(and.getWhereClauses().get(0), "status", QueryOP.EQUAL, "on");
		// The age sort has no order and is dropped, leaving one sort key.
		assertEquals(1, filter.getFieldSortList().size());
		assertEquals("name", filter.getFieldSortList().get(0).getField());
		assertEquals(Direction.DESC, filter.getFieldSortList().get(0).getDirection());
		assertEquals(2, filter.getPage().getPage());
		assertEquals(20, filter.getPage().getLimit());

		// Page number 0 falls back to page 1 and limit 10 even though 20 was sent; null sorts stay
		// null; a date without a format segment uses yyyy-MM-dd.
		QueryFilter defaults = provider.getQueryFilter(request(0, null, p("Q^d^D", "2024-01-02")));
		assertField(defaults.getFieldLogic().getWhereClauses().get(0), "d", QueryOP.EQUAL,
				new SimpleDateFormat("yyyy-MM-dd").parse("2024-01-02"));
		assertEquals(1, defaults.getPage().getPage());
		assertEquals(10, defaults.getPage().getLimit());
		assertNull(defaults.getFieldSortList());
	}

	@Test
	public void orAndPlainLogicSkipInvalidKeys() {
		// Skipped are name, which has no segments, a, which has an empty value, and b, which has
		// no type segment; c and e are valid.
		APIRequestParameter[] parameters = { p("name", "x"), p("Q^a^S", ""), p("Q^b", "x"), p("Q^c^NLT", "5"),
				p("Q^e^SNE", "y") };
		FieldLogic or = provider.getQueryFilterByOr(request(1, null, parameters)).getFieldLogic();
		assertEquals(FieldRelation.OR, or.getRelation());
		assertEquals(2, or.getWhereClauses().size());
		// NLT: N converts 5 to BigDecimal, LT selects LESS, and the bind name is c_LT.
		assertField(or.getWhereClauses().get(0), "c_LT", QueryOP.LESS, new BigDecimal("5"));
		assertField(or.getWhereClauses().get(1), "e_NE", QueryOP.NOT_EQUAL, "y");
		// The static utility keeps the same two clauses but joins them with AND.
		FieldLogic and = QueryFilterUtil.getFieldLogic(Arrays.asList(parameters));
		assertEquals(FieldRelation.AND, and.getRelation());
		assertEquals(2, and.getWhereClauses().size());
	}

	@Test
	public void badValueOrTypeThrowsBaseException() {
		// Each case fails at a different step: abc is not a number, SX has an unknown operator
		// code, XL has an unknown value kind, the date uses slashes instead of dashes, and up is
		// not a sort direction; all of them surface as BaseException.
		assertThrows(BaseException.class, () -> provider.getQueryFilter(request(1, null, p("Q^age^N", "abc"))));
		assertThrows(BaseException.class, () -> provider.getQueryFilter(request(1, null, p("Q^age^SX", "1"))));
		assertThrows(BaseException.class, () -> provider.getQueryFilter(request(1, null, p("Q^age^XL", "1"))));
		assertThrows(BaseException.class, () -> provider.getQueryFilter(request(1, null, p("Q^d^D", "2024/01/02"))));
		assertThrows(BaseException.class,
				() -> provider.getQueryFilterByOr(request(1, Arrays.asList(sort("a", "up")), p("Q^a^S", "1"))));
	}

	@Test
	public void apiPageListCarriesPageResult() {
		// PageResult page 2, limit 10, total 35 must be copied into APIPageResult; a plain list
		// carries no paging result, so it stays null.
		APIPageList<String> paged = provider.getAPIPageList(new PageList<String>(Arrays.asList("a"), new PageResult(2, 10, 35)));
		assertEquals(Arrays.asList("a"), paged.getDataResult());
		assertEquals(2, paged.getPageResult().getPage());
		assertEquals(10, paged.getPageResult().getLimit());
		assertEquals(35, paged.getPageResult().getTotalCount());
		assertNull(provider.getAPIPageList(Arrays.asList("a")).getPageResult());
	}

	@Test
	public void resultsAndMapBuilder() {
		APIResult<String> result = provider.setResult(new APIResult<String>(), 200, "ok", "data");
		assertEquals(200, result.getState());
		assertEquals("ok", result.getMessage());
		assertEquals("data", result.getData());
		// The exception message becomes the cause.
		result = provider.setExceptionResult(new APIResult<String>(), 500, "fail", new IllegalStateException("boom"));
		assertEquals(500, result.getState());
		assertEquals("boom", result.getCause());
		// A warning sets the message but leaves cause null.
		result = provider.setWarnResult(new APIResult<String>(), 400, "warn");
		assertEquals("warn", result.getMessage());
		assertNull(result.getCause());
		// b() returns a MapBuilder whose LinkedHashMap keeps insertion order, so toString gives
		// {a=1, b=2}.
		assertEquals("{a=1, b=2}", provider.b().put("a", 1).put("b", 2).build().toString());
	}
}
