/*
 * Picks a fund manager's photo URL and name in the app's current language, falling back to the Cn
 * value when the chosen one is blank. Both getters follow the same order: English is checked
 * first, then Traditional, and any other locale goes straight to Cn. The six language fields are
 * private and have no setters, so nothing here assigns them; they stay null unless filled from
 * outside.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.base.utils.LocaleUtils

class ExternalManagerItem {
    //基金头像ID
    private var managerImgCn: String? = null
    private var managerImgEn: String? = null
    private var managerImgTw: String? = null

    //基金经理名称
    private var nameCn: String? = null
    private var nameEn: String? = null
    private var nameTw: String? = null

    //品牌ID
    var brandingId: String? = null
        private set

    /**
     * If English is detected, a null or empty En value falls back to Cn; for example, En "" with
     * Cn "a.png" returns "a.png". Traditional falls back the same way for Tw, so the result is
     * null only when the chosen value and Cn are both unset.
     */
    fun getLanguageImageUrl(): String? {
        var url: String? = ""
        // English is tested before Traditional, so it wins if both checks are true.
        when {
            LocaleUtils.isEnglish() -> {
                url = managerImgEn
                // Null is turned into "" first, so the empty check below handles null and empty
                // alike.
                if (url == null) {
                    url = ""
                }
                if (url.isEmpty()) {
                    url = managerImgCn
                }
            }
            LocaleUtils.isTraditional() -> {
                url = managerImgTw
                if (url.isNullOrEmpty()) {
                    url = managerImgCn
                }
            }
            else -> {
                url = managerImgCn
            }
        }
        return url
    }

    /**
     * Uses the same fallback as getLanguageImageUrl; for example, in Traditional with Tw null and
     * Cn set, the Cn name is returned.
     */
    fun getLanguageName(): String? {
        var name: String? = ""
        when {
            LocaleUtils.isEnglish() -> {
                name = nameEn
                if (name == null) {
                    name = ""
                }
                if (name.isEmpty()) {
                    name = nameCn
                }
            }
            LocaleUtils.isTraditional() -> {
                name = nameTw
                if (name.isNullOrEmpty()) {
                    name = nameCn
                }
            }
            else -> {
                name = nameCn
            }
        }
        return name
    }
}
