/*
 * Inflates a TextView toolbar item and fills it with the stored text and enabled flag. It gives
 * the view the theme's borderless selectable background and applies a text appearance if one was
 * set. The fluent setters only store values, so they take effect on the next createView.
 */
package ui.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import app.resources.ResourceIds2;

import app.ui.titlesubtitle.ToolbarItem;

import cn.belnorex.utils.android.ResourceUtils;

public class TextItem extends ToolbarItem<TextView> {
    public String text = "";
    public @StyleRes
    int textStyle = -1;
    public boolean enabled = true;

    public TextItem(Context context, int toolbarAlign) {
        super(context, 0, toolbarAlign);
    }

    private void applyRipple(TextView textView) {
        // Resolves the theme attribute through the view's own context, so the background follows
        // that view's theme.
        int rippleRes = ResourceUtils.resolveThemeResourceId(textView.getContext(), android.R.attr.selectableItemBackgroundBorderless);
        textView.setBackgroundResource(rippleRes);
    }

    @Override
    public TextView createView(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(ResourceIds2.toolbarTextItem, parent, false);
        TextView textView = (TextView) view;
        textView.setText(text);
        applyRipple(textView);
        textView.setEnabled(enabled);
        // -1 marks "no style" here, unlike the 0 used by BoldTextItem.
        if (textStyle != -1) {
            textView.setTextAppearance(textView.getContext(), textStyle);
        }
        return textView;
    }

    @Nullable
    @Override
    public TextView getView() {
        return super.getView();
    }

    public TextItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TextItem setTextRes(@StringRes int textRes) {
        text = context.getString(textRes);
        return this;
    }

    public TextItem setText(String text) {
        this.text = text;
        return this;
    }

    public TextItem setTextStyle(@StyleRes int tvStyle) {
        this.textStyle = tvStyle;
        return this;
    }
}
