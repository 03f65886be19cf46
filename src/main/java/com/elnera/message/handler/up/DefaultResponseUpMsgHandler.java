/*
 * Lets the rest of the chain run first, then replaces RESULT with the full response envelope built
 * from RESULT and ERR_RESULT.
 */
package com.elnera.message.handler.up;

import com.elnera.message.common.ErrorCode;
import com.elnera.message.common.MyJsonUtil;
import com.elnera.message.context.ErrResult;
import com.elnera.message.context.Response;
import com.elnera.message.context.ResponseHeader;
import com.elnera.message.context.ResponseReply;
import com.elnera.message.context.UpMessageContext;
import com.elnera.utils.DateUtil;

import java.util.Iterator;

/**
 * 执行后续处理器，再以处理结果构造应答报文
 */
public class DefaultResponseUpMsgHandler implements ResponseUpMsgHandler {

	@Override
	public void handler(UpMessageContext context, Iterator<MsgHandler> it) {
		if (it.hasNext()) {
			it.next().handler(context, it);
		}
		ErrResult err = UpMessageContext.ERR_RESULT.get();
		ResponseReply reply = new ResponseReply();
		// No error result means success: code 200 with its message.
		reply.setCode(err == null ? ErrorCode.SUCCESS.getCode() : err.getCode());
		reply.setMessage(err == null ? ErrorCode.SUCCESS.getMessage() : err.getMessage());
		ResponseHeader header = new ResponseHeader();
		header.setPosrpc("1.0");
		header.setTimestamp(DateUtil.getCurrentDate());
		header.setReply(reply);
		Response response = new Response();
		response.setHeader(header);
		response.setResult(UpMessageContext.RESULT.get());
		// Example: with no error and result R, RESULT becomes {"<response
		// namespace>":{"header":{...,"reply":{"code":"200",...}},"result":"R"}}, with R as a JSON
		// string value.
		UpMessageContext.RESULT.set(MyJsonUtil.addToNameSpace(MyJsonUtil.converBean2Json(response), 2));
	}
}
