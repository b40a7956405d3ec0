/*
 * Registers this module with the data binding framework by mapping layout ids, tags and
 * binding-variable ids, and lists the mappers of other modules that should also be consulted. Both
 * getDataBinder overloads return null on every path, so no binder is built here. They only throw
 * when a layout flagged in tagRequired is given an untagged view.
 */
package cn.belnorex.middleware;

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
    /**
     * Layout id to flag, where a positive value marks a layout whose root must carry a tag.
     * Nothing is put into it here, so get returns its default 0 for every id and both overloads
     * fall to the else branch.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);
    public static class BrIds {
        public static final SparseArray<String> stringsById = new SparseArray<String>(1);

        static {
            // Id 0 is the only entry, so convertBrIdToString returns "_all" for 0 and null for any
            // other id.
            stringsById.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
    }



    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        if (tagRequired.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read, so the tag check never
        // indexes an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequired.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both come back as 0, since idsByName starts empty.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIds.stringsById.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Order is the base adapters first, then the base and data module mappers, each a new
        // instance per call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.belnorex.base.DataBinderMapperImpl());
        result.add(new cn.belnorex.data.DataBinderMapperImpl());
        return result;
    }
}
