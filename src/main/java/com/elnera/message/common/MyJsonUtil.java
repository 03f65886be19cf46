/*
 * Converts between JSON and beans with one shared Jackson mapper, and wraps JSON in a namespace
 * envelope. Serialization failures become IllegalArgumentException, while parse failures become
 * the format-error MessageCommunicationException, so they reach the caller as an answer code.
 */
package com.elnera.message.common;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.elnera.message.exception.MessageCommunicationException;

import java.util.List;

/**
 * json转换工具类
 */
public class MyJsonUtil {
	/**
	 * Unknown properties are skipped, so incoming messages may carry fields the beans lack.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	/** 命名空间：1 request，2 response，3 notify */
	private static final String[] NAMESPACES = { null, Constant.NAMESPACE_REQUEST, Constant.NAMESPACE_RESPONSE,
			Constant.NAMESPACE_NOTIFY };

	public static String converBean2Json(Object bean) {
		try {
			return MAPPER.writeValueAsString(bean);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public static String converList2Json(List<?> list) {
		return converBean2Json(list);
	}

	/**
	 * json转为对象，json不符时抛出报文格式错误
	 */
	public static Object convertJson2RawBean(String json, Class<?> clazz) {
		try {
			return MAPPER.readValue(json, clazz);
		} catch (JsonProcessingException e) {
			throw new MessageCommunicationException(ErrorCode.COMM_MES_FORMAT_ERROR.getCode(),
					ErrorCode.COMM_MES_FORMAT_ERROR.getMessage() + "：" + e.getOriginalMessage());
		}
	}

	/**
	 * 将json作为命名空间的值
	 */
	public static String addToNameSpace(String json, int nameSpace) {
		// json is inserted verbatim and must already be valid JSON: addToNameSpace("{}", 2) gives
		// {"<response namespace>":{}}.
		return "{\"" + NAMESPACES[nameSpace] + "\":" + json + "}";
	}
}
