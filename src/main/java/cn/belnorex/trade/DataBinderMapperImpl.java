/*
 * Serves as the trade module's data-binding mapper. Its tag-flag and layout-id tables start empty,
 * so on their own they resolve no layout: getDataBinder returns null and getLayoutId returns 0.
 * convertBrIdToString knows only binding id 0. The data binding runtime also consults the four
 * mappers returned by collectDependencies to find bindings from the other modules.
 */
package cn.belnorex.trade;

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
  public static final SparseIntArray requiredTagFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A SparseIntArray returns 0 for absent keys, so while requiredTagFlags is empty the tag check
    // is skipped and the method returns null.
    if (requiredTagFlags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, which avoids an index exception.
    if (view == null || view.length == 0) {
      return null;
    }
    if (requiredTagFlags.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give null from the map, which is turned into 0 here rather than unboxed, since
    // unboxing null would throw.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id without an entry; with the one entry put below, only
    // 0 maps to a name.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.belnorex.base.DataBinderMapperImpl());
    result.add(new cn.belnorex.data.DataBinderMapperImpl());
    result.add(new cn.belnorex.middleware.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
