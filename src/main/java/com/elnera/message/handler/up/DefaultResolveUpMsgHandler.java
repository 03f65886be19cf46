/*
 * Parses the raw up message: the namespace picked out by the format regex chooses between the
 * Request and Response beans. The parsed bean goes into UpMessageContext for the handlers after
 * this one.
 */
package com.elnera.message.handler.up;

import com.elnera.message.common.Constant;
import com.elnera.message.common.ErrorCode;
import com.elnera.message.common.MyJsonUtil;
import com.elnera.message.context.Request;
import com.elnera.message.context.Response;
import com.elnera.message.context.UpMessageContext;
import com.elnera.message.exception.MessageCommunicationException;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析上行报文：命名空间为消息类型，内容为请求或应答
 */
public class DefaultResolveUpMsgHandler implements ResolveUpMsgHandler {
	private static final Pattern FORMAT = Pattern.compile(UpMessageContext.MSG_FORMAT_REGEX);

	@Override
	public void handler(UpMessageContext context, Iterator<MsgHandler> it) {
		String txt = UpMessageContext.RAW_TXT_MES.get();
		byte[] data = UpMessageContext.RAW_BYTE_MES.get();
		// Text wins over bytes, and bytes are decoded only when no text is held, so text left over
		// from an earlier message would hide new bytes.
		if (txt == null && data != null) {
			txt = new String(data, Charset.forName(UpMessageContext.MES_CHARSET));
			UpMessageContext.RAW_TXT_MES.set(txt);
		}
		// Null text is matched as an empty string, which cannot name a known namespace and so ends
		// in the format error below.
		Matcher m = FORMAT.matcher(txt == null ? "" : txt);
		String type = m.matches() ? m.group(2) : null;
		if (Constant.NAMESPACE_REQUEST.equals(type)) {
			UpMessageContext.REQUEST.set((Request) MyJsonUtil.convertJson2RawBean(m.group(4), Request.class));
		} else if (Constant.NAMESPACE_RESPONSE.equals(type)) {
			UpMessageContext.RESPONSE.set((Response) MyJsonUtil.convertJson2RawBean(m.group(4), Response.class));
		} else {
			throw new MessageCommunicationException(ErrorCode.COMM_MES_FORMAT_ERROR.getCode(),
					ErrorCode.COMM_MES_FORMAT_ERROR.getMessage());
		}
		// Set only after parsing succeeds, so delivery sees a type only when its bean is in place.
		UpMessageContext.MES_TYPE.set(type);
		if (it.hasNext()) {
			it.next().handler(context, it);
		}
	}
}
