/*
 * Shared string constants: the charset for request bodies, the query parameter name that carries
 * the scope, namespace names and the scope separator.
 */
package com.elnera.message.common;

public class Constant {
	public static final String CHARSET = "UTF-8";
	public static final String MESSELECTOR_NAME = "condi";

	public static final String DOWN_MES_SCOPE = "scope";

	public static final String NAMESPACE_REQUEST = "request";
	public static final String NAMESPACE_RESPONSE = "response";
	public static final String NAMESPACE_NOTIFY = "notify";
	public static final String SCOPE_BREAK = ",";
}
