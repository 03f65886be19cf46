/*
 * Validates the down message before publishing and stores its bytes for
 * DefaultPublishDownMsgHandler. Failures are thrown rather than answered here, so an exception
 * handler earlier in the chain writes the answer.
 */
package com.elnera.message.handler.down;

import com.elnera.message.common.ErrorCode;
import com.elnera.message.context.DownMessageContext;
import com.elnera.message.exception.MessageCommunicationException;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 校验消息格式和发送范围，将消息转为字节
 */
public class DefaultPreDownMsgHandler implements PreDownMsgHandler {
	private static final Pattern FORMAT = Pattern.compile(DownMessageContext.MSG_FORMAT_REGEX);

	@Override
	public void handler(DownMessageContext context, Iterator<DownMsgHandler> it) {
		String mes = DownMessageContext.MESSAGE.get();
		// Format is checked before scope, so a malformed body without a scope reports the format
		// error; a null message counts as malformed.
		if (mes == null || !FORMAT.matcher(mes).matches()) {
			throw new MessageCommunicationException(ErrorCode.COMM_MES_FORMAT_ERROR.getCode(),
					ErrorCode.COMM_MES_FORMAT_ERROR.getMessage());
		}
		if (StringUtils.isBlank(DownMessageContext.SCOPE.get())) {
			throw new MessageCommunicationException(ErrorCode.COMM_MES_SCOPE_EMPTY.getCode(),
					ErrorCode.COMM_MES_SCOPE_EMPTY.getMessage());
		}
		// The message is encoded once here, so every target receives the same bytes.
		DownMessageContext.BYTE_MES.set(mes.getBytes(Charset.forName(DownMessageContext.MES_CHARSET)));
		if (it.hasNext()) {
			it.next().handler(context, it);
		}
	}
}
