/*
 * Static helpers for chart text and numbers: appending padded, styled strings to a
 * SpannableStringBuilder, converting dp to pixels, marking repeated Integers, and taking the
 * largest of several Integers. The methods share no state and can be called in any order.
 */
package app.chart;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class SpanUtils {

    /**
     * The index parameter must be the builder position where the first item lands, normally
     * builder.length(), or the spans will not cover the appended text. Each item gets two trailing
     * spaces, and its span covers the item plus that padding. Example: index 0 with "ab" and "c"
     * gives spans 0..4 and 4..7. Items beyond spans.length are appended without a style.
     */
    public static void appendSpans(SpannableStringBuilder builder, CharacterStyle[] spans, int index, String... data) {
        String paddedItem;
        int length = data.length;
        int spanCount = Math.min(spans.length, data.length);
        for (int i = 0; i < length; i++) {
            paddedItem = data[i] + "  ";
            int startIndex = index, endIndex = index += paddedItem.length();
            builder.append(paddedItem);
            if (i < spanCount) {
                builder.setSpan(spans[i], startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10dp at
     * density 2.75 gives 27.5 + 0.5, which truncates to 28. This variant reads the system display
     * metrics rather than a context's.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPxWithContext(Context context, float dp){
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Works in place and keeps the array length: every later copy of a value is overwritten with
     * -1, so {3, 5, 3} becomes {3, 5, -1}. Slots already holding -1 are not used as the value to
     * compare against.
     */
    public static Integer[] removeDuplicates(Integer[] items) {
        if (items == null) return items;
        if (items.length < 2) return items;

        for (int i = 0; i < items.length - 1; i++) {
            if (items[i] != -1) {
                for (int j = i + 1; j < items.length; j++) {
                    if (items[i].equals(items[j])) {
                        items[j] = -1;
                    }
                }
            }
        }
        return items;
    }

    /**
     * An empty argument list yields 0 rather than null.
     */
    public static Integer maxOfVarargs(Integer... args){
        if(args.length == 0){
            return 0;
        }

        Integer maxValue =  null;
        for(Integer i : args){
            if(maxValue == null){
                maxValue = i;
            }else{
                maxValue = Math.max(maxValue, i);
            }
        }
        return maxValue != null ? maxValue : 0;
    }

    public static Integer maxOfArray(Integer[] array){
        if(array.length == 0){
            return 0;
        }
        Integer maxValue =  null;
        for(Integer i : array){
            if(maxValue == null){
                maxValue = i;
            }else{
                maxValue = Math.max(maxValue, i);
            }
        }
        return maxValue != null ? maxValue : 0;

    }

}
