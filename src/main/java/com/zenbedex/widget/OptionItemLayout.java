/*
 * A row of icon, title and hint, inflated into itself from item_icon_text_forward. XML attributes
 * fill the three views at construction, and the public setters overwrite them later, e.g. with a
 * fetched drawable or title.
 */
package com.zenbedex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedex.R;

public class OptionItemLayout extends RelativeLayout {

  private final ImageView iconView;
  private final TextView titleView;
  private final TextView hintView;

  public OptionItemLayout(Context context) {
    this(context, null);
  }

  public OptionItemLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OptionItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    inflate(context, R.layout.item_icon_text_forward, this);

    iconView = (ImageView) findViewById(R.id.icon);
    titleView = (TextView) findViewById(R.id.title);
    hintView = (TextView) findViewById(R.id.hint);

    applyAttributes(context, attrs);
  }

  private void applyAttributes(Context context, AttributeSet attrs) {
    // Attributes are read by raw index: 0 is the hint, 1 the icon and 2 the title, matching the
    // generated styleable order. Absent attributes pass null, leaving the view empty.
    TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.OptionItemLayout);
    iconView.setImageDrawable(arr.getDrawable(1));
    titleView.setText(arr.getString(2));
    hintView.setText(arr.getString(0));
    arr.recycle();
  }

  public void setHint(@StringRes int hintResId) {
    hintView.setText(hintResId);
  }

  public void setHint(String text) {
    hintView.setText(text);
  }

  public void setIcon(@DrawableRes int iconResId) {
    iconView.setImageResource(iconResId);
  }

  public void setIconDrawable(Drawable dr) {
    iconView.setImageDrawable(dr);
  }

  public void setTitle(@StringRes int titleResId) {
    titleView.setText(titleResId);
  }

  public void setTitle(String text) {
    titleView.setText(text);
  }
}
