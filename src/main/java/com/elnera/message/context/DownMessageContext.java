/*
 * Runs an outgoing message through a chain of handlers. afterPropertiesSet builds the chain once,
 * in the order exception handler, pre handler, publish handler. handleMessage puts the message,
 * its type and its scope into thread-local slots, then calls only the first handler and passes it
 * this context and the shared iterator. Handlers read the current message from those slots rather
 * than from parameters. The chain and handler fields belong to the instance and are shared by
 * every thread.
 */
package com.elnera.message.context;

import com.elnera.message.common.JmsPublisher;
import com.elnera.message.handler.down.DefaultExceptionDownMsgHandler;
import com.elnera.message.handler.down.DefaultPreDownMsgHandler;
import com.elnera.message.handler.down.DefaultPublishDownMsgHandler;
import com.elnera.message.handler.down.DownMsgHandler;
import com.elnera.message.handler.down.ExceptionDownMsgHandler;
import com.elnera.message.handler.down.PreDownMsgHandler;
import com.elnera.message.handler.down.PublishDownMsgHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 下行消息的执行上下文环境，消息的处理器将通过此类的实例进行执行
 *
 */
public class DownMessageContext implements InitializingBean {
	/** 消息字符集 */
	public static final String MES_CHARSET = "UTF-8";

	/** 发射响应报文给客户端的ThreadLoad对象 */
	public static final ThreadLocal<String> MESSAGE = new ThreadLocal<String>();
	/** 通过MQ发送响应报文给客户的的ThreadLocal对象 */
	public static final ThreadLocal<byte[]> BYTE_MES = new ThreadLocal<byte[]>();
	/** 消息类型的ThreadLoad对象 */
	public static final ThreadLocal<String> MES_TYPE = new ThreadLocal<String>();
	/** 消息发送范围的ThreadLoad对象 */
	public static final ThreadLocal<String> SCOPE = new ThreadLocal<String>();
	/** 发射响应报文的response对象，MESSAGE不为空时有效，用于外部的Tomcat容器的执行 */
	public static final ThreadLocal<HttpResponseObj> RESPONSE_OBJ = new ThreadLocal<HttpResponseObj>();

	/** 校验报文格式正确性的正则表达式 */
	public static final String MSG_FORMAT_REGEX = "^\\s*\\{\\s*([\"'])([a-zA-Z]+)([\"']):(.+)\\s*\\}\\s*$";

	/** 下行消息处理器链条 */
	private List<DownMsgHandler> handlerChains;
	/** 异常消息处理器 */
	private ExceptionDownMsgHandler exceptionMsgHandler = new DefaultExceptionDownMsgHandler();
	/** 预下行消息处理器 */
	private PreDownMsgHandler preMsgHandler = new DefaultPreDownMsgHandler();
	/** 下行消息发布处理器 */
	private PublishDownMsgHandler publlishHandler = new DefaultPublishDownMsgHandler();
	/** JMS消息发送类 */
	@Autowired
	private JmsPublisher jmsPublisher;

	public JmsPublisher getJmsPublisher() {
		return jmsPublisher;
	}

	/**
	 * Takes effect only if called before afterPropertiesSet, because the chain keeps the handler
	 * reference it read at that time.
	 */
	public void setPubllishHandler(PublishDownMsgHandler publlishHandler) {
		this.publlishHandler = publlishHandler;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// The chain is rebuilt from scratch, so calling this again drops nothing new but re-reads
		// the three handler fields.
		handlerChains = new ArrayList<DownMsgHandler>();
		// Index 0 on the empty list is the same as a plain add; the exception handler ends up
		// first and the publish handler last.
		handlerChains.add(0, exceptionMsgHandler);
		handlerChains.add(preMsgHandler);
		handlerChains.add(publlishHandler);
	}

	/**
	 * 处理要下行的消息，此方法为后台依赖系统为消息处理的入口点
	 * 
	 * @param mes
	 *            欲发送的消息
	 * @param mestype
	 *            JMS或者Notify类型的消息
	 * @param scope
	 *            消息发送的目标范围，默认为发送给所有后台依赖系统
	 */
	public void handleMessage(String mes, String mestype, String scope) {
		// A pooled thread may still hold values from its previous message, so these slots are
		// cleared before being set.
		MESSAGE.remove();
		MES_TYPE.remove();
		SCOPE.remove();

		MESSAGE.set(mes); // 要发送的源消息内容
		MES_TYPE.set(mestype); // 消息类型
		SCOPE.set(scope); // 消息发送的目标范围

		// 处理消息的入口
		Iterator<DownMsgHandler> it = handlerChains.iterator();
		// Only the first handler is called here; it gets the iterator already moved past itself
		// and uses it to reach the rest of the chain.
		if (it.hasNext()) {
			DownMsgHandler handler = it.next();
			handler.handler(this, it);
		}
	}
}
