/*
 * Keeps a Spring context in ctx, which is null until load builds one from the named classpath XML
 * file; each later call replaces it.
 */
package com.elnera.common;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ServiceProvinderCore {
	protected ApplicationContext ctx;
	public void load(String fileName){
		ctx = new ClassPathXmlApplicationContext(fileName); 
	}
	
	
}
