package com.zenbedex.http.action;

/**
 * None. Returns nothing.
 *
 * 指示不接收任何返回内容。
 */
public enum None {VOID}
