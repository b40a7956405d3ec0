/*
 * Enum holding one constant, INSTANCE, so every emission is the same object.
 */
package cn.belnorex.base.rxjava;

/**
 * RxJava不允许流中value为null，RxVoid被约定为一个void的占位符
 */
public enum RxVoid {
    INSTANCE;
}
