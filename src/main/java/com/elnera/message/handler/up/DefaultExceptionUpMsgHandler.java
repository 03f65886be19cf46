/*
 * Runs the rest of the up chain inside a try block; on failure it logs the error and stores the
 * error result, leaving DefaultResponseUpMsgHandler to build the reply from it.
 */
package com.elnera.message.handler.up;

import com.elnera.message.common.ErrorCode;
import com.elnera.message.context.UpMessageContext;
import com.elnera.message.exception.MessageCommunicationException;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 执行后续处理器，出错时设置错误结果
 */
public class DefaultExceptionUpMsgHandler implements ExceptionUpMsgHandler {
	private static final Logger LOG = LoggerFactory.getLogger(DefaultExceptionUpMsgHandler.class);

	@Override
	public void handler(UpMessageContext context, Iterator<MsgHandler> it) {
		try {
			if (it.hasNext()) {
				it.next().handler(context, it);
			}
		} catch (Exception e) {
			MessageCommunicationException ex = e instanceof MessageCommunicationException
					? (MessageCommunicationException) e
					: new MessageCommunicationException(ErrorCode.COMM_MES_HANDLE_ERROR.getCode(), e.toString());
			LOG.error("上行消息处理出错，错误代码：【" + ex.getCode() + "】原因：" + ex.getMessage(), e);
			// The error is only stored here, so this handler must run inside the response
			// handler's call to the chain for the reply to carry the code.
			UpMessageContext.ERR_RESULT.set(ex.getErrResult());
		}
	}
}
