/*
 * Inflates a RotateImageButton from a fixed toolbar layout, with the alignment given by the
 * caller. It sets the stored drawable only when one was supplied.
 */
package ui.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.resources.ResourceIds2;

import app.ui.titlesubtitle.ToolbarItem;

import cn.belnorex.ui.core.RotateImageButton;

public class ImageButtonItem extends ToolbarItem<RotateImageButton> {
    public @DrawableRes
    int imageRes = 0;

    public ImageButtonItem(Context context, int toolbarAlign) {
        super(context, 0, toolbarAlign);
    }

    @Override
    public RotateImageButton createView(@NonNull ViewGroup parent) {
        View view = LayoutInflater
                .from(context)
                .inflate(ResourceIds2.toolbarImageButton, parent, false);
        RotateImageButton button = (RotateImageButton) view;
        // 0 means no drawable was set, so the image from the layout is kept.
        if (imageRes != 0) {
            button.setImageResource(imageRes);
        }
        return button;
    }

    public ImageButtonItem setImageRes(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
        return this;
    }
}
