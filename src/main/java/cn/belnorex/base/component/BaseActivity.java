/*
 * Activity base that applies the app's chosen locale to its context and listens on a shared event
 * bus from onCreate until onDestroy. A StatusMessage event is unpacked into onKeyValueEvent(code,
 * msg), which subclasses override, and any TypeConfig event finishes the activity through
 * finishOnEvent. Subscriptions live in two composite containers, one emptied on every pause and
 * one on destroy, so a subclass picks a lifetime by which add method it calls.
 */
package cn.belnorex.base.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import cn.belnorex.base.utils.LocaleUtils;
import events.EventBus;
import events.StatusMessage;
import events.TypeConfig;

public class BaseActivity extends FragmentActivity {
    public CompositeDisposable pauseDisposables = new CompositeDisposable();
    public CompositeDisposable destroyDisposables = new CompositeDisposable();

    @SuppressWarnings("WeakerAccess")
    public void addDestroyDisposable(Disposable... disposables) {
        destroyDisposables.addAll(disposables);
    }

    @SuppressWarnings("WeakerAccess")
    public void addPauseDisposable(Disposable... disposables) {
        pauseDisposables.addAll(disposables);
    }

    public void finishOnEvent(TypeConfig event) {
        super.finish();
    }

    /**
     * Called from attachBaseContext, before onCreate; override to supply a differently wrapped
     * context.
     */
    public Context wrapLocale(Context context) {
        return LocaleUtils.wrapContext(context);
    }

    public final void dispatchKeyValueEvent(StatusMessage status) throws Throwable {
        onKeyValueEvent(status.getCode(), status.getMsg());
    }

    public final void dispatchFinishEvent(TypeConfig type) throws Throwable {
        finishOnEvent(type);
    }

    public void onKeyValueEvent(@Nullable String code, @Nullable String msg) {

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(wrapLocale(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in the destroy set, so both listeners stay active while the activity is
        // paused.
        addDestroyDisposable(EventBus.getInstance().observe(StatusMessage.class)
                .subscribe(status -> dispatchKeyValueEvent(status)));
        addDestroyDisposable(EventBus.getInstance().observe(TypeConfig.class)
                .subscribe(type -> dispatchFinishEvent(type)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyDisposables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear disposes the held subscriptions but leaves the container reusable, so anything
        // added with addPauseDisposable must be added again after each resume.
        pauseDisposables.clear();
    }

}
