/*
 * Loads images into an ImageView with Glide, requests focus on an EditText through a posted task,
 * and shows or hides a TextView by its content. loadUrl shows a placeholder at once. A
 * RequestListener then sets either the loaded drawable or the error resource itself.
 */
package cn.belnorex.base.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import cn.belnorex.skin.content.res.SkinCompatResources

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun ImageView.loadResource(@DrawableRes resourceRes: Int) {
    Glide.with(context)
        .load(resourceRes)
        .into(this)
}

fun ImageView.loadUrl(
    url: String,
    @DrawableRes errorRes: Int,
    @DrawableRes placeholderRes: Int? = null
) {
    // With a placeholder, it is set at once and an empty url stops there; without one, an empty
    // url still goes to Glide.
    placeholderRes?.let {
        setImageResource(it)
        if (url.isEmpty()) {
            return
        }
    }
    Glide.with(context)
        .load(url)
        .apply {
            placeholderRes?.let {
                // The loading placeholder is resolved through SkinCompatResources rather than as a
                // plain resource id.
                placeholder(SkinCompatResources.getDrawable(context, it))
            }
        }
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Sets the drawable directly and returns true, which tells Glide the listener
                // handled the result so the target is not updated by Glide.
                setImageDrawable(resource)
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning true marks the failure as handled, so the error resource set here is
                // what the view shows.
                setImageResource(errorRes)
                return true
            }
        })
        .into(this)
}

/** An image by url, with the placeholder shown while it loads and when it fails. */
fun ImageView.loadImage(url: String?, @DrawableRes placeholderRes: Int) = loadUrl(url.orEmpty(), placeholderRes, placeholderRes)

fun EditText.setDefaultRequestFocusEnable(enable: Boolean) {
    if (enable) {
        // Posting defers the focus request until the view's queue runs the task; when enable is
        // false nothing happens and focus is not cleared.
        post {
            requestFocusNow()
        }
    }
}

fun EditText.requestFocusIfEnabled(enable: Boolean) = setDefaultRequestFocusEnable(enable)

fun EditText.requestFocusNow() {
    requestFocus()
}

fun TextView.setTextOrHide(content: CharSequence?) {
    this.apply {
        // Null or empty content hides the view with GONE and leaves the old text in place; any
        // other content makes the view visible and sets the text.
        if (content.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            text = content
        }

    }
}
