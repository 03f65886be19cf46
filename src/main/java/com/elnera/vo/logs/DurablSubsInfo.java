/*
 * Serializable bean returned to callers, describing one durable subscription. It holds a client
 * id, a subscription name, an arbitrary value object, an active flag, a selector, two message
 * counts, and creator and modifier audit fields. Every accessor simply reads or replaces its field
 * with no validation, so any value may be null.
 */
package com.elnera.vo.logs;

import java.io.Serializable;
import java.util.Date;

/*
 * 返回参数
*/

public class DurablSubsInfo implements Serializable {
	/**
	 * Same number as the other log beans; deserialization checks it only against data written by
	 * this class.
	 */
	private static final long serialVersionUID = 5454155825314635342L;
	//uuid
	private String uuid;
	//client_id
	private String clientid;
	//  subscription_name
	private String subscriptionname;
	//  name_value
	private Object namevalue;
	//  is_active
	private String isactive;
	//  selector
	private String selector;
	//  msc_urrentcount
	private Integer mscurrentcount;
	//  msp_endingcount
	private Integer mspendingcount;
	//  creator_id
	private String creatorid;
	//  create_time
	private Date createTime;
	//  modifier_id
	private String modifierid;
	//  modify_time
	private Date modifyTime;
	
	public String getUuid() {
		return uuid;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getClientid() {
		return clientid;
	}
	
	public void setClientid(String clientid) {
		this.clientid = clientid;
	}
	
	public String getSubscriptionname() {
		return subscriptionname;
	}
	
	public void setSubscriptionname(String subscriptionname) {
		this.subscriptionname = subscriptionname;
	}
	
	/**
	 * Returned as Object, so callers must know the stored type and cast it.
	 */
	public Object getNamevalue() {
		return namevalue;
	}
	
	/**
	 * Accepts any object; serialization of this bean fails with NotSerializableException if the
	 * stored value is not Serializable.
	 */
	public void setNamevalue(Object namevalue) {
		this.namevalue = namevalue;
	}
	
	/**
	 * The active state is kept as a String, not a boolean, so callers compare text values
	 * themselves.
	 */
	public String getIsactive() {
		return isactive;
	}
	
	public void setIsactive(String isactive) {
		this.isactive = isactive;
	}
	
	public String getSelector() {
		return selector;
	}
	
	public void setSelector(String selector) {
		this.selector = selector;
	}
	
	/**
	 * Integer counts are null until set, so unboxing them before a null check throws.
	 */
	public Integer getMscurrentcount() {
		return mscurrentcount;
	}
	
	public void setMscurrentcount(Integer mscurrentcount) {
		this.mscurrentcount = mscurrentcount;
	}
	
	public Integer getMspendingcount() {
		return mspendingcount;
	}
	
	public void setMspendingcount(Integer mspendingcount) {
		this.mspendingcount = mspendingcount;
	}
	
	public String getCreatorid() {
		return creatorid;
	}
	
	public void setCreatorid(String creatorid) {
		this.creatorid = creatorid;
	}
	
	public Date getCreateTime() {
		return createTime;
	}
	
	/**
	 * The Date is kept by reference; changing it afterwards alters this bean.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	public String getModifierid() {
		return modifierid;
	}
	
	public void setModifierid(String modifierid) {
		this.modifierid = modifierid;
	}
	
	public Date getModifyTime() {
		return modifyTime;
	}
	
	/**
	 * Set independently of createTime; nothing here keeps modifyTime later than createTime.
	 */
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	
}
