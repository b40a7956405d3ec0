/*
 * Data-binding mapper for a module with no binding layouts of its own: both layout tables are
 * empty, so as shown getDataBinder finds nothing and returns null, and getLayoutId returns 0 for
 * any tag. Lookups for layouts of other modules go through the mappers listed in
 * collectDependencies. BrIdMap carries only the entry 0 for "_all".
 */
package cn.belnorex.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray viewFlags = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int localizedId) {
        return BrIdMap.brIds.get(localizedId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, so with the empty table this tag check is
        // skipped.
        if (viewFlags.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Guards the views[0] access below; null or empty input returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        if (viewFlags.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gets 0, the same result as a tag absent from layoutIds.
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four dependency mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.belnorex.base.DataBinderMapperImpl());
        result.add(new cn.belnorex.data.DataBinderMapperImpl());
        result.add(new cn.belnorex.middleware.DataBinderMapperImpl());
        return result;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIds = new SparseArray<String>(1);
        static {
            brIds.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
