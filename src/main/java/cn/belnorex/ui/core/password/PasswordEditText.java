/*
 * Base for the password fields: a CustomKeyboardEditText that caps its text at maxLength, keeps
 * the cursor at the end, and reports each change to a listener. readAttributes runs from each
 * constructor. It reads maxLength, the input type, visibility and mask character, then attaches a
 * TextWatcher that updates passwordLength, redraws and calls notifyPasswordChanged. Subclasses
 * draw their own cells from maxLength, passwordLength and getDisplayChar. Saved state wraps the
 * superclass state together with the text in a Bundle, and restore unpacks both.
 */
package cn.belnorex.ui.core.password;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import cn.belnorex.ui.core.ResourceIds;
import cn.belnorex.ui.core.keyboard.CustomKeyboardEditText;

import passwordview.GridPasswordView;
import passwordview.OnPasswordChangedListener;

public class PasswordEditText extends CustomKeyboardEditText implements GridPasswordView {
    /**
     * Default 6, replaced by the maxLength attribute, which also becomes the length filter.
     */
    public int maxLength = 6;
    /**
     * Number of characters entered, updated only in the text watcher; subclass draw loops run over
     * it.
     */
    public int passwordLength;
    /**
     * 0 means a numeric password, 1 a text password and 2 a web password.
     */
    public int passwordType = 0;
    public boolean passwordVisible = false;
    public String maskChar = "●";

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, ResourceIds.PasswordEditText, 0, 0);
        maxLength = ta.getInt(ResourceIds.PasswordEditText_maxLength, 6);
        passwordType = ta.getInt(ResourceIds.PasswordEditText_passwordType, 0);
        // Any value outside 0 to 2 falls back to the numeric type.
        if (passwordType < 0 || passwordType > 2) {
            passwordType = 0;
        }
        passwordVisible = ta.getBoolean(ResourceIds.PasswordEditText_passwordVisible, false);
        String displayChar = ta.getString(ResourceIds.PasswordEditText_maskChar);
        // getString returns null when the attribute is absent, which keeps the default mask
        // character.
        maskChar = displayChar == null ? maskChar : displayChar;
        ta.recycle();

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordLength = s.toString().length();
                invalidate();
                dispatchPasswordChanged(PasswordEditText.this);
            }
        };
        addTextChangedListener(textWatcher);
        // setFilters replaces existing filters; the length filter keeps the text at most maxLength
        // characters, which the draw loops and getDisplayChar rely on.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setPasswordType(passwordType);
    }

    public TextWatcher textWatcher;

    public OnPasswordChangedListener passwordChangedListener;

    public static void dispatchPasswordChanged(PasswordEditText passwordEditText) {
        passwordEditText.notifyPasswordChanged();
    }

    @Override
    public void toggleInput() {
        toggleKeyboard();
    }

    @Override
    public void requestInput() {
        // Focus is taken before the keyboard is shown, so that the keyboard types into this field.
        this.requestFocus();
        showKeyboard();
    }

    @Override
    public void clearPassword() {
        // Goes through the text watcher, so the listener receives an empty password.
        setText("");
    }

    public String getPassword() {
        return getText().toString();
    }

    public void setPassword(String password) {
        setText(password);
    }

    public View getView() {
        return this;
    }

    public String getDisplayChar(int index) {
        String c;
        if (passwordVisible) {
            // Shows the real character at index, which must be below the text length; otherwise it
            // shows the mask for every position.
            c = getText().toString().substring(index, index + 1);
        } else {
            c = maskChar;
        }
        return c;
    }

    public void setPasswordType(int type) {
        int newType;
        switch (type) {
            case 1:
                newType = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;
                break;
            case 2:
                newType = InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD | InputType.TYPE_CLASS_TEXT;
                break;
            default://数字
                newType = InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER;
                break;
        }
        // Case 1 maps to a text password, case 2 to a web password, and any other value to a
        // numeric password.
        setInputType(newType);
    }

    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        invalidate();
    }

    /**
     * Does nothing without a listener. With maxLength 6, typing the sixth character fires both
     * callbacks; deleting back to five fires only onPasswordChanged.
     */
    public final void notifyPasswordChanged() {
        if (passwordChangedListener != null) {

            String password = getPassword();
            passwordChangedListener.onPasswordChanged(password);
            if (password.length() == maxLength) {
                passwordChangedListener.onInputFinish(password);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Keys match onSaveInstanceState; unwrapping gives super its own state back, while a
            // non-Bundle state passes through unchanged.
            String password = bundle.getString("password");
            state = bundle.getParcelable("instanceState");
            setText(password);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putString("password", getText().toString());
        return bundle;
    }

    /**
     * 限制选择
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // A cursor or selection anywhere but the end is moved to the end. The resulting callback
        // then passes this check, so only the end position ever reaches super.
        if (selStart != getText().length()) {
            setSelection(length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Gaining focus also puts the cursor after the last character.
            this.setSelection(this.length());
        }
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.passwordChangedListener = listener;
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }
}
