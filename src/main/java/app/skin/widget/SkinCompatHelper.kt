package app.skin.widget

/**
 * Base of the skin helpers of the skinnable views: an id that is no resource (0 or below the
 * application range) is not skinned.
 */
abstract class SkinCompatHelper {

    companion object {
        const val INVALID_ID = 0

        /** resId when it can name a resource, else INVALID_ID. */
        @JvmStatic
        fun checkResourceId(resId: Int): Int {
            // Framework ids (0x01…) and the null id are left as they are by the skin.
            return if (resId ushr 24 >= 0x7f) resId else INVALID_ID
        }

        @JvmStatic
        fun resolve(resId: Int): Int = checkResourceId(resId)
    }

    fun resolveResId(resId: Int): Int = checkResourceId(resId)
}
