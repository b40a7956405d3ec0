/*
 * Holds the shared log tag strings for the business Netty layer.
 */
package com.elmeto.nettylib.business.netty

object BusinessConst {
    const val TAG = "NettyClient"
    const val TECH_TAG = "Analysing"
}
