package cn.belnorex.middleware.helper

/** ThemeColors is the name some callers use for [SkinColorHelper]. */
typealias ThemeColors = SkinColorHelper
