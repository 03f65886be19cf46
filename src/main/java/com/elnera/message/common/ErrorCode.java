/*
 * Pairs each answer code with its message; handlers copy both into a MessageCommunicationException
 * or a reply, and SUCCESS supplies the code written when nothing failed.
 */
package com.elnera.message.common;

/**
 * 消息处理的应答码
 */
public enum ErrorCode {
	SUCCESS("200", "处理成功"),
	COMM_MES_FORMAT_ERROR("0101001", "消息报文格式错误"),
	COMM_MES_SCOPE_EMPTY("0101002", "消息下发范围不能为空"),
	COMM_MES_SERVICE_NOT_FOUND("0101003", "被映射的业务组件不存在"),
	COMM_MES_HANDLE_ERROR("0101009", "消息处理出错");

	private final String code;
	private final String message;

	ErrorCode(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
