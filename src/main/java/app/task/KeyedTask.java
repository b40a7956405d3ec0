/*
 * Base result type that carries a key, which is fixed when the task is built.
 */
package app.task;

import result.ResultBase;

public abstract class KeyedTask<K, T> extends ResultBase<T> {
    public final K key;

    public KeyedTask(K key) {
        this.key = key;
    }
}
