/*
 * EditText that keeps the system soft keyboard away and takes input from the app's own keyboard
 * dialog, shown through the shared KeyboardManager when the field is tapped or activateInput is
 * called. When the custom keyboard is in use, the field hands out one cached BaseInputConnection
 * whose key-down events first go through a KeyEventInterceptor; the default interceptor turns key
 * code 1234 into an inserted "00". XML attributes set whether the keyboard is active and whether
 * the custom or system keyboard is used, and setKeyboardActive and setCustomKeyboard switch
 * between them later.
 */
package com.zenbedex.widget.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.zenbedex.R;

/**
 * A textField that hides the keyboard entirely and handles input in
 * our own custom fashion.
 */
public class KeyboardEditText extends AppCompatEditText {

    private InputConnection inputConnection;
    private View.OnTouchListener userTouchListener;
    private KeyEventInterceptor keyEventInterceptor;

    private boolean customKeyboard = true;
    private boolean interceptEnabled = true;
    private boolean keyboardActive = true;

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (this.isInEditMode()) {
            return;
        }

        // The attributes are read by raw index within the KeyboardEditText styleable: 2 for
        // intercepting, 0 for keyboard activity, 1 for the keyboard kind.
        TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.KeyboardEditText);

        //intercept KeyEvent by default
        interceptEnabled = params.getBoolean(2, true);

        //custom keyboard default
        keyboardActive = params.getBoolean(0, true);

        // An integer of 0, the default, selects the custom keyboard; any other value selects the
        // system one.
        customKeyboard = params.getInt(1, 0) == 0;

        params.recycle();

        // Applied after the attributes are read so soft-input-on-focus matches them; an inactive
        // field also dismisses any custom keyboard dialog already showing.
        setKeyboardActive(keyboardActive);

        // Being the first call to the overridden setOnTouchListener, this listener becomes
        // userTouchListener and is chained ahead of any listener set later.
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (customKeyboard && keyboardActive) {
                        KeyboardManager.INSTANCE.showKeyboard((KeyboardEditText) v);
                    }
                }

                // Returning false lets the normal EditText touch handling, such as focus and
                // cursor placement, still run.
                return false;
            }
        });

        setKeyEventInterceptor(new KeyEventInterceptor() {
            @Override
            public boolean intercept(int keyCode) {
                // the "00" key of the custom keyboard
                if (keyCode == 1234) {
                    // Inserts at the selection start, and returning true stops the key from
                    // reaching the default dispatch in sendKeyEvent.
                    getEditableText().insert(getSelectionStart(), "00");
                    return true;
                }

                return false;
            }
        });
    }

    @SuppressLint("NewApi")
    private void applySoftInputOnFocus(boolean showOnFocus) {
        this.setShowSoftInputOnFocus(showOnFocus);
    }

    private void toggleSoftInput(boolean shouldShow) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (shouldShow) {
            assert inputMethodManager != null;
            inputMethodManager.showSoftInput(this, 0);
        } else {
            assert inputMethodManager != null;
            // Hiding uses the window token, so it acts on whatever soft keyboard is open for this
            // window.
            inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
    }

    public void setKeyboardActive(boolean active) {
        this.keyboardActive = active;
        // Reapplying the current customKeyboard choice restores soft-input-on-focus; turning it
        // off disables the system keyboard, hides it, and dismisses the custom dialog.
        if (this.keyboardActive) {
            setCustomKeyboard(customKeyboard);
        } else {
            applySoftInputOnFocus(false);
            toggleSoftInput(false);
            KeyboardManager.INSTANCE.finishKeyboardConnection();
        }
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    /**
     * Takes focus, then shows either the custom dialog or the system keyboard and closes the
     * other.
     */
    public void activateInput() {
        requestFocus();

        if (customKeyboard) {
            KeyboardManager.INSTANCE.showKeyboard(this);
        } else {
            KeyboardManager.INSTANCE.finishKeyboardConnection();
        }

        toggleSoftInput(!customKeyboard);
    }

    public void setCustomKeyboard(boolean customKeyboard) {
        this.customKeyboard = customKeyboard;
        applySoftInputOnFocus(!customKeyboard);
    }

    /**
     * Created lazily once and reused, so SuperKeyboard and onCreateInputConnection share the same
     * connection.
     */
    public InputConnection getInputConnection() {
        if (this.inputConnection == null) {
            this.inputConnection = new BaseInputConnection(this, true) {
                @Override
                public boolean sendKeyEvent(KeyEvent event) {
                    // Only key-down events are offered to the interceptor; the matching key-up
                    // still goes to the default handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyEventInterceptor != null) {
                            if (keyEventInterceptor.intercept(event.getKeyCode())) {
                                return false;
                            }
                        }
                    }

                    return super.sendKeyEvent(event);
                }
            };
        }
        return this.inputConnection;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        if (customKeyboard) {
            return getInputConnection();
        } else {
            return super.onCreateInputConnection(outAttrs);
        }
    }

    public void setKeyEventInterceptor(KeyEventInterceptor listener) {
        keyEventInterceptor = listener;
    }

    /**
     * If any users of this class set a touch listener, we need to carry that forward.
     */
    @Override
    public void setOnTouchListener(final View.OnTouchListener listener) {
        // The first listener set is kept; each later one is wrapped so the first runs before it,
        // with the first's result ignored and the new listener's result returned. A third call
        // wraps the first and third, dropping the second.
        if (userTouchListener == null) {
            userTouchListener = listener;
            super.setOnTouchListener(listener);
        } else {
            super.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    userTouchListener.onTouch(v, event);
                    return listener.onTouch(v, event);
                }
            });
        }
    }

    public interface KeyEventInterceptor {
        boolean intercept(int keyCode);
    }
}
