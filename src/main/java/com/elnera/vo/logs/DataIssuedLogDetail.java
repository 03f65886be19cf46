/*
 * Serializable bean for one detail row: its own uuid, a paraUuid, a single acceptedGoal, create
 * and last-call times and a status. Each field has a plain getter and setter, and all start as
 * null.
 */
package com.elnera.vo.logs;

import java.io.Serializable;
import java.util.Date;

public class DataIssuedLogDetail  implements Serializable {
	/**
	 * Matches the serialVersionUID of the other classes here, which is allowed because the value
	 * is checked per class.
	 */
	private static final long serialVersionUID = 5454155825314635342L;
	// 表uuid
	private String uuid;
	// parseParame的uuid
	private String paraUuid;
	// acceptedGoals
	private String acceptedGoal;
	// create_time
	private Date createTime;
	// last_callTime
	private Date lastcallTime;
	// status
	private String status;
	
	public String getUuid() {
		return uuid;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getParaUuid() {
		return paraUuid;
	}
	
	public void setParaUuid(String paraUuid) {
		this.paraUuid = paraUuid;
	}
	
	public String getAcceptedGoal() {
		return acceptedGoal;
	}
	
	public void setAcceptedGoal(String acceptedGoal) {
		this.acceptedGoal = acceptedGoal;
	}
	
	public Date getCreateTime() {
		return createTime;
	}
	
	public void setCreateTime(Date createTime) {
		// Keeps the caller's Date instance without copying it.
		this.createTime = createTime;
	}
	
	public Date getLastcallTime() {
		return lastcallTime;
	}
	
	public void setLastcallTime(Date lastcallTime) {
		this.lastcallTime = lastcallTime;
	}
	
	public String getStatus() {
		return status;
	}
	
	/**
	 * Any string is accepted; no set of status values is enforced here.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
}
