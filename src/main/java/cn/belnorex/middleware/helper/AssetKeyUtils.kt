package cn.belnorex.middleware.helper

/** AssetKeyUtils is the name some callers use for [LocaleNameResolver]. */
typealias AssetKeyUtils = LocaleNameResolver
