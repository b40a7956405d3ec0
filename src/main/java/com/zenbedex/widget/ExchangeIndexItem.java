/*
 * Shows one exchange index as four text views inflated from a layout: name, value, change amount
 * and change rate. The constructor takes the name from a styled attribute and sets default colors.
 * Setters update single fields, and setIndexValueColor recolors the three numeric views together.
 * highlight flashes the background through a color and back, then restores the selector drawable
 * when the animation ends or is cancelled.
 */
package com.zenbedex.widget;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedex.R;

public class ExchangeIndexItem extends LinearLayout
{
	private final TextView nameView;
	private final TextView valueView;
	private final TextView changeValueView;
	private final TextView changeRateView;

	public ExchangeIndexItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Inflating into this must come before the lookups, because the finds return children of
		// this layout.
		LayoutInflater.from(context).inflate(R.layout.view_exchange_index, this);
		nameView = (TextView) findViewById(R.id.index_name);
		valueView = (TextView) findViewById(R.id.index_value);
		changeValueView = (TextView) findViewById(R.id.change_value);
		changeRateView = (TextView) findViewById(R.id.change_rate);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.IndexTextView);
		String name = a.getString(3);
		a.recycle();
		nameView.setText(name);
		nameView.setTextColor(context.getResources().getColor(R.color.st_text_minor_common_white));
		valueView.setTextColor(context.getResources().getColor(R.color.text_common_stock_gray));
		changeValueView.setTextColor(context.getResources().getColor(R.color.text_common_stock_gray));
		changeRateView.setTextColor(context.getResources().getColor(R.color.text_common_stock_gray));
	}

	public void highlight(int color)
	{
		// Keyframes go transparent, then the given color, then transparent. ArgbEvaluator blends
		// each channel separately, where plain int interpolation would mix the packed ARGB values
		// as one number.
		ObjectAnimator color_anim = ObjectAnimator.ofInt(this,
				"backgroundColor", new int[]
				{ 0, color, 0 });
		color_anim.setInterpolator(new DecelerateInterpolator());
		color_anim.setDuration(1000);

		color_anim.setRepeatCount(0);
		color_anim.setRepeatMode(ValueAnimator.REVERSE);
		color_anim.setEvaluator(new ArgbEvaluator());
		color_anim.start();
		color_anim.addListener(new Animator.AnimatorListener()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				// The animation leaves a plain color background, so restoring the selector brings
				// back its state-dependent drawing.
				ExchangeIndexItem.this.setBackground(ExchangeIndexItem.this.getContext().getResources().getDrawable(R.drawable.view_bg_color_selector));
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{
				ExchangeIndexItem.this.setBackground(ExchangeIndexItem.this.getContext().getResources().getDrawable(R.drawable.view_bg_color_selector));
			}
		});
	}

	/**
	 * Returns whatever text the change-value view shows, as last set by setIndexFloat.
	 */
	public String getIndexFloat()
	{
		return changeValueView.getText().toString();
	}

	public void setIndexChangeRate(String text)
	{
		changeRateView.setText(text);
	}

	public void setIndexFloat(String text)
	{
		changeValueView.setText(text);
	}

	public void setIndexName(String text)
	{
		nameView.setText(text);
		// Names longer than eight characters, for example nine, drop to 10sp, and nothing here
		// restores the size for a later shorter name. A null text passes setText but then throws
		// NullPointerException on length().
		if (text.length() > 8)
		{
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
	}

	public void setIndexNameColor(int color)
	{
		nameView.setTextColor(color);
	}

	public void setIndexValue(String text)
	{
		valueView.setText(text);
	}

	/**
	 * The name view is left out and keeps its own color.
	 */
	public void setIndexValueColor(int color)
	{
		valueView.setTextColor(color);
		changeValueView.setTextColor(color);
		changeRateView.setTextColor(color);
	}
}
