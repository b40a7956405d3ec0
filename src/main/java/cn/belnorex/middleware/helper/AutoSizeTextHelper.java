/*
 * Replaces a TextView's text while keeping its uniform auto-size range: auto-sizing is switched
 * off, the text is set at the largest size, and auto-sizing is switched back on once the view's
 * queued work runs.
 */
package cn.belnorex.middleware.helper;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Px;
import androidx.core.widget.TextViewCompat;

public class AutoSizeTextHelper {

    /**
     * 设置字体大小自适应
     */
    public static void setAutoSizeText(final TextView textView, String text) {
        // The bounds are read before auto-sizing is disabled so the configured range can be
        // restored afterwards; if either bound is not positive, the text is simply replaced.
        final @Px int min = TextViewCompat.getAutoSizeMinTextSize(textView);
        final @Px int max = TextViewCompat.getAutoSizeMaxTextSize(textView);
        // disable auto-size-text
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        if (min > 0 && max > 0) {
            // change textSize to max-textSize
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, max);
            // setText
            textView.setText(text);
            // enable auto-size-text
            textView.post(new Runnable() {
                @Override
                public void run() {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, min, max,
                            Math.max(1, TextViewCompat.getAutoSizeStepGranularity(textView)),
                            TypedValue.COMPLEX_UNIT_PX);
                }
            });
        } else {
            textView.setText(text);
        }
    }
}
