/*
 * Plain bean for the body of a notify message, with id, scope, type and data strings, as in the
 * body object the down tests post.
 */
package com.elnera.message.context;

public class NotifyBody {

	private String id;
	private String scope;
	private String type;
	private String data;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
