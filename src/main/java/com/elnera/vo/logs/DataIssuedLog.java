/*
 * Serializable bean for one issued-data log entry. It holds identifiers, content, timestamps and a
 * call counter, each read and written through plain getters and setters that do no checking, so
 * any field may be null.
 */
package com.elnera.vo.logs;

import java.io.Serializable;
import java.util.Date;

public class DataIssuedLog implements Serializable {
	/**
	 * Same value as the other log classes in this package; Java compares it only against streams
	 * of this same class, so the match across classes has no effect.
	 */
	private static final long serialVersionUID = 5454155825314635342L;
 
	/**
	 *  UUID
    */
	private String uuid;
    /**
	 *  采集数据内容
    */
	private String dataContent;
    /**
	 *  目标UUID
    */
	private String acceptedGoals;
    /**
	 *  创建时间
    */
	private Date createTime;
    /**
	 *  业务类型
    */
	private String bussType;
    /**
	 *  调用次数
    */
	private Integer callsNumber;
    /**
	 *  最后一次调用时间
    */
	private Date lastcallTime;
    
    // 构造函数
    public DataIssuedLog() {
    }

	/**
	 * Sets only the uuid; every other field stays null, including callsNumber, until its setter is
	 * called.
	 */
	public DataIssuedLog(String uuid) {
		this.uuid = uuid;
	}
	
    //编号setters
    public void setUuid(String uuid){
    	this.uuid=uuid;
    }
    //编号getters
    public String getUuid(){
    	return this.uuid;
    }
	
    //采集数据内容setters
    public void setDataContent(String dataContent){
    	this.dataContent=dataContent;
    }
    //采集数据内容getters
    public String getDataContent(){
    	return this.dataContent;
    }
	
    //目标UUIDsetters
    public void setAcceptedGoals(String acceptedGoals){
    	this.acceptedGoals=acceptedGoals;
    }
    //目标UUIDgetters
    public String getAcceptedGoals(){
    	return this.acceptedGoals;
    }
	
    //创建时间setters
    public void setCreateTime(Date createTime){
    	// The caller's Date object is kept, not copied, so later changes to that object show
    	// through getCreateTime.
    	this.createTime=createTime;
    }
    //创建时间getters
    public Date getCreateTime(){
    	return this.createTime;
    }
	
    //业务类型setters
    public void setBussType(String bussType){
    	this.bussType=bussType;
    }
    //业务类型getters
    public String getBussType(){
    	return this.bussType;
    }
	
    //调用次数setters
    public void setCallsNumber(Integer callsNumber){
    	// Integer rather than int, so an unset count is null and auto-unboxing it in arithmetic
    	// throws NullPointerException.
    	this.callsNumber=callsNumber;
    }
    //调用次数getters
    public Integer getCallsNumber(){
    	return this.callsNumber;
    }
	
    //最后一次调用时间setters
    public void setLastcallTime(Date lastcallTime){
    	// Stored by reference like createTime; nothing here updates it or callsNumber
    	// automatically.
    	this.lastcallTime=lastcallTime;
    }
    //最后一次调用时间getters
    public Date getLastcallTime(){
    	return this.lastcallTime;
    }
}
