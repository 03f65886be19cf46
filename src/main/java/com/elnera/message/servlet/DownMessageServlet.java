/*
 * Handles a POST to the down path: reads the whole body and hands it, with its namespace and the
 * scope parameter, to the downMessageContext bean. It then writes the answer object the chain left
 * behind as JSON.
 */
package com.elnera.message.servlet;

import com.elnera.common.ServiceProvinder;
import com.elnera.message.common.Constant;
import com.elnera.message.common.MyJsonUtil;
import com.elnera.message.context.DownMessageContext;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 下行消息入口：报文体为消息，scope为发送范围，应答HttpResponseObj
 */
public class DownMessageServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static final Pattern FORMAT = Pattern.compile(DownMessageContext.MSG_FORMAT_REGEX);

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		// Decoded in the same charset the pre-handler later encodes with, so the published bytes
		// match what was posted.
		String mes = new String(req.getInputStream().readAllBytes(), DownMessageContext.MES_CHARSET);
		// 消息类型即报文的命名空间，格式不符时由预处理器报错
		Matcher m = FORMAT.matcher(mes);
		DownMessageContext context = (DownMessageContext) ServiceProvinder.getService("downMessageContext");
		context.handleMessage(mes, m.matches() ? m.group(2) : null, req.getParameter(Constant.DOWN_MES_SCOPE));
		resp.setContentType("application/json;charset=" + Constant.CHARSET);
		// Errors still go out with the default HTTP success status, carrying the error code in the
		// body.
		resp.getWriter().write(MyJsonUtil.converBean2Json(DownMessageContext.RESPONSE_OBJ.get()));
	}
}
