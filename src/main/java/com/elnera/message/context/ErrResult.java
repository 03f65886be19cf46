/*
 * Plain code-and-message bean; its subclasses serve as the reply inside an up response and as the
 * whole answer body of the down endpoint.
 */
package com.elnera.message.context;

import java.io.Serializable;

/**
 * 消息处理的应答码及原因
 */
public class ErrResult implements Serializable {
	private static final long serialVersionUID = -2236172470376474562L;

	private String code;
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
