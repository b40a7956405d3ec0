/*
 * Builds a numeric field with a title and repeating decrease and increase buttons that step its
 * value. Each press reads the current text, with empty treated as 0, and picks a step from the
 * fixed unit or, when dynamic, from the listener. Amounts are first aligned to that step; the step
 * is then added or subtracted and the result clamped to one step below or max above. The value is
 * written back formatted with the listener's decimal places. Writing the text re-enables both
 * buttons through the watcher, after which clamping may disable one again.
 */
package com.zenbedex.widget.trade;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedex.R;

import java.math.BigDecimal;
import java.util.Locale;

public class OrderEditTextView extends LinearLayout {
    private RepeatingButton decreaseButton;
    private View divider;
    private RepeatingButton increaseButton;
    private TextChangeListener listener;
    private TextView titleView;
    private EditText valueEdit;
    /**
     * Step kept as a decimal string and parsed with BigDecimal on each press, so values like the
     * default 0.01 stay exact.
     */
    private String unit = "0.01";
    /**
     * Upper bound for increases; only its whole part is compared.
     */
    private Long max = Long.MAX_VALUE;
    /**
     * When true and a listener is set, the step comes from getDynamicStep instead of unit.
     */
    private boolean dynamicUnit = false;
    /**
     * When false, stepping leaves the buttons' enabled state alone; setBtnEnable sets this
     * together with the buttons.
     */
    private boolean buttonsEnabled = true;
    /**
     * Only amounts are aligned to the step before stepping; other values step from wherever they
     * are.
     */
    private boolean isAmount = false;

    private Context context;

    public OrderEditTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public OrderEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initViews();
    }

    /**
     * Rounds an amount down to a multiple of step. The step is tested by its whole part, so any
     * step below 1, such as 0.01, returns the value unchanged. Example: 257 with step 100 gives
     * 257 - 57 = 200, so an increase lands on 300.
     */
    private BigDecimal floorToStep(BigDecimal value, BigDecimal step) {
        if (step.longValue() == 0) {
            return value;
        } else {
            if (isAmount) {
                return value.subtract(value.remainder(step));
            } else {
                return value;
            }
        }
    }

    /**
     * Rounds an amount up to a multiple of step, testing the step exactly against zero. Example:
     * 257 with step 100 has remainder 57, giving 257 + 100 - 57 = 300, so a decrease lands on 200;
     * 300 stays 300.
     */
    private BigDecimal ceilToStep(BigDecimal value, BigDecimal step) {
        if (isAmount) {
            if (step.compareTo(BigDecimal.ZERO) != 0) {
                BigDecimal remainder = value.remainder(step);
                if (remainder.compareTo(BigDecimal.ZERO) != 0) {
                    return value.add(step).subtract(remainder);
                }
            }
        }
        return value;
    }


    private void increaseValue(String value) {
        BigDecimal unit;

        if (dynamicUnit && this.listener != null) {
            // The listener gets the current text and false for an increase, so the step may depend
            // on both value and direction.
            unit = new BigDecimal(this.listener.getDynamicStep(value, false));
        } else {
            unit = new BigDecimal(this.unit);
        }

        BigDecimal floorValue = floorToStep(new BigDecimal(value), unit);
        BigDecimal newValue = floorValue.add(unit);

        this.limitToMax(newValue);
    }

    private void decreaseValue(String value) {
        BigDecimal unit;

        if (dynamicUnit && listener != null) {
            unit = new BigDecimal(listener.getDynamicStep(value, true));
        } else {
            unit = new BigDecimal(this.unit);
        }

        BigDecimal ceiledValue = ceilToStep(new BigDecimal(value), unit);
        BigDecimal newValue = ceiledValue.subtract(unit);

        // A decrease never goes below one step: a result at or under the unit shows the unit
        // itself and disables the decrease button. Example with unit 1: 3 becomes 2; 2 becomes 1
        // and the button turns off.
        if (newValue.compareTo(unit) > 0) {
            setText(formatValue(newValue));
        } else {
            setText(formatValue(unit));
            if (buttonsEnabled) {
                decreaseButton.setEnabled(false);
            }
        }
    }

    /**
     * Ignores every event and returns 0 for both step and decimal places, so values format as
     * whole numbers and a dynamic step of 0 leaves them unchanged.
     */
    public static class EmptyTextChangeListener implements TextChangeListener {
        @Override
        public float getDynamicStep(String value, boolean isDecrease) {
            return 0;
        }

        @Override
        public int getDecimalPlaces(String value) {
            return 0;
        }

        @Override
        public void afterTextChanged2(Editable editable) {
        }

        @Override
        public void onTextChanged2(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void onFocusChanged(boolean isFocus) {
        }

        @Override
        public void beforeTextChanged2(CharSequence charSequence, int start, int before, int count) {
        }
    }

    /**
     * Values at or above max are replaced by max and, when stepping may change the buttons,
     * disable the increase button.
     */
    private void limitToMax(BigDecimal value) {
        BigDecimal maxBigDecimal = new BigDecimal(max.longValue());
        if (value.compareTo(maxBigDecimal) < 0) {
            setText(formatValue(value));
        } else {
            setText(formatValue(maxBigDecimal));
            if (buttonsEnabled) {
                increaseButton.setEnabled(false);
            }
        }
    }

    private void initViews() {
        View.inflate(context, R.layout.order_edit_text, this);
        titleView = (TextView) findViewById(R.id.name);
        divider = findViewById(R.id.edit_div);
        valueEdit = (EditText) findViewById(R.id.value);
        valueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (listener != null) {
                    listener.afterTextChanged2(editable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (listener != null) {
                    listener.beforeTextChanged2(charSequence, start, before, count);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any text change, including one written by the stepping code, re-enables both
                // buttons before clamping may disable one again.
                if (buttonsEnabled) {
                    decreaseButton.setEnabled(true);
                    increaseButton.setEnabled(true);
                }
                if (listener != null) {
                    listener.onTextChanged2(charSequence, start, before, count);
                }
            }
        });
        valueEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (listener != null) {
                    listener.onFocusChanged(isFocus);
                }
            }
        });
        decreaseButton = (RepeatingButton) findViewById(R.id.decrease);
        increaseButton = (RepeatingButton) findViewById(R.id.increase);
        // Each repeat tick and the release step the value once; the press itself does nothing, and
        // empty text counts as 0.
        increaseButton.setRepeatListener(new RepeatingButton.RepeatListener() {
            @Override
            public void onRepeat(RepeatingButton view, long duration, int repeatCount) {
                String value = TextUtils.isEmpty(getText()) ? "0" : getText();
                increaseValue(value);
            }

            @Override
            public void onPress(RepeatingButton button) {
            }

            @Override
            public void onRelease(RepeatingButton button) {
                String value = TextUtils.isEmpty(getText()) ? "0" : getText();
                increaseValue(value);
            }
        }, 200L);
        decreaseButton.setRepeatListener(new RepeatingButton.RepeatListener() {
            @Override
            public void onRepeat(RepeatingButton view, long duration, int repeatCount) {
                String value = TextUtils.isEmpty(getText()) ? "0" : getText();
                decreaseValue(value);
            }

            @Override
            public void onPress(RepeatingButton button) {
            }

            @Override
            public void onRelease(RepeatingButton button) {
                String value = TextUtils.isEmpty(getText()) ? "0" : getText();
                decreaseValue(value);
            }
        }, 200L);
    }

    /**
     * Positive decimal places format through double with Locale.US so the separator is always a
     * dot; otherwise the whole part is kept. Example: 1.5 gives "1.50" with 2 places and "1" with
     * none.
     */
    public String formatValue(BigDecimal value) {
        if (listener != null && listener.getDecimalPlaces(value.toString()) > 0) {
            return String.format(Locale.US, "%." + listener.getDecimalPlaces(value.toString()) + "f", value.doubleValue());
        } else {
            return String.valueOf(value.longValue());
        }
    }

    /**
     * Starting state for a fresh field: decrease off, increase on, and stepping allowed to toggle
     * the buttons again.
     */
    public void resetButtons() {
        decreaseButton.setEnabled(false);
        increaseButton.setEnabled(true);
        buttonsEnabled = true;
    }

    /**
     * Configures the field in one call; isDynamic chooses between unit and the listener's step,
     * and the listener also controls formatting.
     */
    public void setupEdit(String title, String hint, int inputType, String unit, long max, boolean isDynamic, TextChangeListener listener) {
        this.valueEdit.setInputType(inputType);
        this.titleView.setText(title);
        this.valueEdit.setHint(hint);
        this.unit = unit;
        this.max = max;
        this.dynamicUnit = isDynamic;
        this.listener = listener;
    }

    public void setRedStyle() {
        this.titleView.setTextColor(context.getResources().getColor(R.color.st_text_common_stock_red));
        this.divider.setBackgroundResource(R.color.st_text_common_stock_red);
    }

    public void setNormalStyle() {
        this.titleView.setTextColor(context.getResources().getColor(R.color.st_text_minor_common_white));
        this.divider.setBackgroundResource(R.color.st_bg_div_border_normal);
    }

    public String getText() {
        return valueEdit.getText().toString();
    }

    /**
     * Disabling also stops stepping and text changes from turning the buttons back on.
     */
    public void setBtnEnable(boolean enable) {
        this.decreaseButton.setEnabled(enable);
        this.increaseButton.setEnabled(enable);
        this.buttonsEnabled = enable;
    }

    public void setDynamicUnit(boolean dynamicUnit) {
        this.dynamicUnit = dynamicUnit;
    }

    public void setHintText(String hintStr) {
        this.valueEdit.setHint(hintStr);
    }

    public void setIsAmount(boolean isAmount) {
        this.isAmount = isAmount;
    }

    public void setMax(Long max) {
        this.max = max;
    }

    public void setMaxLength(int maxLength) {
        valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnlistener(TextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the cursor to the end after replacing the text; the change also runs the watcher and
     * reaches the listener.
     */
    public void setText(String text) {
        valueEdit.setText(text);
        valueEdit.setSelection(valueEdit.getText().length());
    }

    public void setTitle(String txt) {
        this.titleView.setText(txt);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Receives the field's text and focus events and supplies formatting precision and the dynamic
     * step for a value; isDecrease tells which button is asking.
     */
    public interface TextChangeListener {
        void afterTextChanged2(Editable editable);

        void beforeTextChanged2(CharSequence charSequence, int start, int before, int count);

        int getDecimalPlaces(String value);

        float getDynamicStep(String value, boolean isDecrease);

        void onFocusChanged(boolean isFocus);

        void onTextChanged2(CharSequence charSequence, int start, int before, int count);
    }
}
