/*
 * Inflates a TextView from a fixed toolbar layout and applies the stored text, a bold typeface and
 * an optional text appearance. The setters only store values, so they take effect when createView
 * runs after them.
 */
package ui.items;

import android.content.Context;
import android.graphics.Typeface;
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

/**
 * 简单加粗
 */
public class BoldTextItem extends ToolbarItem<TextView> {
    public String text = "";
    public Typeface typeface = Typeface.DEFAULT_BOLD;
    public @StyleRes
    int textStyle = 0;

    public BoldTextItem(@NonNull Context context) {
        super(context, 0, 2);
    }

    @Override
    public TextView createView(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(ResourceIds2.toolbarBoldTextItem, parent, false);
        TextView textView = (TextView) view;
        textView.setText(text);
        textView.setTypeface(typeface);
        // A value of 0 means no style. A style is applied last, after setTypeface, so it may
        // change what was set before it.
        if (textStyle != 0) {
            //noinspection deprecation
            textView.setTextAppearance(context, textStyle);
        }

        return textView;
    }

    @Nullable
    @Override
    public TextView getView() {
        return super.getView();
    }

    public BoldTextItem setTextRes(@StringRes int textRes) {
        text = context.getString(textRes);
        return this;
    }

    public BoldTextItem setText(String text) {
        this.text = text;
        return this;
    }
}
