package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple Resource implementation for {@link Drawable}s.
 */
public final class SimpleDrawableResource extends DrawableResource<Drawable> {

    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * Wraps the given Drawable in a Resource. If the Drawable is null, returns
     * null. If the Drawable is not null, returns a non-null Resource.
     *
     * @param drawable The Drawable to wrap, or null.
     */
    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Assumes 4 bytes per pixel. An intrinsic size of 0 or -1 can make the product zero or
        // negative, so it is floored at 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    // Do nothing.
    @Override
    public void recycle() {
    }
}
