/*
 * Holds one notify message as a head and a body; both start null and are set through the setters.
 */
package com.elnera.message.context;

public class Notify {

	private NotifyHead head;

	private NotifyBody body;

	public NotifyBody getBody() {
		return body;
	}

	public void setBody(NotifyBody body) {
		this.body = body;
	}

	public NotifyHead getHead() {
		return head;
	}

	public void setHead(NotifyHead head) {
		this.head = head;
	}
}
