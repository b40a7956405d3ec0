package cn.belnorex.middleware.helper

/** MarketCodeHelper is the name MarketIconHelper uses for [AssetUtils]. */
typealias MarketCodeHelper = AssetUtils
