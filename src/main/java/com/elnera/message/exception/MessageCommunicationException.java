/*
 * Runtime exception that carries an ErrResult with a code and message. getCode and getMessage both
 * read from that ErrResult, so the text comes from it and not from Throwable.
 */
package com.elnera.message.exception;

import com.elnera.message.context.ErrResult;

/**
 * 消息通讯异常类，抛出此异常表明此次消息通讯中断
 * 
 */
public class MessageCommunicationException extends RuntimeException {
	private static final long serialVersionUID = -465404164419801384L;

	private ErrResult errResult;

	/**
	 * Leaves errResult null; setErrResult must be called before getCode or getMessage.
	 */
	public MessageCommunicationException() {
	}

	public MessageCommunicationException(ErrResult errResult) {
		this.errResult = errResult;
	}

	/**
	 * Builds a fresh ErrResult, so the exception owns its own code and message.
	 */
	public MessageCommunicationException(String code, String message) {
		errResult = new ErrResult();
		errResult.setCode(code);
		errResult.setMessage(message);
	}

	public String getCode() {
		return errResult.getCode();
	}

	/**
	 * Overrides the inherited message so logs and callers see the ErrResult text.
	 */
	@Override
	public String getMessage() {
		return errResult.getMessage();
	}

	public ErrResult getErrResult() {
		return errResult;
	}

	public void setErrResult(ErrResult errResult) {
		this.errResult = errResult;
	}
}
