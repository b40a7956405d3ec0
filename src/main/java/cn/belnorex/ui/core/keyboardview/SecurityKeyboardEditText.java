package cn.belnorex.ui.core.keyboardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import cn.belnorex.ui.core.ResourceIds;

import keyboardmanager.BuilderConstructorTag;

import keyboard.TabGroupModel;

/**
 * An EditText that can hand input to a keyboard manager instead of the system soft keyboard;
 * keyboardEnabled and hideOnFocusLost are read from XML attributes.
 */
public class SecurityKeyboardEditText extends AppCompatEditText {
    public BuilderConstructorTag keyboardManager;
    public boolean keyboardEnabled = true;
    public boolean hideOnFocusLost = true;

    public SecurityKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.T3);
        // An integer attribute of 0, which is also the default when it is unset, enables the
        // manager keyboard; any other value disables it.
        this.keyboardEnabled = (typedArray.getInt(ResourceIds.V3, 0) == 0);
        this.hideOnFocusLost = typedArray.getBoolean(ResourceIds.U3, true);
        typedArray.recycle();

        // Every instance starts with a TabGroupModel as its manager; callers may replace it
        // through setKeyboardManager.
        setKeyboardManager(new TabGroupModel(context));
    }

    /**
     * Set keyboard input device
     * @param keyboardManager keyboard
     */
    public void setKeyboardManager(BuilderConstructorTag keyboardManager) {
        this.keyboardManager = keyboardManager;
        // The system soft keyboard is allowed to show on focus only while the manager keyboard is
        // disabled, so the two never open together on focus.
        setShowSoftInputOnFocusWrapper(!keyboardEnabled);
    }

    private void setShowSoftInputOnFocusWrapper(boolean clickOnFocus) {
        super.setShowSoftInputOnFocus(clickOnFocus);
    }

    public final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Provides an interface to the current keyboard manager
     * @return IKeyboardManger
     */
    public BuilderConstructorTag getIKeyboardManger() {
        return keyboardManager;
    }

    /**
     * All focus and touch handling below goes through this check, so with a null manager the view
     * acts like a plain EditText.
     */
    public boolean isKeyboardActive() {
        return keyboardEnabled && keyboardManager != null;
    }

    /**
     * To handle hardware keyboard capability and enter button action
     * @param outAttrs
     *            Fill in with attribute information about the connection.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);

        return new InputConnectionWrapper(inputConnection, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Acts once per Enter press, on key release, and still passes the event on to the
                // wrapped connection.
                if (keyboardManager != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    keyboardManager.b();
                }
                return super.sendKeyEvent(event);
            }
        };
    }

    /**
     * To show and hide custom keyboard on edit text focus change
     * @param hasFocus
     *            The new focus state of this view.
     * @param direction
     *            The direction focus has moved when requestFocus() is called.
     * @param previouslyFocusedRect
     *            The rectangle of the view that had focus before, in the global
     *            coordinate system.
     */
    @Override
    public void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);
        if (isKeyboardActive()) {
            if (hasFocus) {
                // Closes any system soft keyboard that is already open before this view is handed
                // to the manager.
                hideSoftKeyboard();
                keyboardManager.a(this);
                keyboardManager.c();
            } else {
                if (hideOnFocusLost) {
                    keyboardManager.b();
                }
            }
        }
    }

    /**
     * To open keyboard on press of edit text
     *
     * @param event
     *            The motion event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isKeyboardActive()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap on a field that already has focus does not change focus, so onFocusChanged
                // will not fire and c() is called here instead.
                if (isFocused()) {
                    keyboardManager.c();
                }
            }
        }
        // The touch still reaches the superclass, so cursor placement and selection keep working.
        return super.onTouchEvent(event);
    }
}
