package cn.belnorex.middleware.helper

/** NumberFormatter is the name some callers use for [NumberFormatUtils]. */
typealias NumberFormatter = NumberFormatUtils
