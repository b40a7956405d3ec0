package cn.belnorex.skin.annotation

/**
 * 换肤模式
 */
enum class PartialSkinMode {
    /**
     * 白名单模式，默认不换肤，在想换肤的View上打youyuSkinView标签
     */
    WHITELIST_MODE,

    /**
     * 黑名单模式，默认换肤，在不想换肤的View上打youyuSkinView标签
     */
    BLACKLIST_MODE
}
