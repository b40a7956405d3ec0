/*
 * Builds a horizontal row from an inflated layout holding a check box and a text label, and sets
 * the box's initial checked state and the label's text from XML attributes. After the first layout
 * pass that gives the row a nonzero width, it widens the check box's touch area by 16 dp on every
 * side through a touch delegate on the row, so taps near the box also toggle it. Both child views
 * are public fields and are also returned by getters.
 */
package cn.belnorex.middleware.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.StyleableAttrs;
import app.resources.ViewIds;

public class AgreementCheckBoxLayout extends LinearLayout {
    public CheckBox checkBox;
    public TextView textView;

    public AgreementCheckBoxLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementCheckBoxLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setOrientation(HORIZONTAL);
        // The layout must be inflated into this view before the lookups below, or both
        // findViewById calls would return null.
        View.inflate(context, LayoutIds.layoutAgreementCheckBox, this);

        checkBox = findViewById(ViewIds.agreementCheckBox);
        textView = findViewById(ViewIds.agreementText);

        // defStyleRes is always 0 from the constructors, so defaults come only from defStyleAttr
        // or from the attributes themselves.
        final TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.AgreementCheckBoxLayout, defStyleAttr, defStyleRes);

        boolean checked = array.getBoolean(StyleableAttrs.AgreementCheckBoxLayout_checked, false);
        String text = array.getString(StyleableAttrs.AgreementCheckBoxLayout_text);

        // The array is recycled once both values are read; it must not be used after this.
        array.recycle();

        checkBox.setChecked(checked);
        textView.setText(text);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getTextView() {
        return textView;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        final int width = this.getWidth();
        // The null check installs the delegate only once. The width check skips passes before the
        // view has a size, when the check box hit rect would still be empty.
        if (width > 0 && getTouchDelegate() == null) {
            // 16 dp is converted with the system display metrics; at density 2.0 this gives 32 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, Resources.getSystem().getDisplayMetrics());

            Rect rect = new Rect();

            checkBox.getHitRect(rect);
            // A negative inset grows the rect outward, so a hit rect of (0,0,48,48) with 32 px
            // becomes (-32,-32,80,80). The rect is in this layout's coordinates, as the delegate
            // expects, and is captured once at this layout.
            rect.inset(-padding, -padding);

            setTouchDelegate(new TouchDelegate(rect, checkBox));
        }
    }
}
