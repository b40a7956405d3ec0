/*
 * Swaps framework, AndroidX and Material widget names met during layout inflation for skin-aware
 * subclasses built from the same context and attributes. createView tries the short-tag table only
 * for names without a dot, then the fully qualified table, and a name that neither table knows
 * yields null. Several short tags and their AppCompat full names map to the same skin class, so a
 * CheckBox and an AppCompatCheckBox both become SkinCompatCheckBox.
 */
package app.skin.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.skin.ViewInflater
import app.skin.view.SkinCompatBarLayout
import app.skin.view.SkinFrameLayout
import app.skin.view.SkinGridView
import app.skin.view.SkinLinearLayout
import app.skin.view.SkinListView
import app.skin.view.SkinProgressBar
import app.skin.view.SkinRadioGroup
import app.skin.view.SkinScrollView
import app.skin.view.SkinTabLayout
import app.skin.view.SkinView
import cn.belnorex.skin.widget.SkinCompatAutoCompleteTextView
import cn.belnorex.skin.widget.SkinCompatAutoScaleTextView
import cn.belnorex.skin.widget.SkinCompatButton
import cn.belnorex.skin.widget.SkinCompatCheckBox
import cn.belnorex.skin.widget.SkinCompatCheckedTextView
import cn.belnorex.skin.widget.SkinCompatConstraintLayout
import cn.belnorex.skin.widget.SkinCompatEditText
import cn.belnorex.skin.widget.SkinCompatImageButton
import cn.belnorex.skin.widget.SkinCompatImageView
import cn.belnorex.skin.widget.SkinCompatMultiAutoCompleteTextView
import cn.belnorex.skin.widget.SkinCompatNestedScrollView
import cn.belnorex.skin.widget.SkinCompatRadioButton
import cn.belnorex.skin.widget.SkinCompatRatingBar
import cn.belnorex.skin.widget.SkinCompatRecyclerView
import cn.belnorex.skin.widget.SkinCompatRelativeLayout
import cn.belnorex.skin.widget.SkinCompatSeekBar
import cn.belnorex.skin.widget.SkinCompatSpinner
import cn.belnorex.skin.widget.SkinCompatSwipeRefreshLayout
import cn.belnorex.skin.widget.SkinCompatTextView
import cn.belnorex.skin.widget.SkinCompatToolbar

/**
 * Implements the app's ViewInflater hook; it creates a new view instance on every matching call
 * and keeps no state.
 */
class SkinCompatViewInflater : ViewInflater {

    /**
     * For example, "TextView" has no dot, so the tag table returns a SkinCompatTextView.
     * "androidx.recyclerview.widget.RecyclerView" skips the tag table and matches the full-name
     * table. A dotless name missing from the tag table still reaches createViewByFullName, which
     * is keyed only on dotted names and so returns null.
     */
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        var view: View? = null
        // Dotted names skip the tag table, since every tag key is a bare class name.
        if (name.contains(".").not()) {
            view = createViewByTag(context, name, attrs)
        }
        if (view == null) {
            view = createViewByFullName(context, name, attrs)
        }
        return view
    }

    /**
     * Matches exact fully qualified class names only; subclasses or the same widget from another
     * package fall to else and return null.
     */
    fun createViewByFullName(context: Context, name: String, attrs: AttributeSet): View? {
        return when (name) {
            "androidx.constraintlayout.widget.ConstraintLayout" -> {
                SkinCompatConstraintLayout(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatImageView" -> {
                SkinCompatImageView(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatTextView" -> {
                // AppCompatTextView gets the auto-scaling skin text view, whereas the plain
                // TextView tag gets SkinCompatTextView.
                SkinCompatAutoScaleTextView(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatImageButton" -> {
                SkinCompatImageButton(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatButton" -> {
                SkinCompatButton(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatSpinner" -> {
                SkinCompatSpinner(context, attrs)
            }
            "com.google.android.material.bottomnavigation.BottomNavigationView" -> {
                // A layout's BottomNavigationView is built as SkinCompatBarLayout, a class
                // different from the one the layout declares.
                SkinCompatBarLayout(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatRadioButton" -> {
                SkinCompatRadioButton(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatSeekBar" -> {
                SkinCompatSeekBar(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatRatingBar" -> {
                SkinCompatRatingBar(context, attrs)
            }
            "androidx.appcompat.widget.Toolbar" -> {
                SkinCompatToolbar(context, attrs)
            }
            "androidx.swiperefreshlayout.widget.SwipeRefreshLayout" -> {
                SkinCompatSwipeRefreshLayout(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatCheckedTextView" -> {
                SkinCompatCheckedTextView(context, attrs)
            }
            "androidx.recyclerview.widget.RecyclerView" -> {
                SkinCompatRecyclerView(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatEditText" -> {
                SkinCompatEditText(context, attrs)
            }
            "androidx.core.widget.NestedScrollView" -> {
                SkinCompatNestedScrollView(context, attrs)
            }
            "androidx.appcompat.widget.AppCompatCheckBox" -> {
                SkinCompatCheckBox(context, attrs)
            }
            "com.google.android.material.tabs.TabLayout" -> {
                SkinTabLayout(context, attrs)
            }
            else -> null
        }
    }

    /**
     * Matches the bare tag names that layouts use for framework widgets; the match is exact and
     * case-sensitive.
     */
    fun createViewByTag(context: Context, name: String, attrs: AttributeSet): View? {

        return when (name) {
            "View" -> {
                // View, ScrollView, ProgressBar, RadioGroup, GridView, ListView, FrameLayout and
                // LinearLayout map to app.skin.view classes. The remaining tags map to cn.belnorex
                // skin widgets.
                SkinView(context, attrs)
            }
            "ScrollView" -> {
                SkinScrollView(context, attrs)
            }
            "ProgressBar" -> {
                SkinProgressBar(context, attrs)
            }
            "RadioGroup" -> {
                SkinRadioGroup(context, attrs)
            }
            "GridView" -> {
                SkinGridView(context, attrs)
            }
            "ListView" -> {
                SkinListView(context, attrs)
            }
            "CheckBox" -> {
                // This is the same class as the AppCompatCheckBox entry, so both spellings are
                // skinned the same way.
                SkinCompatCheckBox(context, attrs)
            }
            "AutoCompleteTextView" -> {
                SkinCompatAutoCompleteTextView(context, attrs)
            }
            "ImageView" -> {
                SkinCompatImageView(context, attrs)
            }
            "CheckedTextView" -> {
                SkinCompatCheckedTextView(context, attrs)
            }
            "RelativeLayout" -> {
                SkinCompatRelativeLayout(context, attrs)
            }
            "TextView" -> {
                SkinCompatTextView(context, attrs)
            }
            "ImageButton" -> {
                SkinCompatImageButton(context, attrs)
            }
            "Spinner" -> {
                SkinCompatSpinner(context, attrs)
            }
            "FrameLayout" -> {
                SkinFrameLayout(context, attrs)
            }
            "RatingBar" -> {
                SkinCompatRatingBar(context, attrs)
            }
            "LinearLayout" -> {
                SkinLinearLayout(context, attrs)
            }
            "SeekBar" -> {
                SkinCompatSeekBar(context, attrs)
            }
            "MultiAutoCompleteTextView" -> {
                SkinCompatMultiAutoCompleteTextView(context, attrs)
            }
            "EditText" -> {
                SkinCompatEditText(context, attrs)
            }
            "RadioButton" -> {
                SkinCompatRadioButton(context, attrs)
            }
            "Button" -> {
                // A widget not listed here or in the full-name table gets null from createView.
                SkinCompatButton(context, attrs)
            }
            else -> null
        }
    }
}
