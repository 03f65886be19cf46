/*
 * Marker type for the validating handler; adds no methods.
 */
package com.elnera.message.handler.down;

public interface PreDownMsgHandler extends DownMsgHandler {
}
