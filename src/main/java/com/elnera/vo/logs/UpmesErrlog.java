/*
 * Serializable bean for a rejected message record. It holds the store and cashier-desk
 * identifiers, the raw message bytes, a message code, the rejection reason, the channel, a resend
 * count and a creation time. Getters and setters only copy references, with no checks.
 */
package com.elnera.vo.logs;

import java.io.Serializable;
import java.util.Date;

public class UpmesErrlog implements Serializable {
	/**
	 * Shares its value with the other beans here; the check applies only within this class.
	 */
	private static final long serialVersionUID = 5454155825314635342L;
	// 表uuid
	private String uuid;
	// 门店代码
	private String storeCode;
	// 机器devId
	private String cashierDeskId;
	// 推送内容
	private byte[] mesContent;
	// 消息类型
	private String mesCode;
	// 报文不符合原因
	private String mesReason;
	// create_time
	private Date createTime;
	// 发送渠道
	private String mesFrom;
	// 记录重发次数
	private String mesResend;
	
	public String getUuid() {
		return uuid;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getStoreCode() {
		return storeCode;
	}
	
	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}
	
	public String getCashierDeskId() {
		return cashierDeskId;
	}
	
	public void setCashierDeskId(String cashierDeskId) {
		this.cashierDeskId = cashierDeskId;
	}
	
	/**
	 * Returns the internal array itself, so writing into the result changes this record's content.
	 */
	public byte[] getMesContent() {
		return mesContent;
	}
	
	/**
	 * Keeps the caller's array, not a copy, so the caller's later writes show here.
	 */
	public void setMesContent(byte[] mesContent) {
		this.mesContent = mesContent;
	}
	
	public String getMesCode() {
		return mesCode;
	}
	
	public void setMesCode(String mesCode) {
		this.mesCode = mesCode;
	}
	
	public String getMesReason() {
		return mesReason;
	}
	
	public void setMesReason(String mesReason) {
		this.mesReason = mesReason;
	}
	
	public Date getCreateTime() {
		return createTime;
	}
	
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	public String getMesFrom() {
		return mesFrom;
	}
	
	public void setMesFrom(String mesFrom) {
		this.mesFrom = mesFrom;
	}
	
	/**
	 * The resend count is stored as text; incrementing it means parsing and reformatting it in the
	 * caller.
	 */
	public String getMesResend() {
		return mesResend;
	}
	
	public void setMesResend(String mesResend) {
		this.mesResend = mesResend;
	}
	
}
