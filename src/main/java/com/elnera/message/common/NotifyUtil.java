/*
 * Sends a message to point-of-sale clients over HTTP and records the outcome. Each send checks its
 * fields and wraps the content in a JSON envelope through getJson. It saves a dispatch log through
 * jmsLogService to get a key, posts the JSON on a five-thread pool and blocks for the reply.
 * saveIssuedLogDetail then stores one row per terminal id in the scope. One shared instance comes
 * from getNotifyUtil, and setJmsLogService must be called first; both sendNotice overloads rethrow
 * failures as RuntimeException, while sendNoticeToPos only logs them.
 */
package com.elnera.message.common;

import com.elnera.message.context.HttpResponseObj;
import com.elnera.message.context.Notify;
import com.elnera.message.context.NotifyBody;
import com.elnera.message.context.NotifyHead;
import com.elnera.message.context.NotifySender;
import com.elnera.service.logs.JmsLogServiceInc;
import com.elnera.utils.DateUtil;
import com.elnera.vo.logs.DataIssuedLog;
import com.elnera.vo.logs.DataIssuedLogDetail;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.fluent.Executor;
import org.apache.log4j.Logger;

/**
 * <p> 消息下发工具类<br>
 * 收银平台推送消息给客户端工具类
 *
 */
public class NotifyUtil{
	private static Logger logger = Logger.getLogger(NotifyUtil.class);
	/**
	 * The single instance, which stays null until the first getNotifyUtil call creates it.
	 */
	private static NotifyUtil notifyUtil = null;
	
	/**
	 * httpclient 连接超时时间(创建连接）
	 */
	private int defaulConnTimeout = 10000;
	/**
	 * httpclient socket超时时间（数据传输时）
	 */
	private int defaultSocketTimeout = 10000;
	/**
	 * 线程池最大线程数
	 */
	private int maxThreadNum = 5;
	/**
	 * Http执行器
	 */
	private Executor executor;


	/**
	 * 线程池服务管理器
	 */
	private ExecutorService mesExecutorService = Executors.newFixedThreadPool(maxThreadNum);

	/**
	 * JmsLog日志Service
	 */
	private JmsLogServiceInc jmsLogService;

	/**
	 * 调用Jms的Url
	 */
	public static String URL = "http://localhost:8080/dataPlatform/down/";
	
	
	/**
	 * 单例模式,构造方法私有
	 */
	private NotifyUtil() {
		
	}
	
	/**
	 * 单例获取NotifyUtil
	 * @return
	 */
	public static synchronized NotifyUtil getNotifyUtil(){
		// The method is synchronized, so threads racing on the first call still end up with one
		// shared instance.
		if(notifyUtil==null){
			notifyUtil = new NotifyUtil();
		}
		return notifyUtil;
	}
	
	/**
	 * <p>消息下发</p>
	 * <p>参数说明:</p>
	 *    operId 消息发送者,一般即当前登陆用户
	 *    storeId 消息接收者门店
	 *    termId  消息接收收银台
	 *    token
	 *    type  消息类型
	 *    scope 消息下发范围
	 *    data  消息内容
	 * <p>使用说明</p>
	 * <p>注意: </p>
	 *    使用时注意异常捕获
	 */
	public void sendNotice(String url,String storeId,String termId,String token,String operId,String type,String scope,String data) {
		// Any failure below, validation included, is caught, logged and rethrown wrapped in
		// RuntimeException, so callers must catch it.
		try {
			/*1 校验一些必要字段*/
			validateData("storeId", storeId);
			validateData("termId", termId);
			validateData("type", type);
			// validateData accepts whitespace such as " ", but getPosListByScope then rejects it
			// as blank.
			validateData("scope", scope);
			
			/* 1.2 根据scope到具体收银台编号数据*/
			List<String> posIdList = JmsUtils.getPosListByScope(scope);
			// A scope of "," passes the blank test yet splits to no entries, so the list is empty
			// and this throws before anything is logged or sent.
			if(posIdList ==null || posIdList.size()==0){
				throw new IllegalArgumentException("字段验证失败:收银台列表不能为空!!");
			}
			
			
			/* 2 生成json数据*/
			data = getJson(operId, storeId, termId, type, scope, data, null);
			
			
			/*3 开启日志DataIssuedLog,获取key*/
			DataIssuedLog log = new DataIssuedLog();
			/*3.1 拼装要进行数据*/
			log.setAcceptedGoals(scope);
			// data now holds the full JSON envelope from getJson, so the log records what is
			// posted rather than the raw content.
			log.setDataContent(data);
			/*3.2 保存日志*/
			String logKey = jmsLogService.addDataIssuedLog(log);

						/*4.1 提交http请求任务并等待结果*/
						Future<String> future = mesExecutorService.submit(new TaskWithResult(url,scope,data));
						// get blocks the caller until the post finishes, so each send waits for
						// its own reply; an exception thrown by the task arrives here wrapped in
						// ExecutionException.
						String result = future.get();
						// If the parsed code is null, the equals call below throws
						// NullPointerException, which the catch turns into a RuntimeException.
						HttpResponseObj obj = (HttpResponseObj)MyJsonUtil.convertJson2RawBean(result, HttpResponseObj.class);


						/*5 设置每一个收银台对应的消息详细发送结果*/
						if(obj.getCode().equals(ErrorCode.SUCCESS.getCode())){
							/*5.1 发送成功*/
								saveIssuedLogDetail(posIdList, true, logKey);
						}else{
							/*5.2 发送失败*/
							saveIssuedLogDetail(posIdList, false, logKey);
						}

			return;
		} catch (Throwable e) {
			logger.error(new StringBuilder("[jms \u5411\u5ba2\u6237\u7aef\u53d1\u9001\u6d88\u606f]\u9519\u8bef\u4ee3\u7801\uff1a0102001\u3002\u539f\u56e0: \n").append(e.getMessage()).toString(), e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * 消息下发(重载方法）
	 * @param url
	 * @param storeId
	 * @param termId
	 * @param token
	 * @param operId
	 * @param type
	 * @param scope
	 * @param dataList
	 */
	public void sendNotice(String url,String storeId,String termId,String token,String operId,String type,String scope,List<String> dataList) {

		try {
			/*1 校验一些必要字段*/
			validateData("storeId", storeId);
			validateData("termId", termId);
			validateData("type", type);
			// The checks and flow match the single-message overload, except that the log gets only
			// the scope and no content.
			validateData("scope", scope);

			/* 1.2 根据scope到具体收银台编号数据*/
			List<String> posIdList = JmsUtils.getPosListByScope(scope);
			if(posIdList ==null || posIdList.size()==0){
				throw new IllegalArgumentException("字段验证失败:收银台列表不能为空!!");
			}

			/*2 生成json数据*/
			String json = getJson(operId, storeId, termId, type, scope, null, dataList);

			/*3 开启日志DataIssuedLog,获取key*/
			DataIssuedLog log = new DataIssuedLog();
			/*3.1 拼装要进行数据*/
			log.setAcceptedGoals(scope);
			/*3.2 保存日志*/
			String logKey = jmsLogService.addDataIssuedLog(log);

						/*4.1 提交http请求任务并等待结果*/
						Future<String> future = mesExecutorService.submit(new TaskWithResult(url,scope,json));
						String result = future.get();
						// The success code is compared constant-first, so a null response code
						// counts as failure instead of throwing.
						HttpResponseObj obj = (HttpResponseObj)MyJsonUtil.convertJson2RawBean(result, HttpResponseObj.class);

						/*5 设置每一个收银台对应的消息详细发送结果*/
						if(ErrorCode.SUCCESS.getCode().equals(obj.getCode())){
							/*5.1 发送成功*/
								saveIssuedLogDetail(posIdList, true, logKey);
						}else{
							/*5.2 发送失败*/
							saveIssuedLogDetail(posIdList, false, logKey);
						}
			return;

		} catch (Throwable e) {
			logger.error(new StringBuilder("[jms \u6279\u91cf\u5411\u5ba2\u6237\u7aef\u53d1\u9001\u6d88\u606f\uff0c\u91cd\u8f7d\u65b9\u6cd5 ]\u9519\u8bef\u4ee3\u7801\uff1a0102001\u3002\u539f\u56e0: \n").append(e.getMessage()).toString(), e);
			throw new RuntimeException(e);
		}

	}

	/**
	 * 设置每一个收银台对应的消息详细发送结果
	 * @param posIdList
	 * @param isSuccess
	 * @param parentKey  下发日志的key
	 * @throws Exception
	 */
	private void saveIssuedLogDetail(List<String> posIdList,boolean isSuccess,String parentKey) throws Exception{
		// Writes one detail row per terminal id, each linked to the dispatch log by parentKey; for
		// example, scope "p1,p2" with a failed post gives two rows, p1 and p2, both with status
		// "1", and a success gives status "0".
		DataIssuedLogDetail detail  = null;
		/*1 设置每一个收银台对应的消息详细发送结果*/
		for(String posId:posIdList){
			detail = new DataIssuedLogDetail();
			detail.setParaUuid(parentKey);
			detail.setAcceptedGoal(posId);
			if(isSuccess){
				detail.setStatus("0");
			}else{
				detail.setStatus("1");
			}
			// Rows are saved one at a time, and an exception from one insert ends the loop and
			// skips the remaining ids.
			jmsLogService.addDataIssuedLogDetail(detail);
		}	
	}

	/**
	 * 获取json数据
	 * 
	 * @param operId
	 * @param storeId
	 * @param termId
	 * @param type
	 * @param scope
	 * @param data
	 *            单条消息内容
	 * @param dataList
	 *            批量消息内容,不为空时优先使用
	 * @return
	 */
	private String getJson(String operId, String storeId, String termId,
							  String type, String scope, String data, List<String> dataList) {

		String content = null;
		// A non-empty dataList wins and data is ignored; data must be non-blank only when the list
		// is null or empty.
		if(dataList==null || dataList.size()==0){
			if(StringUtils.isBlank(data)){
				throw new IllegalArgumentException("下发数据内容为空!");
			}
			// Quotes, backslashes and control characters are escaped so the content can sit inside a
			// JSON string. For example, {"a":1} becomes {\"a\":1}.
			content = new String(JsonStringEncoder.getInstance().quoteAsString(data));

		}else{
			// The list is first serialized to JSON array text and then escaped the same way, ready
			// to sit inside a JSON string.
			String jsonArray = MyJsonUtil.converList2Json(dataList);
			content = new String(JsonStringEncoder.getInstance().quoteAsString(jsonArray));
		}
		Notify notify = new Notify();
		NotifyHead head = new NotifyHead();
		NotifySender sender = new NotifySender();
		sender.setOperId(operId);
		sender.setStoreId(storeId);
		sender.setTermId(termId);
		head.setTimestamp(DateUtil.getCurrentDate());
		head.setSender(sender);

		NotifyBody body = new NotifyBody();
		// Each call makes a fresh random UUID, so two sends of identical data still get distinct
		// body ids.
		body.setId(getKey());
		body.setScope(scope);
		body.setType(type);
		// The placeholder keeps the content out of bean serialization; the pre-escaped content is
		// spliced in by text replacement once the JSON is built.
		body.setData("<0>");
		notify.setBody(body);
		notify.setHead(head);
		String json = MyJsonUtil.converBean2Json(notify);
		// This runs before the splice, so it only ever handles the short placeholder and never the
		// message content.
		json = MyJsonUtil.addToNameSpace(json, 3);
		json = json.replace("<0>", content);
		return json;
	}


	/**
	 * <p>向指定客户端下发消息</p>
	 * <p>参数说明:</p>
	 *    operId 消息发送者,一般即当前登陆用户
	 *    storeId 消息接收者门店
	 *    termId  消息接收收银台
	 *    token
	 *    type  消息类型
	 *    scope 消息下发范围
	 *    data  消息内容
	 * <p>使用说明</p>
	 * <p>注意: </p>
	 *    出错时只记录日志,不抛出异常
	 */
	public void sendNoticeToPos(String url,String storeId,String termId,String token,String operId,String type,String scope,String data) {
		// Unlike sendNotice, there is no up-front check that the scope yields terminals, and
		// errors are only logged, so the caller cannot tell that a send failed.
		try {
			/*1 校验一些必要字段*/
			validateData("storeId", storeId);
			validateData("termId", termId);
			validateData("type", type);
			validateData("scope", scope);
			
			
			/*2 生成json数据*/
			data = getJson(operId, storeId, termId, type, scope, data, null);
			
			
			/*3 开启日志DataIssuedLog,获取key*/
			DataIssuedLog log = new DataIssuedLog();
			/*3.1 拼装要进行数据*/
			log.setAcceptedGoals(scope);
			log.setDataContent(data);
			/*3.2 保存日志*/
			String logKey = jmsLogService.addDataIssuedLog(log);

				/*4.1 提交http请求任务并等待结果*/
				Future<String> future = mesExecutorService.submit(new TaskWithResult(url,scope,data));
				String result = future.get();
				HttpResponseObj obj = (HttpResponseObj)MyJsonUtil.convertJson2RawBean(result, HttpResponseObj.class);


				/*5 设置每一个收银台对应的消息详细发送结果*/
				List<String> posIdList = JmsUtils.getPosListByScope(scope);
				// The terminal list is built only after the post, so a scope of "," is still
				// logged and sent, and then no detail rows are written.
				if(ErrorCode.SUCCESS.getCode().equals(obj.getCode())){
					/*5.1 发送成功*/
							saveIssuedLogDetail(posIdList, true, logKey);
				}else{
					/*5.2 发送失败*/
					saveIssuedLogDetail(posIdList, false, logKey);
				}
		} catch (Throwable e) {
			// The exception is logged and swallowed, and the method returns normally.
			logger.error(new StringBuilder("[jms \u5411\u6307\u5b9a\u5ba2\u6237\u7aef\u53d1\u9001\u6d88\u606f]\u9519\u8bef\u4ee3\u7801\uff1a0102001\u3002\u539f\u56e0: \n").append(e.getMessage()).toString(), e);
		}
	}
	
	
	
	/**
	 * 字段验证
	 * @param fieldName
	 * @param data
	 */
	private void validateData(String fieldName,String data){
		// isEmpty rejects null and "" but lets whitespace-only values such as " " through.
		if(StringUtils.isEmpty(data)){
			throw new IllegalArgumentException("字段验证失败:"+fieldName+"不能为空!!");
		}
	}
	
	
	/**
	 * 发送Post请求，返回响应内容
	 */
	class TaskWithResult implements Callable<String> {  
		/**
		 * A one-shot Callable that holds the target, scope and JSON body; call reads the outer
		 * instance's executor and timeouts.
		 */
		private String url;
		private String scope;
		private String data;
		
		public TaskWithResult(String url,String scope,String data){
			this.url = url;
			this.scope = scope;
			this.data = data;
		}
        
		public String call() throws Exception {  
			/*1 拼装实际的url*/
			StringBuilder newUrl = new StringBuilder(url);
			// The scope is appended without URL encoding, so url U with scope "p1,p2" becomes
			// U?scope=p1,p2.
			newUrl.append("?").append(Constant.DOWN_MES_SCOPE).append("=").append(scope);
			// The connect and socket timeouts are 10000 ms each, so a silent endpoint fails the
			// task instead of blocking it.
			try {
				/*2 获取当前线程池的http执行器,这里为了防止NullException,单例化空时进行初始化*/
				if(executor ==null){
					// The executor is created lazily on first use and kept in the outer field, so
					// later tasks reuse it.
					executor = Executor.newInstance();
				}
				/*3 执行http请求*/
				return executor
						.execute(
								org.apache.http.client.fluent.Request
										.Post(newUrl.toString())
										.connectTimeout(defaulConnTimeout)
										.socketTimeout(defaultSocketTimeout)
										.bodyByteArray(data.getBytes(Constant.CHARSET)))
						.returnContent().asString();
			} catch (Throwable e) {
				// Any failure, including a reply status of 300 or above that returnContent
				// rejects, is logged and rethrown as a checked Exception, which the sender sees as
				// ExecutionException from future.get.
				logger.error(new StringBuilder("[jms消息下发接口]错误代码：0102001。原因:消息发下时http client异常。详情：\n").append(e.getMessage()).toString(),e);
				throw new Exception("[jms消息下发接口]错误代码：0102001。原因:消息发下时http client异常。",e);
			}
        } 
    }  
	
	/**
	 * 获取唯一key
	 * @return
	 */
	private String getKey(){
		// Returns a random version 4 UUID in its 36-character text form.
		return UUID.randomUUID().toString();
	}

	public JmsLogServiceInc getJmsLogService() {
		return jmsLogService;
	}

	/**
	 * Must be set before any send: each send path calls jmsLogService to save the log before
	 * posting, so a null service fails the send before any request goes out.
	 */
	public void setJmsLogService(JmsLogServiceInc jmsLogService) {
		this.jmsLogService = jmsLogService;
	}
}
