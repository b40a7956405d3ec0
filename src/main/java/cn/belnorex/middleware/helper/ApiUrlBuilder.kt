/*
 * Builds full request URLs by appending an API path to one of three EnvConfig base URLs (esopUrl,
 * resourcesUrl or h5Url), with no separator added between them.
 */
package cn.belnorex.middleware.helper

import config.EnvConfig

/**
 * API URL 构建工具类
 * 提供统一的 API URL 构建方法
 */
object ApiUrlBuilder {
     fun buildUrl(api: String): String {
        return StringBuilder(EnvConfig.esopUrl).append(api).toString()
    }
    fun buildSecondaryUrl(api: String): String {
        return StringBuilder(EnvConfig.resourcesUrl).append(api).toString()
    }
    fun buildTertiaryUrl(api: String): String {
        return StringBuilder(EnvConfig.h5Url).append(api).toString()
    }
}
