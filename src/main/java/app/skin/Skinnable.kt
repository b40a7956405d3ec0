package app.skin

/**
 * A view that re-reads its skinned resources when the skin changes; SkinManager calls applySkin
 * on every such view of the open windows after a skin is loaded.
 */
interface Skinnable {
    fun applySkin()
}
