package motion;

import android.view.View;

import java.lang.ref.WeakReference;

import chartutil.ObjectPool;
import chartutil.Transformer;
import chartutil.ViewPortHandler;

/**
 * Base for pooled tasks that pass a transformed point and a view to a viewport handler.
 */
public abstract class MoveTaskBase extends ObjectPool.Poolable implements Runnable {

    public ViewPortHandler target;
    public float startX, startY;
    public Transformer callback;
    /**
     * Scratch [x, y] buffer refilled from startX and startY on every run, so no array is allocated
     * per run.
     */
    public float[] tempPoint = new float[2];

    /**
     * Weak, so this field does not keep the view alive.
     */
    public WeakReference<View> viewRef;

    public MoveTaskBase(ViewPortHandler target, float startX, float startY, Transformer callback, View view) {
        this.target = target;
        this.startX = startX;
        this.startY = startY;
        this.callback = callback;
        this.viewRef = new WeakReference<>(view);
    }
}
