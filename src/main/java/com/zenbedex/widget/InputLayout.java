/*
 * Builds a chat input bar from an inflated layout: a text field, a send button enabled only while
 * text is present, and a button that toggles a HorizontalGridViewPager of two extra functions. The
 * panel slides by animating this layout's bottom margin between -panelHeight and 0. A pre-draw
 * listener keeps the soft keyboard and the panel from showing together by comparing the
 * host-supplied screen height with the view's visible bottom. Hosts call setScreenHeight and
 * setInMultiWindowMode, and receive text and function types through OnInputActionListener.
 */
package com.zenbedex.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.util.robotservice.KeyboardUtils;
import com.seldanix.robotservice.log.Logger;

import java.util.Arrays;
import java.util.List;

/**
 * <p/>
 * Input bar with a text field, a send button and a pager of extra functions.
 * <p/>
 * - Shows or hides the extra function panel with an animation, keeping it apart from the soft keyboard
 * <p/>
 * - Provides listener to outer callers to receive text input and selected functions
 **/
public class InputLayout extends ConstraintLayout {

    private OnInputActionListener inputListener;

    private HorizontalGridViewPager functionPager;
    private ImageView moreButton;
    private EditText inputEdit;
    private Button sendButton;

    // true while the host runs in multi-window mode
    private boolean inMultiWindow = false;

    // original measure full screen height
    private int screenHeight;
    // the threshold that wider than an available soft keyboard height, useful for getting status of keyboard
    private int keyboardThreshold = 180;
    // temp rect for calculate keyboard status
    private Rect visibleRect = new Rect();

    // for panel animation
    private ValueAnimator showAnimator, hideAnimator;
    /**
     * Set when the more button is tapped while the field has focus; the pre-draw listener holds
     * frames until the keyboard is gone, then clears it.
     */
    private boolean panelOpenPending;
    /**
     * Slide distance in pixels, read from a dimension resource in init.
     */
    private int panelHeight;
    /**
     * Shared by both animators; on each frame it writes the animated value into the bottom margin.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animation -> setContainerBottomMargin((Integer) animation.getAnimatedValue());
    /**
     * Set to what inflate returns; because this layout is passed as the root, that is this view
     * itself, so the margin animation moves the whole bar.
     */
    private View container;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public InputLayout(Context context) {
        super(context);
        init(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void dispatchFunctionSelected(int type) {
        if (this.inputListener != null) {
            this.inputListener.onFunctionSelected(type);
        }
    }

    private void init(Context context) {
        container = inflate(context, R.layout.widget_robot_service_input_layout, this);

        inputEdit = (EditText) findViewById(R.id.edit_input);
        moreButton = (ImageView) findViewById(R.id.iv_more_function);
        functionPager = (HorizontalGridViewPager) findViewById(R.id.grid_pager);
        sendButton = (Button) findViewById(R.id.btn_send);

        // The 60 passed to ViewUtils.dp2px replaces the field's default of 180 before any keyboard
        // check runs.
        keyboardThreshold = ViewUtils.dp2px(context, 60.0F);
        panelHeight = context.getResources().getDimensionPixelSize(R.dimen.robot_chat_input_panel_height);

        // fill pager data
        List<ExtraFunction> datas = Arrays.asList(
                new ExtraFunction(0, R.drawable.ic_robot_chat_pick_photo, context.getString(R.string.robot_service_pick_photo)),
                new ExtraFunction(1, R.drawable.ic_robot_chat_camera, context.getString(R.string.take_pic))
        );
        // Types 0 and 1 are what onFunctionSelected receives for the two entries.
        ExtraFunctionAdapter adapter = new ExtraFunctionAdapter(datas);
        functionPager.setAdapter(adapter);

        // form field focused in multi-split window mode means keyboard open, which shall dismiss additional panel
        inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            // In multi-window mode the pre-draw check is skipped, so focus is used instead to hide
            // the panel when the keyboard opens.
            if (hasFocus && inMultiWindow) {
                functionPager.setVisibility(GONE);
            }
        });

        moreButton.setOnClickListener(v -> {
            if (functionPager.getVisibility() == VISIBLE) {
                hidePanel();
            } else {
                // With the field focused, the panel is made visible without animation, and
                // panelOpenPending makes the pre-draw listener skip frames until the keyboard has
                // closed, so the two never appear stacked.
                if (inputEdit.isFocused()) {
                    // hide keyboard first
                    panelOpenPending = true;
                    KeyboardUtils.hideKeyboard(inputEdit.getContext(), inputEdit);
                    inputEdit.clearFocus();
                    functionPager.setVisibility(VISIBLE);
                } else {
                    showPanel();
                }
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field after sending also runs this, which disables the button
                // again.
                sendButton.setEnabled(s.length() > 0);
            }
        });
        sendButton.setOnClickListener(v -> {
            String text = inputEdit.getText().toString();
            dispatchSendText(text);
            inputEdit.setText("");
        });
    }

    private void dispatchSendText(String text) {
        if (this.inputListener != null) {
            this.inputListener.onTextSend(text);
        }
    }

    /**
     * Treats the gap between the screen height and this view's visible bottom as the keyboard:
     * screenHeight 2000 and bottom 1200 leave 800 px, above the threshold, so the keyboard counts
     * as visible. Without a screen height it falls back to the field's focus.
     */
    private boolean isKeyboardVisible() {
        getGlobalVisibleRect(visibleRect);
        if (this.screenHeight > 0) {
            return screenHeight - visibleRect.bottom > keyboardThreshold;
        }
        Logger.log("screenHeight should be initialized!");
        return inputEdit.hasFocus();
    }

    /**
     * Cancels a running hide first, then animates the margin from -panelHeight to 0 over 300 ms;
     * with panelHeight 600 it goes from -600 to 0.
     */
    private void showPanel() {
        functionPager.setVisibility(VISIBLE);
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        showAnimator = ValueAnimator.ofInt(-panelHeight, 0).setDuration(300);
        showAnimator.addUpdateListener(animatorUpdateListener);
        showAnimator.start();
    }

    /**
     * Returns false without restarting when a hide is already running. The end listener resets the
     * margin to 0 and hides the pager, so the layout ends up as if the panel had never been shown.
     */
    private boolean hidePanel() {
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (hideAnimator != null && hideAnimator.isRunning()) {
            return false;
        }
        hideAnimator = ValueAnimator.ofInt(0, -panelHeight).setDuration(300);
        hideAnimator.addUpdateListener(animatorUpdateListener);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setContainerBottomMargin(0);
                functionPager.setVisibility(View.GONE);
            }
        });
        hideAnimator.start();
        return true;
    }

    /**
     * Expects the parent to give this view MarginLayoutParams, because of the cast. Calling
     * setLayoutParams makes the new margin take effect in the next layout.
     */
    private void setContainerBottomMargin(int value) {
        MarginLayoutParams params = (MarginLayoutParams) container.getLayoutParams();
        params.bottomMargin = value;
        container.setLayoutParams(params);
    }

    /**
     * Hide both keyboard and additional functional panels
     */
    public void collapse() {
        // Closes one layer per call: the keyboard if the field has focus, otherwise the panel.
        if (inputEdit.isFocused()) {
            // hide keyboard first
            KeyboardUtils.hideKeyboard(inputEdit.getContext(), inputEdit);
        } else if (functionPager.getVisibility() == VISIBLE) {
            hidePanel();
        }
    }

    /**
     * hide panel if shown
     *
     * @return boolean if panels shown and hide action is successfully applied, that may be animating
     */
    public boolean hidePanelIfShown() {
        // If a hide is already running, cancelling it runs its end listener at once, since
        // Animator.cancel calls onAnimationEnd, so the panel disappears immediately and false is
        // returned.
        if (functionPager.getVisibility() == VISIBLE) {
            if (hidePanel()) {
                return true;
            }
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
        }
        return false;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Returning false cancels the current draw pass. While a panel open is pending, frames are
        // skipped until the keyboard is gone; otherwise a keyboard appearing over a visible panel
        // hides the panel and skips that frame, so the two are never drawn together.
        preDrawListener = () -> {
            if (inMultiWindow) {
                return true;
            }
            boolean visible = isKeyboardVisible();
            if (panelOpenPending) {
                if (visible) {
                    return false;
                }
                panelOpenPending = false;
            } else {
                if (visible && functionPager.getVisibility() == VISIBLE) {
                    functionPager.setVisibility(GONE);
                    return false;
                }
            }
            return true;
        };
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed on detach so the tree observer stops calling a listener that belongs to a
        // detached view.
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
        super.onDetachedFromWindow();
    }

    public void setInMultiWindowMode(boolean inMultiWindowMode) {
        this.inMultiWindow = inMultiWindowMode;
    }

    public void setInputLayoutListener(OnInputActionListener listener) {
        this.inputListener = listener;
    }

    /**
     * Needed for keyboard detection; until it is positive, isKeyboardVisible logs a message and
     * uses focus instead.
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * One panel entry; type is the value onFunctionSelected receives when its icon is clicked.
     */
    private static class ExtraFunction {

        private int type;
        @DrawableRes
        private int iconRes;
        private String label;

        ExtraFunction(int type, int iconRes, String label) {
            this.type = type;
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    /**
     * Backs functionPager; the pager's per-page adapters wrap the views it returns.
     */
    private class ExtraFunctionAdapter extends BaseAdapter {

        private List<ExtraFunction> items;

        ExtraFunctionAdapter(List<ExtraFunction> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rebinds the icon, label and click listener on every call, so a recycled view reports
            // the type of its current item. Clicks are handled on the image, not on the grid item.
            ExtraFunction function = this.items.get(position);
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.item_robot_service_extra_function, parent, false);
            }
            ImageView imgView = (ImageView) convertView.findViewById(R.id.image_view);
            TextView textView = (TextView) convertView.findViewById(R.id.text_view);
            imgView.setImageResource(function.iconRes);
            textView.setText(function.label);
            imgView.setOnClickListener(v -> {
                dispatchFunctionSelected(function.type);
            });
            return convertView;
        }
    }

    /**
     * Listener for receiving input such as text and selected extra functions
     */
    public interface OnInputActionListener {

        /**
         * Send a text from input
         *
         * @param text Text
         */
        void onTextSend(String text);

        /**
         * Triggered when an additional input function is clicked
         *
         * @param type Developer defined type
         */
        void onFunctionSelected(int type);

    }

}
