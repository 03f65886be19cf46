/*
 * Hands a parsed request to the business component mapped from its method, and keeps that
 * component's result and error result for the reply. Response messages pass straight through.
 */
package com.elnera.message.handler.up;

import com.elnera.message.common.Constant;
import com.elnera.message.common.ErrorCode;
import com.elnera.message.context.UpMessageContext;
import com.elnera.message.exception.MessageCommunicationException;
import com.elnera.message.provider.UpMesServiceReturn;

import java.util.Iterator;

/**
 * 将请求交给其方法映射的业务组件处理
 */
public class DefaultDeliveryUpMsgHandler implements DeliveryUpMsgHandler {

	@Override
	public void handler(UpMessageContext context, Iterator<MsgHandler> it) {
		if (Constant.NAMESPACE_REQUEST.equals(UpMessageContext.MES_TYPE.get())) {
			String method = UpMessageContext.REQUEST.get().getMethod();
			// A null method and a method missing from the mapping both end in service-not-found,
			// with the method named in the reason.
			String name = method == null ? null : context.getMesHandleMappingProp().getProperty(method);
			if (name == null) {
				throw new MessageCommunicationException(ErrorCode.COMM_MES_SERVICE_NOT_FOUND.getCode(),
						ErrorCode.COMM_MES_SERVICE_NOT_FOUND.getMessage() + "：" + method);
			}
			// The component receives the whole raw text, envelope included; a null return leaves
			// RESULT and ERR_RESULT unchanged.
			UpMesServiceReturn ret = context.getMesHandleService().handler(name, UpMessageContext.RAW_TXT_MES.get());
			if (ret != null) {
				UpMessageContext.RESULT.set(ret.getResult());
				UpMessageContext.ERR_RESULT.set(ret.getErrResult());
			}
		}
		if (it.hasNext()) {
			it.next().handler(context, it);
		}
	}
}
