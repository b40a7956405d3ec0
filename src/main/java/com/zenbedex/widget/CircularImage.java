/*
 * Draws a black oval or rounded rectangle, sized to the view, onto a new transparent bitmap and
 * returns it from createShapeBitmap, which overrides the ShapedImageView method. Corner radii come
 * from styled attributes or the setters and are kept in four fields. setCornerRadii and size
 * changes call refreshShape so the shape is redone with current values. The fields are copied into
 * an eight-float array only when a rounded rectangle is drawn.
 */
package com.zenbedex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zenbedex.R;

public class CircularImage extends ShapedImageView
{
	private final int shapeOval = 0;
	private final int shapeRoundRect = 1;
	private float[] radii = null;
	/**
	 * Picks which drawing branch createShapeBitmap takes; the oval is the default.
	 */
	private int shape = shapeOval;
	private int topLeftRadius;
	private int topRightRadius;
	private int bottomLeftRadius;
	private int bottomRightRadius;

	public CircularImage(Context context)
	{
		this(context, null);
	}

	public CircularImage(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CircularImage(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		TypedArray arr = context.obtainStyledAttributes(attrs,
				R.styleable.CircularImage);
		shape = arr.getInt(5, shapeOval);
		// All four corners are set from the uniform attribute first, and the per-corner reads
		// below use that value as their default, so a per-corner attribute overrides only its own
		// corner. Example: a uniform 8px with only index 3 set to 2px gives top-left 2 and the
		// other three 8.
		setRadius(arr.getDimensionPixelSize(0,
				topLeftRadius));
		topLeftRadius = arr.getDimensionPixelSize(3,
				topLeftRadius);
		topRightRadius = arr.getDimensionPixelSize(4,
				topRightRadius);
		bottomLeftRadius = arr.getDimensionPixelSize(1,
				bottomLeftRadius);
		bottomRightRadius = arr.getDimensionPixelSize(2,
				bottomRightRadius);
		arr.recycle();
	}

	private void drawRoundRect(Canvas canvas, Paint paint)
	{
		Path path = new Path();
		path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
				getRadiusArray(), Path.Direction.CW);
		canvas.drawPath(path, paint);
	}

	private void drawCircle(Canvas canvas, Paint paint)
	{
		canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);
	}

	/**
	 * Fills x/y radius pairs in Path's corner order: top-left, top-right, bottom-right,
	 * bottom-left. The array is reused and refilled on every call, so it always matches the
	 * current fields.
	 */
	private float[] getRadiusArray()
	{
		if (radii == null)
		{
			radii = new float[8];
		}
		radii[0] = topLeftRadius;
		radii[1] = topLeftRadius;
		radii[2] = topRightRadius;
		radii[3] = topRightRadius;
		radii[4] = bottomRightRadius;
		radii[5] = bottomRightRadius;
		radii[6] = bottomLeftRadius;
		radii[7] = bottomLeftRadius;
		return radii;
	}

	@Override
	public Bitmap createShapeBitmap()
	{
		Bitmap bitmap;
		// The view needs a nonzero width and height here, since createBitmap rejects zero
		// dimensions.
		bitmap = Bitmap
				.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		// Any shape value other than the two constants draws nothing and leaves a fully
		// transparent bitmap.
		if (shape == shapeOval)
			drawCircle(canvas, paint);
		else if (shape == shapeRoundRect)
			drawRoundRect(canvas, paint);
		return bitmap;
	}

	public void setCornerRadii(int topLeft, int topRight, int bottomLeft,
			int bottomRight)
	{
		this.topLeftRadius = topLeft;
		this.topRightRadius = topRight;
		this.bottomLeftRadius = bottomLeft;
		this.bottomRightRadius = bottomRight;
		radii = null;
		refreshShape();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		refreshShape();
	}

	public void setRadius(int radius)
	{
		setCornerRadii(radius, radius, radius, radius);
	}
}
