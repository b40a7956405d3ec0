package com.zenbedex.http.action;

/**
 * 可转化为T类型对象的接口
 *
 * @param <T> 任意T类型
 */
public interface Convertible<T> {

    /**
     * Returns this object's T form; how it converts is up to each implementation.
     */
    T convert();


}
