/*
 * A thread-safe group of Disposables that can be disposed once as a whole. add, delete and dispose
 * each read the volatile flag first as a fast path, then check it again while holding the lock
 * before touching the list. Once the group is disposed, anything passed to add is disposed at
 * once. The list is detached under the lock and its members are disposed outside it. Errors from
 * individual disposals are collected and thrown only after every member has had its turn.
 */
package disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class DisposableGroup implements Disposable, DisposableContainer {
    /**
     * The list is created lazily by the first successful add and set to null by dispose.
     * Duplicates are allowed, and each removal takes out a single occurrence.
     */
    public List<Disposable> disposables;
    /**
     * Volatile so that the unlocked checks in add, delete, dispose and isDisposed see a disposal
     * made on another thread.
     */
    public volatile boolean disposed;

    /**
     * Removes the Disposable and disposes it if it was contained.
     *
     * @param d Disposable
     */
    @Override
    public boolean remove(Disposable d) {
        // The Disposable is disposed only when delete actually found and removed it. A Disposable
        // that is not in the group, or a group that is already disposed, leaves d untouched.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock, because dispose may have run between the unlocked
                // check and acquiring the monitor.
                if (!disposed) {
                    List<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList<>();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }
        // This point is reached only when the group is already disposed. The new member is
        // disposed immediately so that it cannot outlive the group.
        d.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable d) {
        Objects.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> ds = disposables;
            // Unlike remove, delete only unlinks d from the list and never disposes it.
            if (ds == null || !ds.remove(d)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Atomically clears the current container, disposing all contained Disposables.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> ds;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached inside the lock, so later adds see the
            // disposed state. disposeAll then runs outside the monitor, on the detached list.
            disposed = true;
            ds = disposables;
            disposables = null;
        }

        disposeAll(ds);
    }

    public void disposeAll(List<Disposable> disposables) {
        if (disposables != null) {
            List<Throwable> errors = null;
            for (Disposable d : disposables) {
                try {
                    d.dispose();
                } catch (Throwable ex) {
                    // Fatal throwables are rethrown at once. Any other error is collected so that
                    // the remaining members are still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
            if (errors != null) {
                // A single error is rethrown through ExceptionHelper.wrapOrThrow. Two or more are
                // combined into one CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
