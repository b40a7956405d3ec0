/*
 * Resizes an activity's content view when the visible window height falls more than a quarter
 * below the root view height, and restores the first-measured height otherwise. The constructor
 * hooks a global layout listener on the first child of the content frame; each layout pass
 * recomputes the visible height and acts only when it differs from the previous pass.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardAdjuster {

    public boolean firstLayout = true;
    public int originalHeight;
    public int previousUsableHeight;
    public View contentView;
    public FrameLayout.LayoutParams contentLayoutParams;


    public static void assistActivity(
            Activity activity) {
        // No reference needs to be kept, as the layout listener holds the instance. The content
        // frame must already have a child, so this runs after the layout is set.
        new KeyboardAdjuster(activity);
    }

    public KeyboardAdjuster(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout(activity));
        contentLayoutParams = (FrameLayout.LayoutParams)
                contentView.getLayoutParams();
    }

    public final int computeUsableHeight(Activity activity) {

        // Adds the decor view's visible frame top to the height of the content view's visible
        // frame.
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int topDelta = r.top;
        r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int bottomDelta = r.bottom - r.top;
        return topDelta + bottomDelta;
    }

    public final void onGlobalLayout(Activity activity) {
        if (firstLayout) {
            // Captured once, on the first layout pass; this is the height restored when no
            // keyboard is detected.
            originalHeight =  contentView.getHeight();
            firstLayout = false;
        }
        possiblyResizeContent(activity);
    }

    public final void possiblyResizeContent(Activity activity) {

        int usableHeight = computeUsableHeight(activity);
        if (usableHeight != previousUsableHeight) {

            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeight;
            // 高度差超过四分之一时认为软键盘已弹出
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // Root 2000, usable 1200: the difference 800 exceeds 500, so the height becomes
                // 2000 - 800 = 1200, the usable height.
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // A difference of 300 on the same root stays below 500, so the first-measured
                // height is restored.
                contentLayoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            // Stored after the request so a later pass with the same height does nothing.
            previousUsableHeight = usableHeight;
        }
    }

}
