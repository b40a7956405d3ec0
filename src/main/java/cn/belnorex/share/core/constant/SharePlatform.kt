/*
 * Share destinations, each tagged with a string name, with lookups by ordinal or by that name.
 */
package cn.belnorex.share.core.constant

enum class SharePlatform(val sharePlatform: String) {
    WEIXIN_CHAT("Wechat"),          // 微信聊天
    WEIXIN_TIMELINE("WechatMoments"),       // 微信朋友圈
    WHATSAPP("WhatsApp"),
    COPY_LINK("CopyLink"),
    EXPLORE("Explore"),
    SAVE_FILES("SaveFiles"),
    MORE("More");

    companion object {
        @JvmStatic
        fun platformOfIndex(index: Int): SharePlatform? {
            // The bounds check returns null instead of throwing: index 2 gives WHATSAPP, while 7
            // or -1 gives null.
            if (index < 0 || index >= values().size) return null
            return values()[index]
        }
        @JvmStatic
        fun platformOfName(platform: String): SharePlatform? {
            for (item in SharePlatform.values()) {
                // Exact, case-sensitive match on the string name, so "WechatMoments" gives
                // WEIXIN_TIMELINE and "wechat" gives null.
                if (item.sharePlatform == platform) {
                    return item
                }
            }
            return null

        }
    }

}
