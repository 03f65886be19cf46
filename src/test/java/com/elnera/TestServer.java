/*
 * Starts one server per test JVM on first use, then gives tests a JMS connection for subscribing
 * to the down topic. It also provides a UTF-8 POST helper and a receive helper that decodes byte
 * messages.
 */
package com.elnera;

import com.elnera.common.ServerMain;

import jakarta.jms.BytesMessage;
import jakarta.jms.Connection;
import jakarta.jms.MessageConsumer;
import jakarta.jms.Session;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.http.client.fluent.Request;

/**
 * 所有测试共用的一个后台实例，在空闲端口上启动
 */
class TestServer {
	private static String url;
	private static Connection connection;

	/**
	 * synchronized so that concurrent callers cannot start two servers; url stays null until
	 * startup succeeds, so a failed start is tried again on the next call.
	 */
	static synchronized String url() throws Exception {
		if (url == null) {
			int port = freePort();
			ServerMain.start(port);
			url = "http://localhost:" + port + "/dataPlatform/";
			// The connection is started so that its consumers receive messages.
			connection = new ActiveMQConnectionFactory("tcp://localhost:61616").createConnection();
			connection.start();
		}
		return url;
	}

	static int freePort() throws Exception {
		// Binding port 0 lets the system choose a port; the socket is closed again before the port
		// number is returned.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	static String post(String path, String body) throws Exception {
		// Returns the answer body decoded as UTF-8.
		return Request.Post(url() + path).bodyByteArray(body.getBytes(StandardCharsets.UTF_8)).execute()
				.returnContent().asString(StandardCharsets.UTF_8);
	}

	/** 以选择器condi订阅下行主题 */
	static MessageConsumer subscribe(String condi) throws Exception {
		// Makes sure the server and the connection exist first.
		url();
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		return session.createConsumer(session.createTopic("dataPlatform.down"), "condi = '" + condi + "'");
	}

	/** 等待下一条消息的文本，超时为null */
	static String receive(MessageConsumer consumer, long timeout) throws Exception {
		BytesMessage message = (BytesMessage) consumer.receive(timeout);
		if (message == null) {
			return null;
		}
		// The whole body is read and decoded as UTF-8.
		byte[] data = new byte[(int) message.getBodyLength()];
		message.readBytes(data);
		return new String(data, StandardCharsets.UTF_8);
	}
}
