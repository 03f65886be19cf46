/*
 * Sender type for response headers; same fields as NotifySender.
 */
package com.elnera.message.context;

/**
 * 应答报文的发送者
 */
public class ResponseSender extends NotifySender {
	private static final long serialVersionUID = -4915335806417402716L;
}
