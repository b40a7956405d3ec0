/*
 * Drops null elements from a list, copying only when a null is present: with no nulls the same
 * list instance comes back, and a null list gives a new empty list.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    @NonNull
    public static <T> List<T> removeNulls(@Nullable List<T> list) {
        if (list == null) return new ArrayList<>();
        List<T> result = null;
        for (int i = 0, l = list.size(); i < l; i++) {
            T item = list.get(i);
            if (item == null) {
                // On the first null, copies the items before it, e.g. [a, null, b] copies [a] at
                // index 1 and then adds b.
                if (result == null) result = new ArrayList<>(list.subList(0, i));
            } else {
                if (result != null) result.add(item);
            }
        }
        return result == null ? list : result;
    }
}
