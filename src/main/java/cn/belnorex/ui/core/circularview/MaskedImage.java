/*
 * Clips the drawable of an image view to a mask bitmap that a subclass supplies. The mask is
 * created lazily during drawing, kept in a field and reused until recycleMask releases it;
 * subclasses call that when the shape or size changes.
 */
package cn.belnorex.ui.core.circularview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.belnorex.logger.Logs;

/**
 * 用于给ImageView设置一个蒙板
 */
public abstract class MaskedImage extends AppCompatImageView {
    public Bitmap mask;
    public final Paint maskPaint = new Paint();

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maskPaint.setFilterBitmap(false);
        // DST_IN keeps the pixels already drawn only where the mask is opaque, scaling them by the
        // mask's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public abstract Bitmap createMask();

    public void recycleMask() {
        if (mask != null) {
            mask.recycle();
            mask = null;
        }
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        final int saveCount = canvas.getSaveCount();
        try {
            // The offscreen layer limits the DST_IN blend to the drawable's own pixels, so the
            // mask does not also erase what lies beneath the view.
            canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
            drawable.draw(canvas);

            // Check if we have to (re-)create the mask
            if (mask == null || mask.isRecycled()) {
                mask = createMask();
            }
            if (mask != null) {
                canvas.drawBitmap(mask, 0, 0, maskPaint);
            }
        } catch (Exception e) {
            Logs.info("Failed to draw masked image: " + e);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

}
