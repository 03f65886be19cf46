/*
 * Bean parsed from the content of a request namespace; DefaultDeliveryUpMsgHandler looks up its
 * method in the mapping properties to choose the business component.
 */
package com.elnera.message.context;

import java.io.Serializable;

/**
 * 上行请求报文
 */
public class Request implements Serializable {
	private static final long serialVersionUID = 4590813424470950211L;

	private RequestHeader header;
	/** 请求的方法，映射到业务组件 */
	private String method;

	public RequestHeader getHeader() {
		return header;
	}

	public void setHeader(RequestHeader header) {
		this.header = header;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}
}
