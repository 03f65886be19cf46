/*
 * Handles a POST to the up path synchronously: the body is decoded with the up charset and run
 * through the upMessageContext chain. The reply envelope left in RESULT becomes the JSON answer.
 */
package com.elnera.message.servlet;

import com.elnera.common.ServiceProvinder;
import com.elnera.message.common.Constant;
import com.elnera.message.context.UpMessageContext;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * 上行消息入口：同步处理报文体，应答处理结果报文
 */
public class UpMessageServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String mes = new String(req.getInputStream().readAllBytes(), UpMessageContext.MES_CHARSET);
		UpMessageContext context = (UpMessageContext) ServiceProvinder.getService("upMessageContext");
		context.handleMessage(mes, true);
		resp.setContentType("application/json;charset=" + Constant.CHARSET);
		// RESULT holds the envelope built by DefaultResponseUpMsgHandler, error replies included.
		resp.getWriter().write(UpMessageContext.RESULT.get());
	}
}
