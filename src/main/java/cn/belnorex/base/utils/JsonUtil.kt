package cn.belnorex.base.utils

/** The callers that say JsonUtil mean JsonUtils. */
typealias JsonUtil = JsonUtils
