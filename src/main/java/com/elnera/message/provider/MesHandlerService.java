package com.elnera.message.provider;

/**
 * 上行消息的业务处理服务 
 * 
 */
public interface MesHandlerService {
	 /**
     * 处理上行消息的方法
     * @param method 接收的方法名类名
     * @param content 接收到的消息
     */
    UpMesServiceReturn handler(String method, String content);
}
