/*
 * Turns a click into a call to FailedOrEmptyFrameLayout.handleReloadClick, passing the clicked
 * view along with the layout, counter and listener captured at construction. It holds the
 * AtomicLong by reference, so listeners built with the same instance share one counter.
 */
package cn.belnorex.ui.core;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

public final class FailedOrEmptyClickListener implements View.OnClickListener {

    public final FailedOrEmptyFrameLayout layout;
    public final AtomicLong clickCount;

    private final FailedOrEmptyFrameLayout.ReloadListener reloadListener;

    public FailedOrEmptyClickListener(FailedOrEmptyFrameLayout layout, AtomicLong clickCount, FailedOrEmptyFrameLayout.ReloadListener reloadListener) {
        this.layout = layout;
        this.clickCount = clickCount;
        this.reloadListener = reloadListener;
    }

    @Override
    public final void onClick(View v) {
        FailedOrEmptyFrameLayout.handleReloadClick(layout, clickCount, reloadListener, v);
    }
}
