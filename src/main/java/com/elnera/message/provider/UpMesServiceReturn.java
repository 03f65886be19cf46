package com.elnera.message.provider;

import com.elnera.message.context.ErrResult;

import java.io.Serializable;

/**
 * 上行消息的业务处理结果 
 *
 */
public interface UpMesServiceReturn extends Serializable{
	
	/**
     * 获取结果
     */
    public String getResult();
    
    /**
     * 获取错误详情
     */
    public ErrResult getErrResult();
}
