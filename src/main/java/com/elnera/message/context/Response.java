/*
 * Bean for the content of a response namespace; DefaultResponseUpMsgHandler fills in its header
 * and puts the business result string, unchanged, into result.
 */
package com.elnera.message.context;

import java.io.Serializable;

/**
 * 应答报文
 */
public class Response implements Serializable {
	private static final long serialVersionUID = -3391702381720871405L;

	private ResponseHeader header;
	/** 业务处理结果 */
	private String result;

	public ResponseHeader getHeader() {
		return header;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
