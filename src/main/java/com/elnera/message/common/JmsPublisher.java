/*
 * Publishes raw bytes as one BytesMessage per call through the JmsTemplate's default destination.
 * The condi argument is set as a string property, so subscribers can pick their own copies with a
 * message selector.
 */
package com.elnera.message.common;

import jakarta.jms.BytesMessage;

import org.springframework.jms.core.JmsTemplate;

/**
 * JMS消息发送类，向下行主题发布消息
 */
public class JmsPublisher {
	private final JmsTemplate jmsTemplate;

	public JmsPublisher(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	/**
	 * 发布一条消息，选择器属性condi为目标收银台
	 */
	public void publish(byte[] mes, String condi) {
		jmsTemplate.send(session -> {
			BytesMessage message = session.createBytesMessage();
			message.writeBytes(mes);
			message.setStringProperty(Constant.MESSELECTOR_NAME, condi);
			return message;
		});
	}
}
