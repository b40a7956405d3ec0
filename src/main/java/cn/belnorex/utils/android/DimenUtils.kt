package cn.belnorex.utils.android

/** The callers that say DimenUtils mean ScreenUtils. */
typealias DimenUtils = ScreenUtils
