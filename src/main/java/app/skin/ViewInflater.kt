/*
 * Builds a view from a tag name and attributes, returning null when it builds none.
 */
package app.skin

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface ViewInflater {
    fun createView(context: Context, name: String, attrs: AttributeSet): View?
}
