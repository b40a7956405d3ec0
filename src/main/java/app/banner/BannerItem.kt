package app.banner

/**
 * Banner item.
 */
open class BannerItem(@JvmField val imageUrl: String?, @JvmField val jumpUrl: String?) {
}
