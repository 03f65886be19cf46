/*
 * Identifies who sent a message by operator, store and terminal id. RequestSender and
 * ResponseSender extend it without adding fields, so all three serialize the same three
 * properties.
 */
package com.elnera.message.context;

import java.io.Serializable;

/**
 * 消息发送者：操作员、门店、收银台
 */
public class NotifySender implements Serializable {
	private static final long serialVersionUID = -1780353733683862716L;

	private String operId;
	private String storeId;
	private String termId;

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}
}
