/*
 * Exercises NotifyUtil against the shared TestServer's down endpoint and against throwaway JDK
 * HttpServer stubs. It checks the messages on the topic and the rows written to the two log
 * tables. start fetches beans only after TestServer.url() has loaded the Spring context. Each test
 * uses its own store id, which details() relies on to find exactly one log row.
 */
package com.elnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.elnera.common.ServiceProvinder;
import com.elnera.message.common.NotifyUtil;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import jakarta.jms.MessageConsumer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class NotifyUtilTest {
	private static String down;
	private static NotifyUtil notifyUtil;
	private static JdbcTemplate db;

	@BeforeClass
	public static void start() throws Exception {
		down = TestServer.url() + "down/";
		notifyUtil = (NotifyUtil) ServiceProvinder.getService("notifyUtil");
		db = new JdbcTemplate((DataSource) ServiceProvinder.getService("dataSource"));
	}

	private static String data(String notify) throws Exception {
		// Returns the text at notify/body/data, so JSON-looking data comes back as the original
		// string.
		return new ObjectMapper().readTree(notify).at("/notify/body/data").asText();
	}

	/** 门店的下发日志的明细：收银台:状态 */
	private static List<String> details(String storeId) {
		// Matches the log by the storeId fragment in its content; queryForObject throws unless
		// exactly one row matches.
		String uuid = db.queryForObject("SELECT uuid FROM data_issued_log WHERE data_content LIKE ?", String.class,
				"%\"storeId\":\"" + storeId + "\"%");
		// Each detail row becomes goal:status, sorted so that the list order is fixed.
		return db.queryForList("SELECT accepted_goal || ':' || status FROM data_issued_log_detail WHERE para_uuid = ?"
				+ " ORDER BY accepted_goal", String.class, uuid);
	}

	private static int logCount() {
		return db.queryForObject("SELECT COUNT(*) FROM data_issued_log", Integer.class);
	}

	@Test
	public void sendNoticeLogsPublishesAndRecordsEachPos() throws Exception {
		MessageConsumer pos1 = TestServer.subscribe("pos1");
		notifyUtil.sendNotice(down, "s1", "t1", null, "op1", "price", "pos1,pos2", "{\"a\":1}");
		String mes = TestServer.receive(pos1, 5000);
		assertEquals("{\"a\":1}", data(mes));
		// The stored content must be exactly the message pos1 received.
		assertEquals(mes, db.queryForObject("SELECT data_content FROM data_issued_log WHERE accepted_goals = ?"
				+ " AND data_content LIKE '%\"storeId\":\"s1\"%'", String.class, "pos1,pos2"));
		// Status 0 is expected for each target after the endpoint answers success.
		assertEquals(Arrays.asList("pos1:0", "pos2:0"), details("s1"));
	}

	@Test
	public void listOverloadSendsJsonArray() throws Exception {
		MessageConsumer pos3 = TestServer.subscribe("pos3");
		notifyUtil.sendNotice(down, "s2", "t1", null, "op1", "price", "pos3", Arrays.asList("x", "{\"b\":2}"));
		// The list goes out as a JSON array, and its object element becomes an escaped string.
		assertEquals("[\"x\",\"{\\\"b\\\":2}\"]", data(TestServer.receive(pos3, 5000)));
	}

	@Test
	public void multiLineDataArrivesUnchanged() throws Exception {
		MessageConsumer pos5 = TestServer.subscribe("pos5");
		notifyUtil.sendNotice(down, "s4", "t1", null, "op1", "price", "pos5", "a\\b \"q\"\nc\td");
		// Backslash, quotes, newline and tab must survive escaping unchanged.
		assertEquals("a\\b \"q\"\nc\td", data(TestServer.receive(pos5, 5000)));
	}

	@Test
	public void sendNoticeToPosPublishes() throws Exception {
		MessageConsumer pos4 = TestServer.subscribe("pos4");
		notifyUtil.sendNoticeToPos(down, "s3", "t1", null, "op1", "price", "pos4", "{\"c\":3}");
		assertEquals("{\"c\":3}", data(TestServer.receive(pos4, 5000)));
	}

	@Test
	public void errorCodeAnswerRecordsEachPosFailed() throws Exception {
		// Port 0 lets the system pick a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// The stub answers HTTP 200 but puts the handle-error code in the body, which must
			// mark each target with status 1.
			byte[] answer = "{\"code\":\"0101009\",\"message\":\"x\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		try {
			notifyUtil.sendNotice("http://localhost:" + server.getAddress().getPort() + "/", "s5", "t1", null, "op1",
					"price", "pos1,pos2", "{}");
		} finally {
			server.stop(0);
		}
		assertEquals(Arrays.asList("pos1:1", "pos2:1"), details("s5"));
	}

	/**
	 * The timeout fails the test if sendNotice waits forever.
	 */
	@Test(timeout = 30000)
	public void silentEndpointFailsInsteadOfHanging() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// 收下请求却从不应答
		server.createContext("/", exchange -> {
		});
		server.start();
		try {
			// The call must end in a RuntimeException rather than hang.
			assertThrows(RuntimeException.class, () -> notifyUtil.sendNotice("http://localhost:"
					+ server.getAddress().getPort() + "/", "s7", "t1", null, "op1", "price", "pos1", "{}"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void failuresThrowFromSendNoticeOnly() throws Exception {
		int before = logCount();
		// An empty store id makes sendNotice throw before any log row is written.
		assertThrows(RuntimeException.class,
				() -> notifyUtil.sendNotice(down, "", "t1", null, "op1", "price", "pos1", "{}"));
		assertEquals(before, logCount());
		// Posting to a port where nothing listens must not throw from sendNoticeToPos.
		notifyUtil.sendNoticeToPos("http://localhost:" + TestServer.freePort() + "/", "s6", "t1", null, "op1",
				"price", "pos1", "{}");
	}
}
