/*
 * Keyboard view built from the number_keyboard layout that forwards each key event to the
 * InputConnection of a bound KeyboardEditText, or to the hosting Activity when none is bound.
 * bindToTextView picks a mode from the field's input type, and setInputMode relabels key index 9
 * for that mode. A skin check can swap the icon of key index 11.
 */
package com.zenbedex.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import androidx.annotation.DrawableRes;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.listener.KeyboardActionAdapter;
import com.zenbedex.core.base.BaseActivity;

import java.util.List;

/**
 * 键盘控件
 */

public class SuperKeyboard extends KeyboardView {

    private InputConnection inputConnection;
    private int currentInputMode;

    public SuperKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyboard();
    }

    private void initKeyboard() {
        if (isInEditMode())
            return;
        setPreviewEnabled(false);
        setKeyboard(new Keyboard(getContext(), R.xml.number_keyboard));
        setOnKeyboardActionListener(new KeyboardActionAdapter() {
            @Override
            public void onKeyEvent(KeyEvent key) {
                super.onKeyEvent(key);
                if (inputConnection != null) {
                    inputConnection.sendKeyEvent(key);//向输入框发送消息
                } else {
                    // With no bound connection and a context that is not an Activity, the key
                    // event is dropped.
                    if (SuperKeyboard.this.getContext() instanceof Activity)
                        ((Activity) SuperKeyboard.this.getContext()).dispatchKeyEvent(key);
                }
            }
        });
    }

    // 256: numeric, 512: decimal, 768: text
    private int modeForInputType(int inputType) {
        int mode = 0;

        // The numeric test runs first; types that match neither test, such as a signed number,
        // fall to the text mode.
        if (isNumericType(inputType)) {
            mode = 256;
        } else if (isDecimalType(inputType)) {
            mode = 512;
        } else {
            mode = 768;
        }
        return mode;
    }

    private boolean isNumericType(int inputType) {
        // Exact equality, so any extra number flag makes this false.
        return inputType == InputType.TYPE_CLASS_NUMBER;
    }

    private boolean isDecimalType(int inputType) {
        // The XOR matches only when inputType is exactly number class plus the decimal flag,
        // 0x2002: 0x2002 ^ 0x2000 = 0x0002.
        return (inputType ^ InputType.TYPE_NUMBER_FLAG_DECIMAL) == InputType.TYPE_CLASS_NUMBER;
    }

    /**
     * set backspace icon
     */
    public void updateBackspaceIcon() {
        Context context = getContext();
        if (!(context instanceof BaseActivity)) {
            return;
        }
        // The icon is changed only when getSkinMode() returns 1.
        if (1 != ((BaseActivity) context).getSkinMode()) {
            return;
        }
        setBackspaceIcon(R.drawable.backspace_white_skin);
    }

    public void setBackspaceIcon(@DrawableRes int iconResId) {
        List<Keyboard.Key> list = getKeyboard().getKeys();
        // Key index 11 of the layout's key list; no invalidate is issued here, so the new icon
        // appears when that key is next drawn.
        Keyboard.Key backSpaceKey = list.get(11);
        backSpaceKey.icon = getResources().getDrawable(iconResId);
    }

    public void bindToTextView(TextView textView) {
        if (textView == null)
            return;

        // Only a KeyboardEditText supplies a connection; binding another TextView keeps any
        // connection bound earlier.
        if (textView instanceof KeyboardEditText) {
            inputConnection = ((KeyboardEditText) textView).getInputConnection();
        }

        int inputType = textView.getInputType();
        setInputMode(modeForInputType(inputType));
    }

    public void setInputMode(int mode) {
        // currentInputMode starts at 0, so the first call with 256, 512 or 768 always applies.
        if (mode == currentInputMode) {
            return;
        }

        currentInputMode = mode;

        // Changes the key object in place, so the label and code persist on this keyboard until
        // the mode changes again; an unknown mode leaves the key as it was.
        Keyboard.Key oddPadKey = getKeyboard().getKeys().get(9);

        switch (mode) {
            case 256:
                oddPadKey.label = "00";
                // Code 1234 is the one KeyboardEditText's default interceptor turns into an
                // inserted "00".
                oddPadKey.codes[0] = 1234;
                break;
            case 512:
                oddPadKey.label = ".";
                oddPadKey.codes[0] = KeyEvent.KEYCODE_PERIOD;
                break;
            case 768:
                oddPadKey.label = " ";
                oddPadKey.codes[0] = 12345;
                break;
        }

        // Only key 9 is redrawn, since it is the only key relabelled.
        invalidateKey(9);

        updateBackspaceIcon();
    }
}
