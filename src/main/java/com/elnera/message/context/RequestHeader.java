/*
 * Serializable header of a downstream request with posrpc, timestamp and sender; unlike
 * NotifyHead, every field here starts null.
 */
package com.elnera.message.context;

import java.io.Serializable;

/**
 * 下行消息请求对应报文类
 * 
 */
public class RequestHeader implements Serializable {
	/**
	 * A fixed id keeps serialized headers readable across builds as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -7845253478427717621L;

	private String posrpc;
	private String timestamp;

	private RequestSender sender;

	public String getPosrpc() {
		return posrpc;
	}

	public void setPosrpc(String posrpc) {
		this.posrpc = posrpc;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public RequestSender getSender() {
		return sender;
	}

	public void setSender(RequestSender sender) {
		this.sender = sender;
	}
}
