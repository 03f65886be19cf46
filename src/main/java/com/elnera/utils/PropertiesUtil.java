/*
 * Merges every mesHandleMapping.properties found on the classpath into one Properties object that
 * maps method names to component names.
 */
package com.elnera.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

public class PropertiesUtil {
	/** 消息处理的mapping关系配置文件：方法名=业务组件名 */
	public static final String MES_HANDLE_MAPPING = "mesHandleMapping.properties";

	/**
	 * 读取类路径上所有的mapping配置文件，业务系统可以附加自己的文件
	 */
	public static Properties getProperties() throws IOException {
		Properties prop = new Properties();
		Enumeration<URL> urls = PropertiesUtil.class.getClassLoader().getResources(MES_HANDLE_MAPPING);
		// Later files overwrite equal keys, in class loader order; if no file is found, the result
		// is empty Properties.
		while (urls.hasMoreElements()) {
			try (InputStream in = urls.nextElement().openStream()) {
				prop.load(in);
			}
		}
		return prop;
	}
}
