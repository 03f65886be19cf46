/*
 * Marker type for the publishing handler; adds no methods.
 */
package com.elnera.message.handler.down;

public interface PublishDownMsgHandler extends DownMsgHandler {
}
