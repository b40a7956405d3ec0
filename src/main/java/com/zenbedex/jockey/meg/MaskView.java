/*
 * Draws a translucent dim layer over the whole view except a rounded rectangle, and outlines that
 * hole with a dashed stroke. The hole's inset from each edge comes from four dimension attributes
 * or, when the first is zero, from fixed dp defaults. onLayout turns those insets into maskRect,
 * which onDraw then uses. The camera screens call the two public geometry methods to crop preview
 * frames to the hole: getPercentRectF gives maskRect as fractions of the view size, and
 * computeRect maps the insets onto a frame whose axes are a quarter turn from the view's. Both
 * divide by the view's size, so both need a finished layout.
 */
package com.zenbedex.jockey.meg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.reportlibrary.RDLog;

public class MaskView extends View {

    /**
     * Fill for everything outside the hole: black with alpha 0xa0, which is 160 of 255.
     */
    private int maskColor = 0xa0000000;

    private final int defaultColor = Color.parseColor("#499EF0");

    /**
     * dpToPx can call getResources here because field initializers run after the View constructor.
     * The result carries a +0.5 px offset, so 1.5 dp at density 2 gives 3.5 px.
     */
    private float strokeWidth = dpToPx(1.5f);

    /**
     * Used as raw pixels for both corner radii, with no density scaling.
     */
    private float cornerRadius = 9.6f;

    private int color = defaultColor;

    /**
     * initPaint replaces this instance in the constructor, before any drawing.
     */
    private Paint paint = new Paint();

    private Path path = new Path();

    //indicate left,top,right,bottom insets
    private RectF insets;

    private RectF viewRect = new RectF();

    private RectF maskRect = new RectF();

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    private float dpToPx(float dp) {
        return getResources().getDisplayMetrics().density * dp + .5f;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        // Dashes are 20 px on and 5 px off, with the pattern shifted by 5 px.
        paint.setPathEffect(new DashPathEffect(new float[]{20, 5}, 5));
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaskView, defStyleAttr, 0);
        float left = arr.getDimension(0, 0);
        // A zero left dimension, whether unset or set to 0, selects the dp defaults for all four
        // sides and skips the other three attributes.
        if (Float.compare(left, 0f) == 0) {
            insets = new RectF(dpToPx(87f), dpToPx(62f), dpToPx(131f), dpToPx(30f));
            arr.recycle();
            return;
        }

        float top = arr.getDimension(1, 0);
        float right = arr.getDimension(2, 0);
        float bottom = arr.getDimension(3, 0);
        insets = new RectF(left, top, right, bottom);
        arr.recycle();
    }

    public Rect computeRect(int width, int height) {
        Rect rect = new Rect(0, 0, width, height);

        RectF mRect = new RectF(insets);
        // The left inset feeds the frame's bottom edge, so shrinking it by 10 dp pushes that edge
        // further out than the hole reaches.
        mRect.left -= dpToPx(10f);

        // The frame's axes are a quarter turn from the view's. Example: mRect top 100, right 200,
        // bottom 50 and left 150, a 1000x2000 view and a 1280x720 frame. Then left = 1280*100/2000
        // = 64, top = 720*200/1000 = 144, right = 1280 - 1280*50/2000 = 1248 and bottom = 720 -
        // 720*150/1000 = 612.
        rect.left = (int) (rect.width() * (mRect.top / getHeight()));
        rect.top = (int) (rect.height() * (mRect.right / getWidth()));
        rect.right -= (int) (width * (mRect.bottom / getHeight()));
        rect.bottom -= (int) (height * (mRect.left / getWidth()));
        return rect;
    }

    public void setMaskColor(int color) {
        // -1 means reset to defaultColor, so opaque white, which has the same int value, can't be
        // chosen. The colour goes to the dashed outline paint, not to the dim fill.
        if (color == -1) {
            color = defaultColor;
        }
        this.color = color;
        paint.setColor(this.color);
        invalidate();
    }

    public RectF getPercentRectF() {
        RectF r = new RectF();
        // Example: a 1000x500 view with maskRect (100, 50, 900, 450) gives (0.1, 0.1, 0.9, 0.9).
        r.left = maskRect.left / getWidth();
        r.top = maskRect.top / getHeight();
        r.right = maskRect.right / getWidth();
        r.bottom = maskRect.bottom / getHeight();
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is rebuilt from maskRect on each draw, so it follows the latest layout and
        // never accumulates earlier shapes.
        path.reset();

        // This one path is both the region cut out of the dim layer and the outline stroked
        // afterwards.
        path.addRoundRect(maskRect, cornerRadius, cornerRadius, Path.Direction.CCW);

        //cut the area defined in maskRect,not visible;
        //we can see the transparent area
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        //add transparent color.
        canvas.drawColor(maskColor);

        //draw guide lines;
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewRect.left = left;
        viewRect.top = top;
        viewRect.right = right;
        viewRect.bottom = bottom;

        RDLog.i("left=" + left + ",top=" + top + ",right=" + right + ",bottom=" + bottom);

        // The layout bounds are in the parent's coordinates, so maskRect is too. getPercentRectF
        // divides maskRect by this view's own width and height.
        maskRect.left = left + insets.left;
        maskRect.top = top + insets.top;
        maskRect.right = right - insets.right;
        maskRect.bottom = bottom - insets.bottom;
    }

}
