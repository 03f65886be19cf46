/*
 * Serialized by DownMessageServlet as its answer body; adds no fields.
 */
package com.elnera.message.context;

/**
 * 下行消息http应答对象，code为200时发送成功
 */
public class HttpResponseObj extends ErrResult {
	private static final long serialVersionUID = 3409866380957434113L;
}
