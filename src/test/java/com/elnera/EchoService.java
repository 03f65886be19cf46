/*
 * Test business component that returns the raw message it receives, envelope and all, as its
 * result, with no error result.
 */
package com.elnera;

import com.elnera.message.provider.UpMesServiceReturn;
import com.elnera.message.provider.UpMesServiceReturnImpl;
import com.elnera.message.provider.UpMessageService;

/**
 * 测试用业务组件：原样返回收到的报文
 */
public class EchoService implements UpMessageService {

	@Override
	public UpMesServiceReturn executeJsonMes(String msg) {
		UpMesServiceReturnImpl ret = new UpMesServiceReturnImpl();
		ret.setResult(msg);
		return ret;
	}
}
