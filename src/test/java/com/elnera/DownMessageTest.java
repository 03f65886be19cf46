/*
 * Posts to the down endpoint of the shared TestServer and checks both the answer code and what the
 * selector subscribers receive.
 */
package com.elnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elnera.message.common.ErrorCode;
import com.elnera.message.common.MyJsonUtil;
import com.elnera.message.context.HttpResponseObj;

import jakarta.jms.MessageConsumer;

import org.junit.Test;

public class DownMessageTest {
	private static final String MES = "{\"notify\":{\"body\":{\"type\":\"price\",\"data\":\"价格\"}}}";

	private static String code(String answer) {
		return ((HttpResponseObj) MyJsonUtil.convertJson2RawBean(answer, HttpResponseObj.class)).getCode();
	}

	@Test
	public void publishesOnceToEachPosOfTheScope() throws Exception {
		// Subscribers are created before the post, because a topic does not deliver earlier
		// messages to them.
		MessageConsumer pos2 = TestServer.subscribe("pos2");
		MessageConsumer pos3 = TestServer.subscribe("pos3");
		assertEquals("200", code(TestServer.post("down/?scope=pos1,pos2", MES)));
		// pos2 gets exactly one copy, and pos3, outside the scope, gets none.
		assertEquals(MES, TestServer.receive(pos2, 5000));
		assertNull(TestServer.receive(pos2, 500));
		assertNull(TestServer.receive(pos3, 100));
	}

	@Test
	public void malformedBodyOrMissingScopeAnswersErrorAndPublishesNothing() throws Exception {
		MessageConsumer pos1 = TestServer.subscribe("pos1");
		// A body that fails the format regex and a post with no scope each answer their own code,
		// and pos1 must still receive nothing.
		assertEquals(ErrorCode.COMM_MES_FORMAT_ERROR.getCode(), code(TestServer.post("down/?scope=pos1", "价格")));
		assertEquals(ErrorCode.COMM_MES_SCOPE_EMPTY.getCode(), code(TestServer.post("down/", MES)));
		assertNull(TestServer.receive(pos1, 500));
	}
}
