/*
 * Head part of a notify message; posrpc starts as "1.0" unless overwritten, while timestamp and
 * sender start null.
 */
package com.elnera.message.context;

public class NotifyHead {

	private String posrpc = "1.0";
	private String timestamp;
	private NotifySender sender;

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

	public NotifySender getSender() {
		return sender;
	}

	public void setSender(NotifySender sender) {
		this.sender = sender;
	}


}
