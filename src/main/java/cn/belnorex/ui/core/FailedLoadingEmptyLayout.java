/*
 * Frame layout that shows one of three state views, failed, empty or loading, by adding it as a
 * child and removing the other two. The setters only hold the views; showLoading, showEmpty and
 * showFailed attach them. The failed view can also be shown or hidden after 200ms through handler
 * messages 16 and 17, which StateHandler applies. The immediate show and hide calls cancel any
 * pending message, and isFailedShowing counts pending messages as the coming state. A reload
 * button in the failed view can be bound to a debounced listener that checks the network first.
 */
package cn.belnorex.ui.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.belnorex.logger.Logs;
import cn.belnorex.utils.android.NetworkUtils;

import java.util.concurrent.atomic.AtomicLong;

public class FailedLoadingEmptyLayout extends FrameLayout {
    public interface UnConnectedListener {
    }

    /**
     * 设置没有网络的监听
     *
     * @param listener 回调
     */
    public static void setOnUnConnectedListener(UnConnectedListener listener) {
    }

    public View failedView = null;
    public View emptyView = null;
    public View loadingView = null;
    /**
     * Built in initFromAttributes on the constructing thread's looper; carries the delayed failure
     * messages.
     */
    public Handler handler;

    public class StateHandler implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // 16 is the delayed show request and 17 the delayed hide request; any other code
            // returns false as unhandled.
            switch (msg.what) {
                // 显示加载失败视图
                case 16:
                    removeIfPresent(emptyView);
                    removeIfPresent(loadingView);
                    addIfAbsent(failedView);
                    return true;

                // 隐藏加载失败视图
                case 17:
                    removeIfPresent(failedView);
                    return true;
            }
            return false;
        }
    }

    /**
     * The failed view comes from the attribute or the default layout and is held, not attached,
     * until a show call.
     */
    private void initFromAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.failedLayoutAttrs);
        int failedRes = a.getResourceId(ResourceIds.failedLayoutAttrs_failedView, LayoutIds.defaultFailedView);
        a.recycle();
        handler = new Handler(new StateHandler());
        setFailedView(failedRes);
    }

    public FailedLoadingEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FailedLoadingEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }


    /**
     * Removes the previous empty view if it is a child and holds the new one without attaching it.
     * Making it clickable stops touches at it instead of passing them to views beneath; the other
     * setters follow the same pattern.
     */
    public void setEmptyView(@NonNull View emptyView) {
        if (this.emptyView != null) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        this.emptyView.setClickable(true);
    }


    public View getEmptyView() {
        return emptyView;
    }


    public void setEmptyView(@LayoutRes int layout) {
        // Inflated with this as parent only for layout params; attachToRoot is false, so showEmpty
        // decides when it appears.
        View emptyView = LayoutInflater.from(getContext()).inflate(layout, this, false);
        setEmptyView(emptyView);
    }

    public void setFailedView(@NonNull View failedView) {
        if (this.failedView != null) {
            removeView(this.failedView);
        }
        this.failedView = failedView;
        this.failedView.setClickable(true);
    }

    public View getFailedView() {
        return failedView;
    }

    public void setFailedView(@LayoutRes int layout) {
        View failedView = LayoutInflater.from(getContext()).inflate(layout, this, false);
        setFailedView(failedView);
    }

    public void setLoadingView(@NonNull View loadingView) {
        if (this.loadingView != null) {
            removeView(this.loadingView);
        }
        this.loadingView = loadingView;
        this.loadingView.setClickable(true);
    }


    public View getLoadingView() {
        return this.loadingView;
    }
    public void setLoadingView(@LayoutRes int layout) {
        View loadingView = LayoutInflater.from(getContext()).inflate(layout, this, false);
        setLoadingView(loadingView);
    }

    public void showLoading() {
        removeIfPresent(failedView);
        removeIfPresent(emptyView);
        addIfAbsent(loadingView);
    }

    private void removeIfPresent(View view) {
        if (view != null) {
            removeView(view);
        }
    }

    private void addIfAbsent(View view) {
        // The index check skips views already attached, since a view can have only one parent.
        if (view != null && indexOfChild(view) == -1) {
            addView(view);
        }
    }

    public void hideLoading() {
        removeIfPresent(loadingView);
    }


    public void showEmpty() {
        removeIfPresent(failedView);
        removeIfPresent(loadingView);
        addIfAbsent(emptyView);
    }

    public void hideEmptyView() {
        removeIfPresent(emptyView);
    }


    public boolean isEmptyShown() {
        return (indexOfChild(emptyView) >= 0);
    }

    public boolean isFailedShowing() {
        // Reports the state once pending work runs: attached with no hide queued, or a show
        // queued. For example, attached with 17 queued gives false, and not attached with 16
        // queued gives true.
        return ((indexOfChild(failedView) >= 0) && !handler.hasMessages(17)) || handler.hasMessages(16);
    }

    /**
     * Drops a pending hide and, unless failure is already shown or queued, queues a show in 200ms,
     * so repeated calls queue only one.
     */
    public void scheduleShowFailed() {
        handler.removeMessages(17);
        if (isFailedShowing()) {
            return;
        }
        handler.sendEmptyMessageDelayed(16, 200);
    }

    public void showFailed() {
        handler.removeMessages(16);
        handler.removeMessages(17);
        removeIfPresent(emptyView);
        removeIfPresent(loadingView);
        addIfAbsent(failedView);
    }

    /**
     * Drops a pending show and queues a hide in 200ms only while failure counts as showing.
     */
    public void scheduleHideFailed() {
        handler.removeMessages(16);
        if (!isFailedShowing()) {
            return;
        }
        handler.sendEmptyMessageDelayed(17, 200);
    }

    public void hideFailed() {
        handler.removeMessages(16);
        handler.removeMessages(17);
        removeIfPresent(failedView);
    }


    public interface ReloadListener {
        void onReload();
    }

    /**
     * 绑定加载失败触发的重新加载点击事件
     * <p>
     * 注：若使用默认的加载失败视图，可直接调用 {@link FailedLoadingEmptyLayout#setOnFailedReloadListener(ReloadListener)} 进行绑定；否则需要调用该方法进行手动绑定点击事件
     *
     * @param reloadBtnId      加载失败视图中重新加载的按钮ID
     * @param onReloadListener 点击事件监听
     */
    public void bindReloadButton(@IdRes int reloadBtnId, @NonNull ReloadListener onReloadListener) {
        // Each binding has its own timestamp that starts at bind time, so a click within the first
        // second after binding is also ignored.
        final AtomicLong lastClickTime = new AtomicLong(SystemClock.uptimeMillis());
        // The failed view must contain reloadBtnId; otherwise findViewById returns null and this
        // call throws.
        failedView.findViewById(reloadBtnId).setOnClickListener(v -> {
            final long currTime = SystemClock.uptimeMillis();
            // 防止快速点击，这里限制1秒钟只允许出发一次
            if (currTime - lastClickTime.get() < 1000) {
                return;
            }
            lastClickTime.set(currTime);
            // Offline, the click only logs and the failed view stays; online, it queues hiding the
            // failed view and then calls onReload.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                Logs.debug("sOnUnConnectedListener 未初始化");
                return;
            }
            scheduleHideFailed();
            onReloadListener.onReload();
        });
    }

    /**
     * 设置 加载失败时点击重新加载的事件监听
     */
    public void setOnFailedReloadListener(@NonNull ReloadListener onReloadListener) {
        bindReloadButton(ResId.reloadButton, onReloadListener);
    }

}
