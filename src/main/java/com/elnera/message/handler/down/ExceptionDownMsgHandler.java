/*
 * Marker type for the error-catching handler; adds no methods.
 */
package com.elnera.message.handler.down;

public interface ExceptionDownMsgHandler extends DownMsgHandler {
}
