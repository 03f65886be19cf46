/*
 * Turns a comma-separated scope string into a list of terminal ids, and rejects a null, empty or
 * whitespace-only scope.
 */
package com.elnera.message.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class JmsUtils {
	
	/**
	 * 根据选择器提供的scope获取范围列表
	 * 
	 * @param scope
	 * @return
	 */
	public static List<String> getMesSelectorList(String scope) {
		if (StringUtils.isBlank(scope)) {
			throw new IllegalArgumentException("消息下发范围不能为空");
		}
		// split drops trailing empty entries, so "p1,p2," gives [p1, p2] and "," gives an empty
		// list; the list from asList has a fixed size.
		return Arrays.asList(scope.split(Constant.SCOPE_BREAK));
	}
	
	/**
	 * 根据Scope解析出收银台ID列表
	 * @param scope
	 * @return
	 */
	public static List<String> getPosListByScope(String scope) {
		if (StringUtils.isBlank(scope)) {
			throw new IllegalArgumentException("消息下发范围不能为空");
		}
		
		List<String> posIdList = new ArrayList<String>();
		
		posIdList.addAll(getMesSelectorList(scope));
		
		return posIdList;
	}
}
