package com.elmeto.nettylib.business.proto;

/**
 * 占位符类
 */
public final class PlaceholderProtoQ {
}
