/*
 * Holds one option's selected state, title, background resource and click listener.
 */
package app.widget.model

import android.view.View

class OptionItem(
    val isSelected: Boolean,
    val title: String,
    val bgRes: Int,
    val clickListener: View.OnClickListener
)
