/*
 * Boots the message server: start loads applicationContext.xml into ServiceProvinder, then serves
 * the down and up servlets under /dataPlatform from embedded Tomcat. The context is loaded first
 * because both servlets fetch their beans from it on every request.
 */
package com.elnera.common;

import com.elnera.message.servlet.DownMessageServlet;
import com.elnera.message.servlet.UpMessageServlet;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;

/**
 * 启动类：加载上下文，在嵌入式Tomcat中提供上行、下行消息服务。参数：端口，默认8080
 */
public class ServerMain {
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getServer().await();
	}

	public static Tomcat start(int port) throws Exception {
		ServiceProvinder.INSTANCE.load("applicationContext.xml");
		Tomcat tomcat = new Tomcat();
		tomcat.setPort(port);
		// Creates the default connector on the set port; without this call the server would not
		// listen for requests.
		tomcat.getConnector();
		Context ctx = tomcat.addContext("/dataPlatform", null);
		Tomcat.addServlet(ctx, "down", new DownMessageServlet());
		ctx.addServletMappingDecoded("/down/*", "down");
		Tomcat.addServlet(ctx, "up", new UpMessageServlet());
		ctx.addServletMappingDecoded("/up/*", "up");
		tomcat.start();
		return tomcat;
	}
}
