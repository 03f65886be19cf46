/*
 * Carries the answer code and message inside a response header.
 */
package com.elnera.message.context;

/**
 * 应答报文中的处理结果
 */
public class ResponseReply extends ErrResult {
	private static final long serialVersionUID = 8166730244637716480L;
}
