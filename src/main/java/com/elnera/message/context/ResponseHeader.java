/*
 * Serializable header of a reply from a backend system, holding posrpc, sender and timestamp plus
 * a ResponseReply; every field starts null until set.
 */
package com.elnera.message.context;

import java.io.Serializable;

/**
 * 各分机系统应答消息HEADER域
 * 
 */
public class ResponseHeader implements Serializable {
	/**
	 * A fixed id keeps serialized headers readable across builds as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 6388724793021702120L;

	private String posrpc;
	private ResponseSender sender;
	private String timestamp;

	private ResponseReply reply; // 后台依赖系统为消息处理的结果

	public String getPosrpc() {
		return posrpc;
	}

	public void setPosrpc(String posrpc) {
		this.posrpc = posrpc;
	}

	public ResponseSender getSender() {
		return sender;
	}

	public void setSender(ResponseSender sender) {
		this.sender = sender;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public ResponseReply getReply() {
		return reply;
	}

	public void setReply(ResponseReply reply) {
		this.reply = reply;
	}
}
