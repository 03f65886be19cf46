/*
 * Declares two operations for storing issued-data logs: one takes a DataIssuedLogDetail and
 * returns a boolean, the other takes a DataIssuedLog and returns a String, and either may throw
 * any Exception.
 */
package com.elnera.service.logs;

import com.elnera.vo.logs.DataIssuedLog;
import com.elnera.vo.logs.DataIssuedLogDetail;

public interface JmsLogServiceInc {
	public boolean addDataIssuedLogDetail(DataIssuedLogDetail log)
			throws Exception;
	 
	public String addDataIssuedLog(DataIssuedLog log)throws Exception;  

}
