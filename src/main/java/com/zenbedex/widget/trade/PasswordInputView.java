/*
 * Draws a password box as a row of cells with one filled dot per typed character; onDraw never
 * calls the base drawing, so the text itself is not shown. Default sizes are converted from sp to
 * pixels and may then be replaced by XML attributes. The style picks square cells with dividers,
 * outlined circles, or dots alone. A text watcher stores the current length and redraws, and
 * onDraw places dots by that length and the configured cell count.
 */
package com.zenbedex.widget.trade;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zenbedex.R;
import com.zenbedex.widget.keyboard.KeyboardEditText;

public class PasswordInputView extends KeyboardEditText {

    /**
     * Maps the integer attribute to a style; unknown values fall back to NONE, which draws dots
     * only.
     */
    private enum PasswordInputStyle {
        NONE(0),
        CIRCULAR(1),
        SQUARE(2);

        public final int value;

        PasswordInputStyle(int value) {
            this.value = value;
        }

        public static PasswordInputStyle fromValue(int value) {
            for (PasswordInputStyle mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return NONE;
        }
    }
    private int inputLength;
    private int borderColor = Color.parseColor("#b88845");
    private float borderWidth = 5;
    private float borderRadius = 0;
    private PasswordInputStyle inputStyle;
    /**
     * Number of cells; onDraw divides the width by it, so it has to stay above zero.
     */
    private int passwordLength = 6;
    private int passwordColor = Color.parseColor("#6e6e6e");
    private float passwordWidth = 7;
    private float passwordRadius = 3;
    private Paint passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF borderRect;
    private RectF innerRect;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Defaults are converted from sp and truncated to whole pixels before the attributes may
        // override them.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, borderWidth, metrics);
        borderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, borderRadius, metrics);
        passwordWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, passwordWidth, metrics);
        passwordRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, passwordRadius, metrics);

        // Indices are positions in the PasswordInputView styleable array; a missing attribute
        // keeps the converted default, and the style defaults to SQUARE.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PasswordInputView, 0, 0);
        borderColor = attributes.getColor(0, borderColor);          // 边框颜色
        borderWidth = attributes.getDimension(3, borderWidth);          // 边框宽度
        borderRadius = attributes.getDimension(1, borderRadius);          // 边框圆弧
        inputStyle = PasswordInputStyle.fromValue(attributes.getInt(2, PasswordInputStyle.SQUARE.value));        // 输入框风格
        passwordLength = attributes.getInt(5, passwordLength);              // 密码长度
        passwordColor = attributes.getColor(4, passwordColor);          // 密码颜色
        passwordWidth = attributes.getDimension(7, passwordWidth);             // 密码点宽度
        passwordRadius = attributes.getDimension(6, passwordRadius);             // 密码点半径
        attributes.recycle();

        // Runs only after the attributes are read, because it branches on inputStyle.
        updatePaints();
        // 密码点宽度设置
        passwordPaint.setStrokeWidth(passwordWidth);
        passwordPaint.setStyle(Paint.Style.FILL);                   // 密码点风格
        passwordPaint.setColor(passwordColor);                      // 密码点颜色

        // 监听输入内容
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is kept; the dots never reveal which characters were typed.
                inputLength = s.toString().length();
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        borderRect = new RectF(0, 0, 0, 0);         // 边框大小
        innerRect = new RectF(0, 0, 0, 0);          // 内框大小
    }

    // 更新边框画笔
    private void updatePaints() {
        // For CIRCULAR the stroke ends at 2 pixels as an outline; SQUARE keeps the paint's default
        // fill style, which onDraw relies on to build the frame.
        if (inputStyle == PasswordInputStyle.SQUARE) {
            borderPaint.setStrokeWidth(borderWidth);        // 边框宽度
            borderPaint.setColor(borderColor);              // 边框颜色
        } else if (inputStyle == PasswordInputStyle.CIRCULAR) {
            borderPaint.setStrokeWidth(passwordWidth);        // 边框宽度
            borderPaint.setStyle(Paint.Style.STROKE);       // 边框风格
            borderPaint.setStrokeWidth(2);                  // 边框宽度
            borderPaint.setAntiAlias(true);                 // 抗锯齿
            borderPaint.setColor(passwordColor);            // 边框颜色
        }
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public int getPasswordColor() {
        return passwordColor;
    }

    public int getPasswordLength() {
        return passwordLength;
    }

    public float getPasswordRadius() {
        return passwordRadius;
    }

    public float getPasswordWidth() {
        return passwordWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 600 and length 6 give itemWidth 100 and itemMiddleX 50, so dots sit at x
        // 50, 150, 250 and so on; height / 2 is integer division before becoming a float.
        int width = getWidth();
        int height = getHeight();

        //密码的Y坐标
        float passwordY = height / 2;// 默认居中显示
        // 每个密码框所占的长度
        int itemWidth = width / passwordLength;

        // 每个密码框所占的中间位置，后面会根据这个值画四边形和实心圆圈。
        float itemMiddleX = itemWidth / 2;

        if (inputStyle == PasswordInputStyle.SQUARE) {
            // 绘制方形边框
            borderRect.set(0, 0, width, height);
            borderPaint.setColor(borderColor);
            canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);

            // 绘制内边框(白色)
            innerRect.set(borderRect.left + 5, borderRect.top + 5, borderRect.right - 5, borderRect.bottom - 5);
            borderPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(innerRect, borderRadius, borderRadius, borderPaint);

            // 绘制分割线
            borderPaint.setColor(borderColor);
            // Dividers at i * width / passwordLength for i from 1 to length - 1 separate the cells
            // with a 3-pixel stroke.
            borderPaint.setStrokeWidth(3);
            for (int i = 1; i < passwordLength; i++) {
                float startX = (float) (width * i / passwordLength);        // 每个密码框的起始位置
                canvas.drawLine(startX, 0, startX, height, borderPaint);
            }
        } else if (inputStyle == PasswordInputStyle.CIRCULAR) {
            // 绘制框架
            for (int i = 0; i < passwordLength; i++) {
                float startX = (float) (width * i / passwordLength);
                // Each outline uses passwordWidth as its radius and is centred in its cell.
                canvas.drawCircle(startX + itemMiddleX, passwordY, passwordWidth, borderPaint);
            }
        }

        // 绘制密码
        for (int i = 0; i < inputLength; i++) {
            // Dots fill cells from the left, one per typed character, using passwordWidth as the
            // radius; width * i is computed in int, so positions are whole pixels.
            float startX = (float) (width * i / passwordLength);      // 每个密码框的起始位置
            canvas.drawCircle(startX + itemMiddleX, passwordY, passwordWidth, passwordPaint);
        }
    }
    /**
     * Each setter updates the field and, where onDraw reads the value from a paint, that paint
     * too, then redraws.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }
    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }
    public void setPasswordColor(int passwordColor) {
        this.passwordColor = passwordColor;
        passwordPaint.setColor(passwordColor);
        invalidate();
    }
    /**
     * Must stay above zero, as onDraw divides the width by it.
     */
    public void setPasswordLength(int passwordLength) {
        this.passwordLength = passwordLength;
        invalidate();
    }

    public void setPasswordRadius(float passwordRadius) {
        this.passwordRadius = passwordRadius;
        invalidate();
    }
    public void setPasswordWidth(float passwordWidth) {
        this.passwordWidth = passwordWidth;
        passwordPaint.setStrokeWidth(passwordWidth);
        invalidate();
    }
}
