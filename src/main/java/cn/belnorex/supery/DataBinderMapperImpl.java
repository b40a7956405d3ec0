/*
 * Data binding mapper for this module that owns no binding layouts, since both its layout tables
 * are empty. Its getDataBinder methods therefore always return null, and getLayoutId always
 * returns 0. Its real role is collectDependencies, which lists the mappers of sixteen other
 * modules and libraries for the data binding framework to consult. It also maps binding property
 * ids 0 to 7 to their names.
 */
package cn.belnorex.supery;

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
   * Empty, so get returns 0 for every layout id, the tag checks never run, and null is returned.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.belnorex.base.DataBinderMapperImpl());
    result.add(new cn.belnorex.data.DataBinderMapperImpl());
    result.add(new cn.belnorex.market.DataBinderMapperImpl());
    result.add(new cn.belnorex.message.DataBinderMapperImpl());
    result.add(new cn.belnorex.middleware.DataBinderMapperImpl());
    result.add(new cn.belnorex.mine.DataBinderMapperImpl());
    result.add(new cn.belnorex.news.DataBinderMapperImpl());
    result.add(new cn.belnorex.passport.DataBinderMapperImpl());
    result.add(new cn.belnorex.quote.DataBinderMapperImpl());
    result.add(new cn.belnorex.search.DataBinderMapperImpl());
    result.add(new cn.belnorex.stock.DataBinderMapperImpl());
    result.add(new cn.belnorex.trade.DataBinderMapperImpl());
    result.add(new cn.belnorex.va.DataBinderMapperImpl());
    result.add(new cn.belnorex.watchlist.DataBinderMapperImpl());
    result.add(new com.belnorex.captcha.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and 0 means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0. Because InnerLayoutIdLookup is empty, every other tag also ends up as 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Property-id table, sized 8 for its eight entries, where id 0 is "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cryptoinfo");
      sKeys.put(2, "kline");
      sKeys.put(3, "klinemain");
      sKeys.put(4, "minute");
      sKeys.put(5, "stockdetail");
      sKeys.put(6, "stockinfo");
      sKeys.put(7, "vaquote");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Stays empty, so every lookup in getLayoutId misses.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
