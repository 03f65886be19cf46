/*
 * Sender type for request headers; same fields as NotifySender.
 */
package com.elnera.message.context;

/**
 * 请求报文的发送者
 */
public class RequestSender extends NotifySender {
	private static final long serialVersionUID = 2787226151806925021L;
}
