/*
 * Frame layout that switches between a failed view and an empty view by adding one as a child and
 * removing the other. The setters only hold the views, and showEmpty attaches the empty view. The
 * failed view changes through handler messages that StateHandler applies after a delay: 16 shows
 * it in place of the empty view and 17 removes it. isFailedShowing counts queued messages, so
 * scheduleHideFailed queues at most one hide. A reload button in the failed view can be bound to a
 * debounced listener that checks the network before hiding the failure and calling onReload.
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

/**
 * 加载为空或加载失败布局
 */
public class FailedOrEmptyFrameLayout extends FrameLayout {
    /**
     * 没有网络的监听
     */
    public static void setOnUnConnectedListener(UnConnectedListener listener) {
    }

    public interface UnConnectedListener {
    }

    public View failedView = null;
    public View emptyView = null;
    /**
     * Bound to the constructing thread's looper; holds the delayed failure messages.
     */
    public Handler handler;

    public class StateHandler implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // 16 puts the failed view in place of the empty one and 17 removes it; other codes
            // return false.
            switch (msg.what) {
                // 显示加载失败视图
                case 16:
                    removeIfPresent(emptyView);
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
     * The failed view comes from the attribute or the default layout and stays detached until
     * message 16 is handled.
     */
    private void initFromAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.failedLayoutAttrs);
        int failedRes = a.getResourceId(ResourceIds.failedLayoutAttrs_failedView, LayoutIds.defaultFailedView);
        a.recycle();
        handler = new Handler(new StateHandler());
        setFailedView(failedRes);
    }

    public FailedOrEmptyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FailedOrEmptyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }


    /**
     * Replaces the held empty view and detaches the old one; being clickable, the view stops
     * touches at itself.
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


    public void showEmpty() {
        removeIfPresent(failedView);
        addIfAbsent(emptyView);
    }

    public void hideEmptyView() {
        removeIfPresent(emptyView);
    }


    public final void removeIfPresent(View view) {
        if (view != null) {
            removeView(view);
        }
    }

    /**
     * Skips views already attached, since a view can have only one parent.
     */
    public final void addIfAbsent(View view) {
        if (view != null && indexOfChild(view) == -1) {
            addView(view);
        }
    }

    public boolean isFailedShowing() {
        // True if the view is attached with no hide queued, or if a show is queued; for example,
        // attached with 17 queued gives false.
        return ((indexOfChild(failedView) >= 0) && !handler.hasMessages(17)) || handler.hasMessages(16);
    }

    /**
     * Cancels a pending show, then queues a hide after 200ms only while failure counts as showing,
     * so repeated calls queue one hide.
     */
    public void scheduleHideFailed() {
        handler.removeMessages(16);
        if (!isFailedShowing()) {
            return;
        }
        handler.sendEmptyMessageDelayed(17, 200);
    }

    public interface ReloadListener {
        void onReload();
    }

    /**
     * 绑定加载失败触发的重新加载点击事件
     * <p>
     * 注：若使用默认的加载失败视图，可直接调用 {@link FailedOrEmptyFrameLayout#setOnFailedReloadListener(ReloadListener)} 进行绑定；否则需要调用该方法进行手动绑定点击事件
     *
     * @param reloadBtnId      加载失败视图中重新加载的按钮ID
     * @param onReloadListener 点击事件监听
     */
    public void bindReloadButton(@IdRes int reloadBtnId, @NonNull ReloadListener onReloadListener) {
        // Each binding gets its own timestamp that starts at bind time, so clicks within 1000ms of
        // binding or of the last accepted click are ignored.
        final AtomicLong lastClickTime = new AtomicLong(SystemClock.uptimeMillis());
        failedView.findViewById(reloadBtnId).setOnClickListener(v -> {
            final long currTime = SystemClock.uptimeMillis();
            // 防止快速点击，这里限制1秒钟只允许出发一次
            if (currTime - lastClickTime.get() < 1000) {
                return;
            }
            lastClickTime.set(currTime);
            // Offline clicks only log; online clicks queue hiding the failed view and then call
            // onReload.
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
