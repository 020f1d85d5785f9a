/*
 * Starts the example app in a Spring test context and posts JSON to /query through MockMvc,
 * checking the converted filter, the echoed trace header and the error path.
 */
package com.lc.ibps.cloud.provider;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lc.ibps.cloud.constants.ParameterKey;
import com.lc.ibps.cloud.example.ExampleProvider;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * 启动的示例应用：/query返回查询过滤器
 */
@SpringBootTest(classes = ExampleProvider.class)
@AutoConfigureMockMvc
public class ExampleProviderTest {

	@Autowired
	private MockMvc mvc;

	@Autowired
	private ExampleProvider provider;

	private ResultActions query(String value) throws Exception {
		// The value is inserted unescaped, so it must not contain quotes; the key asks for a
		// number compared with GE.
		String body = "{\"parameters\":[{\"key\":\"Q^age^NGE\",\"value\":\"" + value + "\"}]}";
		return mvc.perform(post("/query").header(ParameterKey.HEADER_TRACEID, "t-1")
				.contentType(MediaType.APPLICATION_JSON).content(body));
	}

	@Test
	public void answersFilterAndEchoesTraceId() throws Exception {
		// No relation is sent, so the root group is AND; 18 comes back as a JSON number, and the
		// bind name gains the _GE suffix.
		query("18").andExpect(jsonPath("$.state").value(200))
				.andExpect(jsonPath("$.data.fieldLogic.relation").value("AND"))
				.andExpect(jsonPath("$.data.fieldLogic.whereClauses[0].param").value("age_GE"))
				.andExpect(jsonPath("$.data.fieldLogic.whereClauses[0].value").value(18))
				.andExpect(header().string(ParameterKey.HEADER_TRACEID, "t-1"));
		// Checks that the inherited getMultipartResolver returns an object in the started context.
		assertNotNull(provider.getMultipartResolver());
	}

	@Test
	public void badNumberAnswersError() throws Exception {
		// The text abc cannot become a number, so the caught exception yields state 500 with a
		// non-empty cause.
		query("abc").andExpect(jsonPath("$.state").value(500)).andExpect(jsonPath("$.cause").isNotEmpty());
	}
}
