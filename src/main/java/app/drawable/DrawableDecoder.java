/*
 * A Glide decoder that accepts every Drawable source and wraps it unchanged in a
 * SimpleDrawableResource, ignoring the requested width and height.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple {@link com.bumptech.glide.load.ResourceDecoder} that wraps any {@link Drawable} as it is.
 */
public class DrawableDecoder implements com.bumptech.glide.load.ResourceDecoder<Drawable, Drawable> {

    @Override
    @Nullable
    public Resource<Drawable> decode(
            @NonNull Drawable source, int width, int height, @NonNull com.bumptech.glide.load.Options options) {
        return SimpleDrawableResource.wrap(source);
    }

    /**
     * Always returning true means this decoder claims any Drawable, whatever the options.
     */
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull com.bumptech.glide.load.Options options) {
        return true;
    }
}
