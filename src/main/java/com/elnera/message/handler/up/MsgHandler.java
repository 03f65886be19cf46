/*
 * Handlers share one iterator; a handler that skips it.next() ends the chain there.
 */
package com.elnera.message.handler.up;

import com.elnera.message.context.UpMessageContext;

import java.util.Iterator;

/**
 * 上行消息处理器，处理完后由it继续执行链条中的下一个处理器
 */
public interface MsgHandler {
	void handler(UpMessageContext context, Iterator<MsgHandler> it);
}
