/*
 * Enum singleton that owns at most one KeyboardDialog at a time, tied to one Activity. Each show
 * call reuses the dialog while the Activity matches, otherwise dismisses it and builds a new one,
 * then shows it if hidden. finishKeyboardConnection dismisses it and always forgets it, so the
 * next show builds a fresh dialog.
 */
package com.zenbedex.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.zenbedex.reportlibrary.RDLog;

/**
 * Class for managing instances of the keyboard itself.
 */
public enum KeyboardManager {
    INSTANCE;

    private KeyboardDialog keyboardDialog;


    /**
     * Unwraps at most one ContextWrapper level; a context nested deeper, or not an Activity at
     * all, throws a RuntimeException.
     */
    private Activity getActivity(KeyboardEditText editText) {
        if (editText.getContext() instanceof Activity) {
            return (Activity) editText.getContext();
        }

        if (editText.getContext() instanceof ContextWrapper) {
            Context context = ((ContextWrapper) editText.getContext()).getBaseContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }

        throw new RuntimeException("No instance of Activity in the " + editText.getClass());
    }

    public boolean finishKeyboardConnection() {
        return finishKeyboardConnection(null);
    }

    public boolean finishKeyboardConnection(Activity activity) {
        boolean finished = false;

        // A null activity matches any dialog; a non-null one dismisses only a dialog built for
        // that Activity.
        if (keyboardDialog != null && keyboardDialog.isShowing() && (activity == null || activity == keyboardDialog.getActivity())) {
            keyboardDialog.dismiss();
            finished = true;
        }
        // Cleared even when nothing was dismissed, so a dialog of another Activity that stays
        // showing is no longer tracked here.
        keyboardDialog = null;

        return finished;
    }

    public void setOnDismissListener(KeyboardDialog.OnDismissListener listener) {
        // Affects only the current dialog; a dialog created later does not receive this listener.
        if (keyboardDialog != null) {
            keyboardDialog.setOnDismissListener(listener);
        }
    }

    public void showKeyboard(Activity activity, boolean anyKey, int inputMode) {
        if (keyboardDialog == null) {
            keyboardDialog = new KeyboardDialog(activity);
        } else if (keyboardDialog.getActivity() != activity) {
            keyboardDialog.dismiss();
            keyboardDialog = new KeyboardDialog(activity);
        }

        // Unlike the edit-text variant, no field is bound to the dialog; only the keyboard kind
        // and input mode are set.
        keyboardDialog.setCustomKeyboard(anyKey);
        keyboardDialog.setInputMode(inputMode);

        if (!keyboardDialog.isShowing()) {
            keyboardDialog.show();
        } else {
            // A repeated show while visible only logs, with the settings above already applied.
            RDLog.d("the keyboard  is showing");
        }
    }

    public void showKeyboard(KeyboardEditText editText) {
        if (editText == null) {
            return;
        }

        if (keyboardDialog == null) {
            // getActivity may throw here before any dialog is created.
            keyboardDialog = new KeyboardDialog(getActivity(editText));
        } else if (getActivity(editText) != keyboardDialog.getActivity()) {
            keyboardDialog.dismiss();
            keyboardDialog = new KeyboardDialog(getActivity(editText));
        }

        keyboardDialog.setEditText(editText);

        if (!keyboardDialog.isShowing()) {
            keyboardDialog.show();
        } else {
            RDLog.d("the keyboard of " + editText.getClass() + " is showing");
        }
    }
}
