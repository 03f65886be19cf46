/*
 * Runs an incoming message through a chain of handlers. afterPropertiesSet builds the chain and
 * loads the handler mapping properties once. handleMessage clears the per-message thread-local
 * slots, records whether the call is sync, and stores the raw message as text or bytes. It then
 * calls the first handler with this context and the shared iterator. The handler fields are public
 * and can be replaced, but only before the chain is built. The thread-locals carry the request,
 * response, result and error state between handlers of the same thread.
 */
package com.elnera.message.context;

import com.elnera.message.handler.up.DefaultDeliveryUpMsgHandler;
import com.elnera.message.handler.up.DefaultExceptionUpMsgHandler;
import com.elnera.message.handler.up.DefaultResolveUpMsgHandler;
import com.elnera.message.handler.up.DefaultResponseUpMsgHandler;
import com.elnera.message.handler.up.DeliveryUpMsgHandler;
import com.elnera.message.handler.up.ExceptionUpMsgHandler;
import com.elnera.message.handler.up.MsgHandler;
import com.elnera.message.handler.up.ResolveUpMsgHandler;
import com.elnera.message.handler.up.ResponseUpMsgHandler;
import com.elnera.message.provider.MesHandlerService;
import com.elnera.utils.PropertiesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.springframework.beans.factory.InitializingBean;

/**
 * 上行消息解析即正常流化序列化的上下文信息，消息的处理器将通过此类的实例进行执行
 * 
 * 
 */
public class UpMessageContext implements InitializingBean {
	/** 消息字符集 */
	public static final String MES_CHARSET = "UTF-8";

	/** 接收到的源报文 */
	public static final ThreadLocal<String> RAW_TXT_MES = new ThreadLocal<String>();
	/**
	 * Holds the raw message when it arrives as a byte array; for one message at most one of this
	 * and RAW_TXT_MES is set.
	 */
	public static final ThreadLocal<byte[]> RAW_BYTE_MES = new ThreadLocal<byte[]>();
	/** 接收消息的类型 */
	public static final ThreadLocal<String> MES_TYPE = new ThreadLocal<String>();
	/** 接收到的请求 */
	public static final ThreadLocal<Request> REQUEST = new ThreadLocal<Request>();
	/** 接收到的应答 */
	public static final ThreadLocal<Response> RESPONSE = new ThreadLocal<Response>();
	/** IBS在满足业务需求的情况下的重新构造的报文 */
	public static final ThreadLocal<String> RESULT = new ThreadLocal<String>();
	/** 错误处理后的应答码对象 */
	public static final ThreadLocal<ErrResult> ERR_RESULT = new ThreadLocal<ErrResult>();
	/** 调用同步服务还是异步服务 */
	public static final ThreadLocal<Boolean> IS_SYNC = new ThreadLocal<Boolean>();

	/** 校验报文格式正确性的正则表达式 */
	public static final String MSG_FORMAT_REGEX = "^\\s*\\{\\s*([\"'])([a-zA-Z]+)([\"']):(.+)\\s*\\}\\s*$";

	/** 上行消息处理器链条 */
	public List<MsgHandler> handlerChains;
	/** 应答消息处理器 */
	public ResponseUpMsgHandler responseMsgHandler = new DefaultResponseUpMsgHandler();
	/** 异常消息处理器 */
	public ExceptionUpMsgHandler exceptionMsgHandler = new DefaultExceptionUpMsgHandler();
	/** 上行消息报文解析处理器 */
	public ResolveUpMsgHandler resolveMsgHandler = new DefaultResolveUpMsgHandler();
	/** 上行消息的相应的payment系统内部的处理器 */
	public DeliveryUpMsgHandler deliveryMsgHandler = new DefaultDeliveryUpMsgHandler();
	/** 消息处理的mapping关系配置文件 */
	private Properties mesHandleMappingProp;
	
	/**
	 * Has no default and stays null until setMesHandleService is called.
	 */
	private MesHandlerService mesHandleService;

	public Properties getMesHandleMappingProp() {
		return mesHandleMappingProp;
	}

	public MesHandlerService getMesHandleService() {
		return mesHandleService;
	}

	public void setMesHandleService(MesHandlerService mesHandleService) {
		this.mesHandleService = mesHandleService;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Trace: add(0, resolve) gives [resolve]; add(0, exception) gives [exception, resolve];
		// add(0, response) gives [response, exception, resolve]; then add(delivery) gives
		// [response, exception, resolve, delivery].
		handlerChains = new ArrayList<MsgHandler>();
		handlerChains.add(0, resolveMsgHandler);
		handlerChains.add(0, exceptionMsgHandler);
		handlerChains.add(0, responseMsgHandler);
		handlerChains.add(deliveryMsgHandler);

		// Loaded once at startup and shared by all threads through getMesHandleMappingProp.
		mesHandleMappingProp = PropertiesUtil.getProperties();
	}

	/**
	 * 开始处理公共平台上行消息，此方法为公共平台处理消息的入口点
	 * 
	 * @param mes
	 *            源消息报文
	 * @param isSync
	 *            调用同步服务还是异步服务
	 */
	public void handleMessage(Object mes, boolean isSync) {
		// Every per-message value is reset, so a reused thread sees nothing of the message before.
		RAW_TXT_MES.remove();
		RAW_BYTE_MES.remove();
		REQUEST.remove();
		RESPONSE.remove();
		MES_TYPE.remove();
		ERR_RESULT.remove();
		RESULT.remove();

		// Set on every call, so it needs no remove; the primitive flag is boxed into a Boolean.
		IS_SYNC.set(isSync);

		// Input that is neither String nor byte[] leaves both raw slots null after the removes
		// above, and the chain still runs.
		if (mes instanceof String) { // 目前JMS、HTTP、MB发送过来的总是String类型或者byte[]
			UpMessageContext.RAW_TXT_MES.set(mes.toString());
		} else if (mes instanceof byte[]) {
			UpMessageContext.RAW_BYTE_MES.set((byte[]) mes);
		}
		
		// 处理消息的入口
		Iterator<MsgHandler> it = handlerChains.iterator();
		// Only the first handler, the response handler by default, is called here; it gets the
		// iterator already past itself to continue the chain.
		if (it.hasNext()) {
			MsgHandler handler = it.next();
			handler.handler(this, it);
		}
	}

	public ResponseUpMsgHandler getResponseMsgHandler() {
		return responseMsgHandler;
	}

	/**
	 * As with the other handler setters, a new handler joins the chain only if set before
	 * afterPropertiesSet.
	 */
	public void setResponseMsgHandler(ResponseUpMsgHandler responseMsgHandler) {
		this.responseMsgHandler = responseMsgHandler;
	}

	public ExceptionUpMsgHandler getExceptionMsgHandler() {
		return exceptionMsgHandler;
	}

	public void setExceptionMsgHandler(ExceptionUpMsgHandler exceptionMsgHandler) {
		this.exceptionMsgHandler = exceptionMsgHandler;
	}

	public ResolveUpMsgHandler getResolveMsgHandler() {
		return resolveMsgHandler;
	}

	public void setResolveMsgHandler(ResolveUpMsgHandler resolveMsgHandler) {
		this.resolveMsgHandler = resolveMsgHandler;
	}

	public DeliveryUpMsgHandler getDeliveryMsgHandler() {
		return deliveryMsgHandler;
	}

	public void setDeliveryMsgHandler(DeliveryUpMsgHandler deliveryMsgHandler) {
		this.deliveryMsgHandler = deliveryMsgHandler;
	}
}
