/*
 * Unchecked exception that carries an integer error code alongside its message. The constructors
 * that take a Throwable use its localized message, or, when that is empty, its simple class name
 * in brackets, such as "[SocketTimeoutException]".
 */
package com.zenbedex.http.action;

import android.text.TextUtils;

/**
 * 统一异常类型
 */
public class ActionException extends RuntimeException {

    private final int code;

    public ActionException(int code, Throwable throwable) {
        this(code, getErrorMsg(throwable));
    }

    public ActionException(int code, String errorMsg) {
        super(errorMsg);
        this.code = code;
    }

    public ActionException(Throwable throwable) {
        // The code comes from ActionUtils.getErrorCode, so wrapping an ActionException keeps its
        // original code.
        this(ActionUtils.getErrorCode(throwable), getErrorMsg(throwable));
    }

    public ActionException(String errorMsg) {
        // A message-only exception gets the same default code that ActionUtils.getErrorCode gives
        // unrecognised throwables.
        this(74665, errorMsg);
    }

    private static String getErrorMsg(Throwable throwable) {
        String msg = throwable.getLocalizedMessage();
        return TextUtils.isEmpty(msg) ? String.format("[%s]", throwable.getClass().getSimpleName()) : msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ActionException{" +
                "code=" + code +
                ", message=" + getMessage() +
                '}';
    }


}
