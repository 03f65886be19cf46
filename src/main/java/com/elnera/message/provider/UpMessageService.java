package com.elnera.message.provider;

/**
 * 上行消息的业务处理服务 
 * 
 */
public interface UpMessageService {

	/**
	 * json格式上行消息业务处理
	 * @param msg json格式上行消息
	 */
	UpMesServiceReturn executeJsonMes(String msg);
}
