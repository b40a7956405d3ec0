/*
 * Builds a title bar with a back or close button, optional left and right text, a center title and
 * a divider, all inflated from one layout. The constructor reads attributes first, then inflates
 * and wires both left controls to finish the hosting Activity. It then applies the style chosen by
 * number, so each style method can adjust the views already looked up. Later setters change texts
 * and listeners, and setStyle reapplies a style on demand.
 */
package com.zenbedex.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedex.R;

public class GuideTitle extends RelativeLayout
{
	/*
	 * View
	 */
	private ImageView cancelButton;
	private final TextView cancelText;
	private TextView rightTitleView;
	private TextView centerTitleView;
	private View divideView;

	/*
	 * Style
	 */
	private int style;
	private String centerTitleText;
	private String rightTitleText;
	private String leftTitleText;

	/**
	 * Casts the stored context, so the default left action works only when the view was created
	 * with an Activity context; any other context throws ClassCastException on click.
	 */
	private View.OnClickListener finishListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			((Activity) context).finish();
		}
	};
	Context context;

	public GuideTitle(Context context)
	{
		this(context, null);
	}

	public GuideTitle(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		// With no attributes, style stays at the field default 0, so the one-argument constructor
		// gets the back-only look. Its center title is null, which TextView shows as empty.
		readAttributes(attrs);
		inflate(context, R.layout.view_register_login_title, this);
		cancelButton = (ImageView) findViewById(R.id.cancel);
		cancelText = (TextView) findViewById(R.id.cancel_tv);
		cancelButton.setOnClickListener(finishListener);
		cancelText.setOnClickListener(finishListener);
		rightTitleView = (TextView) findViewById(R.id.right_title);
		centerTitleView = (TextView) findViewById(R.id.center_title);
		divideView = findViewById(R.id.divide);
		applyStyle();
		centerTitleView.setText(centerTitleText);
		// Replaces the layout's own left text only when the attribute was given.
		if (leftTitleText != null)
		{
			cancelText.setText(leftTitleText);
		}
	}

	private void readAttributes(AttributeSet attrs)
	{
		if (null == attrs)
		{
			return;
		}
		TypedArray a = this.getContext().obtainStyledAttributes(attrs,
				R.styleable.RegisterAndGoBackTitle);
		if (null != a)
		{
			// When attributes exist but no style is set, style 2, the plain back button, is used.
			style = a.getInt(3, 2);
			centerTitleText = a
					.getString(0);
			rightTitleText = a
					.getString(2);
			leftTitleText = a
					.getString(1);
			a.recycle();
		}
	}

	/**
	 * Each style method sets only the views it names, so switching styles later keeps visibility
	 * or colors left by an earlier style. Values outside 0 to 4 change nothing.
	 */
	private void applyStyle()
	{
		switch (style)
		{
		case 0:
			applyStyleBackOnly();
			break;
		case 1:
			applyStyleCancel();
			break;
		case 2:
			applyStyleBack();
			break;
		case 3:
			applyStyleRightText();
			break;
		case 4:
			applyStyleWithDivider();
			break;
		default:
			break;
		}
	}

	private void applyStyleWithDivider()
	{
		divideView.setVisibility(View.VISIBLE);
		cancelButton.setImageResource(R.drawable.btn_backwards_black);
	}

	private void applyStyleBackOnly()
	{
		rightTitleView.setVisibility(View.GONE);
		cancelButton.setImageResource(R.drawable.btn_backwards_black);
		centerTitleView.setTextColor(getResources().getColor(R.color.st_text_master_common_white));
		setBackgroundColor(getResources().getColor(R.color.st_bg_common_top));
	}

	private void applyStyleCancel()
	{
		rightTitleView.setVisibility(View.GONE);
		cancelText.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.GONE);
		centerTitleView.setTextColor(getResources().getColor(R.color.st_text_master_common_white));
		setBackgroundColor(getResources().getColor(R.color.st_bg_common_top));
	}

	private void applyStyleRightText()
	{
		rightTitleView.setVisibility(View.VISIBLE);
		rightTitleView.setText(rightTitleText);
		cancelButton.setImageResource(R.drawable.guide_close_selector);
	}

	private void applyStyleBack()
	{
		rightTitleView.setVisibility(View.GONE);
		cancelButton.setImageResource(R.drawable.guide_back_selector);
	}

	public void showLeftText()
	{
		// INVISIBLE keeps the image's space in the layout, unlike the GONE that the cancel style
		// sets.
		cancelButton.setVisibility(INVISIBLE);
		cancelText.setVisibility(VISIBLE);
	}

	public TextView getCenterTitle()
	{
		return centerTitleView;
	}

	public void setCenterTitle(final String title)
	{
		centerTitleText = title;
		centerTitleView.setText(title);
	}

	public void setLeftTitle(final String title)
	{
		leftTitleText = title;
		cancelText.setText(title);
	}

	/**
	 * Replaces the finish-on-click default on both the image and the text.
	 */
	public void setOnLeftClickListener(OnClickListener listener)
	{
		cancelButton.setOnClickListener(listener);
		cancelText.setOnClickListener(listener);
	}

	public void setOnRightClickListener(final OnClickListener listener)
	{
		// Ignored in every style except 3, the only one that shows the right text.
		if (3 == style)
		{
			rightTitleView.setOnClickListener(listener);
		}
	}

	/**
	 * right title
	 */
	public void setRightTextColor(int color)
	{
		rightTitleView.setTextColor(color);
	}

	public void setStyle(int style)
	{
		// Only 0 to 3 are accepted, so style 4, which shows the divider, can be set only through
		// attributes.
		if (style >= 0 && style <= 3)
		{
			this.style = style;
			applyStyle();
		}
	}

}
