/*
 * Builds a circle or rounded-rectangle mask for the masked image base class, so the drawable stays
 * visible only inside that shape. Corner radii come from layout attributes or the setters. Any
 * change to the radii or to the view size drops the cached mask, so the next draw rebuilds it at
 * the current size.
 */
package cn.belnorex.ui.core.circularview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import cn.belnorex.ui.core.ResourceIds;

/**
 * 圆角，圆形裁剪的ImageView，展示的内容会被裁剪
 */
public class CircularImageView extends MaskedImage {


    public final int modeCircle   = 0;
    public final int modeRoundRect = 1;

    public float[] radii = null;
    /**
     * Fills the eight values that Path.addRoundRect expects: an x and y radius for each corner, in
     * clockwise order top-left, top-right, bottom-right, bottom-left. Each corner uses its one
     * radius for both values. The array is reused and refilled on every call, so the current
     * fields are always read.
     */
    private float[] getRadiusArray(){
        if(radii == null){
            radii = new float[8];
        }
        this.radii[0] = this.topLeftRadius;
        this.radii[1] = this.topLeftRadius;

        this.radii[2] = this.topRightRadius;
        this.radii[3] = this.topRightRadius;

        this.radii[4] = this.bottomRightRadius;
        this.radii[5] = this.bottomRightRadius;
        
        this.radii[6] = this.bottomLeftRadius;
        this.radii[7] = this.bottomLeftRadius;

        return radii;
    }



    /**
     * 展示为圆角矩形还是圆形
     */
    public int shape = 0;

    public int topLeftRadius,topRightRadius,bottomLeftRadius,bottomRightRadius;

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceIds.CircularImageView);
        shape = a.getInt(ResourceIds.CircularImageView_shape,  shape);
        // The shared radius is first applied to all four corners. Each per-corner attribute then
        // defaults to that value, so only corners set explicitly override it. For example, radius
        // 16px with topLeftRadius 0 gives a square top-left corner and three rounded ones.
        setRadius(a.getDimensionPixelSize(ResourceIds.CircularImageView_radius, this.topLeftRadius));
        this.topLeftRadius = a.getDimensionPixelSize(ResourceIds.CircularImageView_topLeftRadius, this.topLeftRadius);
        this.topRightRadius = a.getDimensionPixelSize(ResourceIds.CircularImageView_topRightRadius, this.topRightRadius);
        this.bottomLeftRadius =   a.getDimensionPixelSize(ResourceIds.CircularImageView_bottomLeftRadius,this.bottomLeftRadius);
        this.bottomRightRadius = a.getDimensionPixelSize(ResourceIds.CircularImageView_bottomRightRadius,this.bottomRightRadius);

        a.recycle();
    }

    @Override
    public Bitmap createMask() {
        final Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(mask);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);

        // Opaque black marks the area that is kept and the rest of the bitmap stays transparent. A
        // shape value other than these two modes leaves the whole mask transparent.
        if(shape == modeCircle){ //圆形
            drawCircle(canvas, paint);
            return mask;
        }
        if(shape == modeRoundRect){ //圆角矩形
            drawRoundRect(canvas,paint);
        }
        return mask;
    }

    /**
     * 画圆形
     */
    public final void drawCircle(Canvas canvas,Paint paint){
        // The oval fills the full view bounds, so a view that is not square gets an ellipse.
        final RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawOval(rectF, paint);
    }

    /**
     * 画圆角矩形
     */
    public final void drawRoundRect(Canvas canvas,Paint paint){
        Path roundRectPath = new Path();
        float width = getWidth();
        float height = getHeight();
        roundRectPath.addRoundRect(new RectF(0f, 0f, width, height),getRadiusArray(), Path.Direction.CW);
        canvas.drawPath(roundRectPath, paint);
    }

    public void setRadii(int topLeft,int topRight,int bottomLeft,int bottomRight){
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomLeftRadius = bottomLeft;
        this.bottomRightRadius = bottomRight;
        // Dropping the cached mask and invalidating makes the next draw rebuild it with the new
        // corners.
        this.radii = null;
        recycleMask();
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int ow, final int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // The cached mask was built at the old size, so it is released and rebuilt on the next
        // draw.
        recycleMask();
    }


    public void setRadius(int radius){
        setRadii(radius,radius,radius,radius);
    }

}
