/*
 * A recyclable Runnable drawn from a shared static pool. obtain fills a pooled instance with a
 * viewport handler, a start point, a Transformer and a weakly held view. run transforms the point
 * and passes it with the view to the handler, then returns the task to the pool itself. A task
 * must therefore not be used again after it has run.
 */
package motion;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import chartutil.ObjectPool;
import chartutil.Transformer;
import chartutil.ViewPortHandler;

/**
 * Pooled task that transforms a start point and hands it, together with a view,
 * to the viewport handler.
 */
public class PooledMoveTask extends MoveTaskBase {
    public static final ObjectPool<PooledMoveTask> POOL;

    static {
        // The template instance has null references. newInstance copies the fields of whichever
        // instance it is called on.
        POOL = ObjectPool.create(2, new PooledMoveTask(null, 0, 0, null, null));
        POOL.setGrowthFactor(0.5f);
    }

    public PooledMoveTask(ViewPortHandler target, float startX, float startY, Transformer callback, View view) {
        super(target, startX, startY, callback, view);
    }

    /**
     * Obtains an instance from the recycling pool.
     */
    public static PooledMoveTask obtain(
            ViewPortHandler target, float startX, float startY,
            Transformer callback, View view) {
        // Every field is overwritten, so nothing from a task's previous use carries over.
        PooledMoveTask r = POOL.acquire();
        r.target = target;
        r.startX = startX;
        r.startY = startY;
        r.callback = callback;
        r.viewRef = new WeakReference<>(view);
        return r;
    }

    /**
     * Recycles the task.
     */
    public static void recycle(PooledMoveTask task) {
        // References are cleared before release, so a pooled task does not keep the handler, the
        // Transformer or the view reachable.
        task.target = null;
        task.callback = null;
        task.viewRef = null;
        POOL.release(task);
    }

    @Override
    public ObjectPool.Poolable newInstance() {
        // viewRef is null on a recycled instance, so that case builds the copy without a view.
        Reference<View> viewRef = this.viewRef;
        if (viewRef == null) {
            return new PooledMoveTask(target, startX, startY, callback, null);
        } else {
            return new PooledMoveTask(target, startX, startY, callback, viewRef.get());
        }
    }

    @Override
    public void run() {
        // If the task was recycled or the view has been collected, nothing is transformed or
        // refreshed, but the task is still recycled.
        if (viewRef != null && viewRef.get() != null) {
            View view = viewRef.get();

            // tempPoint is shared across runs and is handed to transform, so the start coordinates
            // are loaded into it fresh each time.
            this.tempPoint[0] = this.startX;
            this.tempPoint[1] = this.startY;
            this.callback.transform(this.tempPoint);
            this.target.refresh(tempPoint, view);
        }
        // The task recycles itself, so callers must not recycle it again or keep using it after
        // run.
        recycle(this);
    }
}
