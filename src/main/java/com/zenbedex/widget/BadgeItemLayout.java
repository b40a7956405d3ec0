/*
 * A vertical, centred item that shows an image able to carry a badge above a text label. The
 * image, badge state and text are read from XML attributes when the view is built, and the two
 * setters change the badge and the label afterwards.
 */
package com.zenbedex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.widget.badgeView.BadgeImageView;

/**
 * 徽章选项自定义View
 */

public class BadgeItemLayout extends LinearLayout {

    private final BadgeImageView badgeView;
    private final TextView textView;

    public BadgeItemLayout(Context context) {
        this(context, null);
    }

    public BadgeItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflates the item layout into this view, so the lookups below find the badge and text
        // children.
        inflate(context, R.layout.item_badge_view, this);

        badgeView = ((BadgeImageView) findViewById(R.id.badge));
        textView = ((TextView) findViewById(R.id.text));

        // Styleable indices: 0 image, 1 checked, 2 text
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BadgeItemLayout);
        // Absent attributes, including the null attrs from the one-argument constructor, fall back
        // to no badge, no drawable and no text.
        badgeView.setShowBadge(array.getBoolean(1, false));
        badgeView.setImageDrawable(array.getDrawable(0));
        textView.setText(array.getString(2));
        // A TypedArray must be recycled once it has been read.
        array.recycle();
    }

    public void setBadgeChecked(boolean checked) {
        badgeView.setShowBadge(checked);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
