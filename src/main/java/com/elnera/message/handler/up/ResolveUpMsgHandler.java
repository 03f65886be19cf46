/*
 * Marker type for the parsing handler; adds no methods.
 */
package com.elnera.message.handler.up;

public interface ResolveUpMsgHandler extends MsgHandler {
}
