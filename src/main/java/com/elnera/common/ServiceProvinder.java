/*
 * Holds the single Spring context loaded at startup and looks beans up by name, answering null for
 * unknown names instead of throwing.
 */
package com.elnera.common;

/**
 * 程序唯一的服务提供者，持有启动时加载的Spring上下文
 */
public class ServiceProvinder extends ServiceProvinderCore {
	public static final ServiceProvinder INSTANCE = new ServiceProvinder();

	/**
	 * 按名称获取上下文中的组件，不存在时返回null
	 */
	public static Object getService(String name) {
		return INSTANCE.ctx.containsBean(name) ? INSTANCE.ctx.getBean(name) : null;
	}
}
