/*
 * Builds an option row by inflating a layout into this frame and binding five of its children: an
 * icon, a title, a subtitle, a hint text and a hint icon. The constructor reads their initial
 * content from XML attributes. The setters replace each one later, either by resource id or by
 * value.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.resources.StyleableAttrs;
import app.skin.view.SkinFrameLayout;

public class PersonalCenterOptionItemLayout
        extends SkinFrameLayout {

    /**
     * Final and set once in the constructor; the inflated layout must contain each id, otherwise
     * the field stays null and the first call that uses it throws a NullPointerException.
     */
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subTitleView;
    public final TextView hintView;
    public final ImageView hintIconView;

    public PersonalCenterOptionItemLayout(
            Context context, AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public PersonalCenterOptionItemLayout(
            Context context, AttributeSet attrs, int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views as children, which has to happen
        // before the findViewById lookups below.
        View.inflate(
                context,
                ResourceIds2.layoutPersonalCenterOptionItem,
                this
        );

        iconView = findViewById(ResourceIds.optionIcon);
        titleView = findViewById(ResourceIds.optionTitle);
        subTitleView = findViewById(ResourceIds.optionSubTitle);
        hintView = findViewById(ResourceIds.optionHint);
        hintIconView = findViewById(ResourceIds.optionHintIcon);

        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(
                attrs,
                StyleableAttrs.PersonalCenterOptionItemLayout
        );
        // An attribute left out of the XML yields null, so the matching view is given no image or
        // no text rather than keeping content from the inflated layout.
        iconView.setImageDrawable(array.getDrawable(StyleableAttrs.icon));
        titleView.setText(array.getString(StyleableAttrs.title));
        subTitleView.setText(array.getString(StyleableAttrs.subTitle));
        hintView.setText(array.getString(StyleableAttrs.hintText));
        hintIconView.setImageDrawable(array.getDrawable(StyleableAttrs.hintIcon));
        // The TypedArray is returned for reuse here and must not be read after this line.
        array.recycle();
    }

    private void setHintIcon(
            @DrawableRes int iconRes
    ) {
        hintIconView.setImageResource(iconRes);
    }

    private void setHintIconDrawable(Drawable iconDrawable) {
        hintIconView.setImageDrawable(iconDrawable);
    }

    /**
     * The resource-id overloads resolve the string or drawable through the view's resources, while
     * the String and Drawable overloads set the value directly.
     */
    public void setHint(@StringRes int hintRes) {
        hintView.setText(hintRes);
    }

    public void setHint(String hintStr) {
        hintView.setText(hintStr);
    }

    public void setIcon(@DrawableRes int iconRes) {
        iconView.setImageResource(iconRes);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        iconView.setImageDrawable(iconDrawable);
    }

    public void setSubTitleView(@StringRes int titleRes) {
        subTitleView.setText(titleRes);
    }

    public void setSubTitleView(String subTitleStr) {
        subTitleView.setText(subTitleStr);
    }

    public void setTitle(@StringRes int titleRes) {
        titleView.setText(titleRes);
    }

    public void setTitle(String titleStr) {
        titleView.setText(titleStr);
    }
}
