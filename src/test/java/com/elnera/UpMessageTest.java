/*
 * Posts request envelopes to the up endpoint and reads the reply code and result from the response
 * envelope. The last test calls the upMessageContext bean directly on the test thread.
 */
package com.elnera;

import static org.junit.Assert.assertEquals;

import com.elnera.common.ServiceProvinder;
import com.elnera.message.common.ErrorCode;
import com.elnera.message.context.UpMessageContext;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class UpMessageTest {

	private static String request(String method) {
		// Minimal request envelope whose method chooses the business component.
		return "{\"request\":{\"header\":{\"posrpc\":\"1.0\",\"sender\":{\"storeId\":\"s1\"}},\"method\":\"" + method
				+ "\"}}";
	}

	private static JsonNode reply(String answer) throws Exception {
		// Reads the envelope under its response key.
		return new ObjectMapper().readTree(answer).get("response");
	}

	private static String code(String body) throws Exception {
		return reply(TestServer.post("up/", body)).at("/header/reply/code").asText();
	}

	@Test
	public void mappedMethodRepliesWithServiceResult() throws Exception {
		String body = request("echo");
		JsonNode reply = reply(TestServer.post("up/", body));
		assertEquals(ErrorCode.SUCCESS.getCode(), reply.at("/header/reply/code").asText());
		// The echo component returns the whole posted body, so result equals it as a string.
		assertEquals(body, reply.get("result").asText());
	}

	@Test
	public void unmappedMethodOrMissingServiceAnswersNotFound() throws Exception {
		// Both method names must end in service-not-found.
		assertEquals(ErrorCode.COMM_MES_SERVICE_NOT_FOUND.getCode(), code(request("nothing")));
		assertEquals(ErrorCode.COMM_MES_SERVICE_NOT_FOUND.getCode(), code(request("ghost")));
	}

	@Test
	public void messageOutOfFormatAnswersFormatError() throws Exception {
		// Plain text, a notify namespace and broken JSON each answer the format error.
		assertEquals(ErrorCode.COMM_MES_FORMAT_ERROR.getCode(), code("hello"));
		assertEquals(ErrorCode.COMM_MES_FORMAT_ERROR.getCode(), code("{\"notify\":{}}"));
		assertEquals(ErrorCode.COMM_MES_FORMAT_ERROR.getCode(), code("{\"request\":[1,}"));
	}

	@Test
	public void byteMessageAfterTextIsResolvedAsItself() throws Exception {
		// Loads the Spring context before the bean is fetched.
		TestServer.url();
		UpMessageContext context = (UpMessageContext) ServiceProvinder.getService("upMessageContext");
		// A text message comes first, then bytes: the reply must echo the byte body rather than
		// reuse the earlier text.
		context.handleMessage(request("nothing"), true);
		String body = request("echo");
		context.handleMessage(body.getBytes(StandardCharsets.UTF_8), true);
		JsonNode reply = reply(UpMessageContext.RESULT.get());
		assertEquals(ErrorCode.SUCCESS.getCode(), reply.at("/header/reply/code").asText());
		assertEquals(body, reply.get("result").asText());
	}
}
