/*
 * Text input for a short verification code that draws its own cells instead of the normal EditText
 * text: each typed character is centred over an underline and the remaining cells get empty
 * underlines. Input length is capped by a LengthFilter taken from the styleable, default 6, and
 * every text change copies the text into verifyCode, redraws, and reports it to the listener.
 * Sizes start from sp defaults that the styleable can override. onDraw lays out six cells.
 */
package com.zenbedex.widget.trade;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zenbedex.R;
import com.zenbedex.common.text.SimpleTextWatcher;

public class VerifyCodeView extends AppCompatEditText {

	private VerifyCodeListener codeListener;

	/**
	 * Mirror of the current text kept in step by the watcher; onDraw and getVerifyCodeStr read it
	 * instead of getText().
	 */
	String verifyCode = "";

	private Paint textPaint;

	private Paint linePaint;

	/**
	 * Computed on the first draw and cached; the value 0 is the signal that it has not been
	 * computed yet.
	 */
	private float cellWidth;

	private float cellSize = 24;

	private float cellGap = 10;

	private float textSize = 30;

	/**
	 * Cached like cellWidth: 0 means not yet computed.
	 */
	private float baselineY;

	public interface VerifyCodeListener {

		void onCodeChanged(String code);

	}

	public VerifyCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		// Defaults are converted from sp to pixels and truncated to whole pixels before the
		// attributes may replace them; 24sp at a scale of 2.0 gives 48.
		cellSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, cellSize, metrics);
		cellGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, cellGap, metrics);
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics);

		TypedArray array = context.getTheme().obtainStyledAttributes(attrs,//
				R.styleable.VerifyInputView, 0, 0);

		// Styleable indices used here: 0 cell size, 1 gap, 2 text size, 3 length limit.
		cellSize = array.getDimension(0, cellSize);
		cellGap = array.getDimension(1, cellGap);
		int verifyCodeLengthLimit = array.getInt(3, 6);
		textSize = array.getDimension(2, textSize);
		array.recycle();

		this.setFocusableInTouchMode(true);
		// 最大输入长度
		this.setFilters(//
		new InputFilter[] { new InputFilter.LengthFilter(verifyCodeLengthLimit) });

		// 文本变化时刷新UI
		this.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every edit, including setText from setVerifyCode, so verifyCode always
				// matches the field.
				verifyCode = s.toString();
				notifyCodeChanged();
			}
		});
	}

	/**
	 * 设置验证码监听回调
	 */
	public VerifyCodeView setVerifyCodeListener(@NonNull VerifyCodeListener listener) {
		this.codeListener = listener;
		return this;
	}

	public void notifyCodeChanged() {
		// 调用此方法刷新UI
		invalidate();
		if (codeListener != null)
			codeListener.onCodeChanged(getVerifyCodeStr());
	}

	/**
	 * 获取验证码
	 */
	public String getVerifyCodeStr() {
		return verifyCode;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Six cells share the width minus padding and five gaps: width 700, no padding and gap 30
		// give (700 − 150) / 6 ≈ 91.7 per cell.
		if (cellWidth == 0.0f)
			cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (5 * cellGap)) / 6;

		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		float fontHeight = fontMetrics.bottom - fontMetrics.top;

		// Centres the font box vertically: height 100, font height 40 and bottom 10 give 100 − 30
		// − 10 = 60, and the underlines sit 20 px lower at 80.
		if (baselineY == 0.0f)
			baselineY = getHeight() - (getHeight() - fontHeight) / 2.0f - fontMetrics.bottom;
		float textBaseLine = (int) baselineY;
		float lineY = (int) (baselineY + 20);

		char[] chars = getVerifyCodeStr().toCharArray();
		if(verifyCode.length() > 0){
			textPaint.setColor(getResources().getColor(R.color.text_common_label_black));
			linePaint.setStrokeWidth(10);

			for (int i = 0; i < chars.length; i++) {
				// Cell i starts at (cellWidth + cellGap) * i; the character goes at the cell
				// centre because the paint is centre-aligned.
				float x = cellWidth / 2.0f + (cellWidth + cellGap) * i;
				float startX = (cellWidth + cellGap) * i;

				canvas.drawText(chars, i, 1, x, textBaseLine, textPaint);
				// Once all six cells are filled, the last underline takes the highlight colour.
				if (i == 5)
					linePaint.setColor(getResources().getColor(R.color.st_bg_common_master_blue));
				else
					linePaint.setColor(getResources().getColor(R.color.div_trade_password_border));

				canvas.drawLine(startX, lineY, startX + cellWidth, lineY, linePaint);
			}
		}

		// draw the not typed line
		if(verifyCode.length()< 6){
			for (int i = verifyCode.length(); i < 6; i++) {
				float startX = (cellWidth + cellGap) * i;
				linePaint.setStrokeWidth(10);
				// The first empty cell, the next to be typed, is highlighted; later ones get the
				// border colour.
				if(i == chars.length)
					linePaint.setColor(getResources().getColor(R.color.st_bg_common_master_blue));
				else
					linePaint.setColor(getResources().getColor(R.color.div_trade_password_border));

				canvas.drawLine(startX, lineY, startX + cellWidth, lineY, linePaint);
			}
		}

	}

	public void setVerifyCode(String code) {
		// setText fires the watcher, which sets verifyCode to the given code and notifies the
		// listener.
		setText(code);

		invalidate();
	}
}
