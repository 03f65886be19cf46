/*
 * Handlers share one iterator; a handler that skips it.next() ends the chain there.
 */
package com.elnera.message.handler.down;

import com.elnera.message.context.DownMessageContext;

import java.util.Iterator;

/**
 * 下行消息处理器，处理完后由it继续执行链条中的下一个处理器
 */
public interface DownMsgHandler {
	void handler(DownMessageContext context, Iterator<DownMsgHandler> it);
}
