/*
 * Runs after DefaultPreDownMsgHandler has set BYTE_MES, publishes those bytes once per selector
 * derived from the scope, then sets the success answer.
 */
package com.elnera.message.handler.down;

import com.elnera.message.common.ErrorCode;
import com.elnera.message.common.JmsUtils;
import com.elnera.message.context.DownMessageContext;
import com.elnera.message.context.HttpResponseObj;

import java.util.Iterator;

/**
 * 按发送范围逐个发布消息
 */
public class DefaultPublishDownMsgHandler implements PublishDownMsgHandler {

	@Override
	public void handler(DownMessageContext context, Iterator<DownMsgHandler> it) {
		byte[] mes = DownMessageContext.BYTE_MES.get();
		// If a publish throws, the loop stops before the success answer is set, and targets
		// already published keep their copy.
		for (String condi : JmsUtils.getMesSelectorList(DownMessageContext.SCOPE.get())) {
			context.getJmsPublisher().publish(mes, condi);
		}
		HttpResponseObj obj = new HttpResponseObj();
		obj.setCode(ErrorCode.SUCCESS.getCode());
		obj.setMessage(ErrorCode.SUCCESS.getMessage());
		DownMessageContext.RESPONSE_OBJ.set(obj);
		if (it.hasNext()) {
			it.next().handler(context, it);
		}
	}
}
