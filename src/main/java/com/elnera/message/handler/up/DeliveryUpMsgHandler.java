/*
 * Marker type for the delivering handler; adds no methods.
 */
package com.elnera.message.handler.up;

public interface DeliveryUpMsgHandler extends MsgHandler {
}
