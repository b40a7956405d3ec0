/*
 * Callback interface that delivers one value of type T to onReceive.
 */
package com.zenbedex.http.action;

/**
 * 描述：响应器，即接收器，也属于消息模型。
 */
public interface Receiver<T> {

    void onReceive(T data);
}
