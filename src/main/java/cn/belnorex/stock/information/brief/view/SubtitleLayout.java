/*
 * Back-button header bar that inflates its own layout into itself, exposes the title and subtitle
 * TextViews, and fills them from the slMainTitle and slSubTitle XML attributes; the setters let
 * code replace either text later by string resource or CharSequence.
 */
package cn.belnorex.stock.information.brief.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import res.R;

public class SubtitleLayout extends FrameLayout {

  public final TextView titleView;
  public final TextView subtitleView;

  public SubtitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SubtitleLayout(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.layout_stock_subtitle, this);
    titleView = findViewById(R.id.title);
    subtitleView = findViewById(R.id.subtitle);
    findViewById(R.id.btnBack).setOnClickListener(this::onBackClick);
    // getString yields null for an attribute left out of the XML, and setText treats null as empty
    // text, so an omitted title shows blank.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubtitleLayout);
    String mainTitle = typedArray.getString(R.styleable.SubtitleLayout_slMainTitle);
    String subtitle = typedArray.getString(R.styleable.SubtitleLayout_slSubTitle);
    setMainTitle(mainTitle);
    setSubtitle(subtitle);
    // Recycled only after both strings are read; the TypedArray must not be used after this call.
    typedArray.recycle();
  }

  public final void onBackClick(View view) {
    // Finishes only when the view's context is itself an Activity; with any other context the
    // click does nothing.
    if (getContext() instanceof Activity) {
      ((Activity) getContext()).finish();
    }
  }

  public void setMainTitle(@StringRes int resId) {
    titleView.setText(resId);
  }

  public void setMainTitle(CharSequence title) {
    titleView.setText(title);
  }

  public void setSubtitle(@StringRes int resId) {
    subtitleView.setText(resId);
  }

  public void setSubtitle(CharSequence subtitle) {
    subtitleView.setText(subtitle);
  }
}
