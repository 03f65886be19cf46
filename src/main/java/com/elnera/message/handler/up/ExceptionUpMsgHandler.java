/*
 * Marker type for the error-catching handler; adds no methods.
 */
package com.elnera.message.handler.up;

public interface ExceptionUpMsgHandler extends MsgHandler {
}
