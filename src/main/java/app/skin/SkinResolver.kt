/*
 * Resolves file paths for a named skin and for one resource inside it, tagged by an integer type.
 */
package app.skin

import android.content.Context

interface SkinResolver {
    val type: Int

    fun getSkinPath(context: Context, skinName: String): String

    fun getSkinResourcePath(context: Context, skinName: String, resId: Int): String
}
