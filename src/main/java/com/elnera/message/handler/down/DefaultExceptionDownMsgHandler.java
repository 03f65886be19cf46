/*
 * Runs the rest of the down chain inside a try block and turns any exception into the HTTP answer
 * object.
 */
package com.elnera.message.handler.down;

import com.elnera.message.common.ErrorCode;
import com.elnera.message.context.DownMessageContext;
import com.elnera.message.context.HttpResponseObj;
import com.elnera.message.exception.MessageCommunicationException;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 执行后续处理器，出错时以错误代码和原因作为应答
 */
public class DefaultExceptionDownMsgHandler implements ExceptionDownMsgHandler {
	private static final Logger LOG = LoggerFactory.getLogger(DefaultExceptionDownMsgHandler.class);

	@Override
	public void handler(DownMessageContext context, Iterator<DownMsgHandler> it) {
		try {
			if (it.hasNext()) {
				it.next().handler(context, it);
			}
		} catch (Exception e) {
			// Other exceptions get the handle-error code with their toString as the reason, so
			// every failure carries a code.
			MessageCommunicationException ex = e instanceof MessageCommunicationException
					? (MessageCommunicationException) e
					: new MessageCommunicationException(ErrorCode.COMM_MES_HANDLE_ERROR.getCode(), e.toString());
			LOG.error("下行消息处理出错，错误代码：【" + ex.getCode() + "】原因：" + ex.getMessage(), e);
			HttpResponseObj obj = new HttpResponseObj();
			obj.setCode(ex.getCode());
			obj.setMessage(ex.getMessage());
			// Overwrites any answer set earlier; only failures in handlers after this one are
			// caught, so it belongs at the head of the chain.
			DownMessageContext.RESPONSE_OBJ.set(obj);
		}
	}
}
