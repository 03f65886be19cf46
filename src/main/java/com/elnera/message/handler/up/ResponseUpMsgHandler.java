/*
 * Marker type for the reply-building handler; adds no methods.
 */
package com.elnera.message.handler.up;

public interface ResponseUpMsgHandler extends MsgHandler {
}
