/*
 * Collects the layout resource ids of the middleware screens, read from the R class of the
 * cn.belnorex.supery package, as static int fields. Middleware code can name these layouts without
 * importing that R class.
 */
package cn.belnorex.middleware;

/**
 * Layout ids of the middleware screens, by the names their bindings and activities use.
 */
public final class LayoutIds {
    public static final int middlewareActivityBaseJockey = cn.belnorex.supery.R.layout.middleware_activity_base_jockey;
    public static final int middlewareActivityCommonTitleHint = cn.belnorex.supery.R.layout.middleware_activity_common_title_hint;
    public static final int middlewareActivityBaseReact = cn.belnorex.supery.R.layout.middleware_activity_base_react;
    public static final int middlewareActivityCustomCamera = cn.belnorex.supery.R.layout.middleware_activity_custom_camera;
    public static final int imagePreviewActivity = cn.belnorex.supery.R.layout.image_preview_activity;
    public static final int imagePreviewItem = cn.belnorex.supery.R.layout.image_preview_item;
    public static final int middlewareActivityCropper = cn.belnorex.supery.R.layout.middleware_activity_cropper;
    public static final int middlewareActivityFingerprintVerification = cn.belnorex.supery.R.layout.middleware_activity_fingerprint_verification;

    /**
     * The private constructor stops instances from being made, so the class only holds the static
     * ids.
     */
    private LayoutIds() {
    }
}
