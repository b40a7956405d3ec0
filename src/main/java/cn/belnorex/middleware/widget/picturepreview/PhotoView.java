package cn.belnorex.middleware.widget.picturepreview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image of the picture preview pages.
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
