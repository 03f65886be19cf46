/*
 * Finds the business service registered under the given method name, runs it on the JSON content,
 * logs the outcome and returns the service's result unchanged. Only a missing service throws; a
 * null result or an error result is logged and passed back to the caller.
 */
package com.elnera.message.provider;

import com.elnera.common.ServiceProvinder;
import com.elnera.message.common.ErrorCode;
import com.elnera.message.context.ErrResult;
import com.elnera.message.exception.MessageCommunicationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * http上行消息的业务处理服务
 * 
 */
public class MesHandlerServiceImpl implements MesHandlerService {
	private static final Logger LOG = LoggerFactory.getLogger(MesHandlerServiceImpl.class);

	public UpMesServiceReturn handler(String method, String content) {
		// A registered object that is not an UpMessageService fails this cast with a
		// ClassCastException.
		UpMessageService upMesService = (UpMessageService) ServiceProvinder.getService(method);
		if (upMesService == null) {
			throw new MessageCommunicationException(ErrorCode.COMM_MES_SERVICE_NOT_FOUND.getCode(), "被映射的业务组件不存在");
		}
		LOG.info("开始上行消息业务处理，调用的业务处理实现类：" + upMesService.getClass().getName());
		LOG.info("待处理数据内容：" + content);
		UpMesServiceReturn ret = upMesService.executeJsonMes(content);
		// Neither case throws, so the caller must check for null and for an ErrResult itself.
		if (ret == null) {
			LOG.warn("上行消息业务处理未返回结果");
		} else {
			ErrResult err = null;
			if ((err = ret.getErrResult()) != null) {
				LOG.warn("上行消息业务处理出错，错误代码：【" + err.getCode() + " 】" + "原因：" + err.getMessage());
			} 
		}
		return ret;
	}
}
