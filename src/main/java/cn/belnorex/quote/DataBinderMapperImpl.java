/*
 * Resolves data-binding classes for five quote fragment layouts. getDataBinder maps a layout
 * resource id to a local constant from 1 to 5, checks the root view's tag against the expected
 * layout tag, and constructs the matching binding implementation. getLayoutId does the reverse
 * mapping from tag to resource id, and convertBrIdToString names binding variable ids. For layouts
 * not listed here it returns null or 0; collectDependencies supplies four other mappers.
 */
package cn.belnorex.quote;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.belnorex.quote.databinding.QuoteFragmentKlineBindingImpl;
import cn.belnorex.quote.databinding.QuoteFragmentKlineMainBindingImpl;
import cn.belnorex.quote.databinding.QuoteFragmentMinuteBindingImpl;
import cn.belnorex.quote.databinding.QuoteFragmentStockDetailBindingImpl;
import cn.belnorex.quote.databinding.QuoteFragmentStockDetailInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources4.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1. SparseIntArray.get returns 0 for absent keys, and getDataBinder
   * treats 0 as a layout this class does not handle.
   */
  private static final int LAYOUT_QUOTEFRAGMENTKLINE = 1;

  private static final int LAYOUT_QUOTEFRAGMENTKLINEMAIN = 2;

  private static final int LAYOUT_QUOTEFRAGMENTMINUTE = 3;

  private static final int LAYOUT_QUOTEFRAGMENTSTOCKDETAIL = 4;

  private static final int LAYOUT_QUOTEFRAGMENTSTOCKDETAILINFO = 5;

  /**
   * Maps layout resource ids to the local constants above and is sized for the five entries filled
   * in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quote_fragment_kline, LAYOUT_QUOTEFRAGMENTKLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quote_fragment_kline_main, LAYOUT_QUOTEFRAGMENTKLINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quote_fragment_minute, LAYOUT_QUOTEFRAGMENTMINUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quote_fragment_stock_detail, LAYOUT_QUOTEFRAGMENTSTOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.quote_fragment_stock_detail_info, LAYOUT_QUOTEFRAGMENTSTOCKDETAILINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the view came from; a view without one cannot be matched, so it
      // throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QUOTEFRAGMENTKLINE: {
          // Requires an exact match including the "_0" suffix; a view tagged for any other layout
          // throws IllegalArgumentException instead of being bound to the wrong class.
          if ("layout/quote_fragment_kline_0".equals(tag)) {
            return new QuoteFragmentKlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quote_fragment_kline is invalid. Received: " + tag);
        }
        case  LAYOUT_QUOTEFRAGMENTKLINEMAIN: {
          if ("layout/quote_fragment_kline_main_0".equals(tag)) {
            return new QuoteFragmentKlineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quote_fragment_kline_main is invalid. Received: " + tag);
        }
        case  LAYOUT_QUOTEFRAGMENTMINUTE: {
          if ("layout/quote_fragment_minute_0".equals(tag)) {
            return new QuoteFragmentMinuteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quote_fragment_minute is invalid. Received: " + tag);
        }
        case  LAYOUT_QUOTEFRAGMENTSTOCKDETAIL: {
          if ("layout/quote_fragment_stock_detail_0".equals(tag)) {
            return new QuoteFragmentStockDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quote_fragment_stock_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QUOTEFRAGMENTSTOCKDETAILINFO: {
          if ("layout/quote_fragment_stock_detail_info_0".equals(tag)) {
            return new QuoteFragmentStockDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quote_fragment_stock_detail_info is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout the method still returns null
      // once that tag is present.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/quote_fragment_minute_0" yields LayoutIds.quote_fragment_minute; an
    // unlisted tag gives null and therefore 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 5.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.belnorex.base.DataBinderMapperImpl());
    result.add(new cn.belnorex.data.DataBinderMapperImpl());
    result.add(new cn.belnorex.middleware.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps variable ids 0 to 5 to their names; id 0 is "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "kline");
      sKeys.put(2, "klinemain");
      sKeys.put(3, "minute");
      sKeys.put(4, "stockdetail");
      sKeys.put(5, "stockinfo");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. Each key must equal the tag string that
     * getDataBinder checks, or getLayoutId and binder creation would disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/quote_fragment_kline_0", app.resources4.LayoutIds.quote_fragment_kline);
      sKeys.put("layout/quote_fragment_kline_main_0", app.resources4.LayoutIds.quote_fragment_kline_main);
      sKeys.put("layout/quote_fragment_minute_0", app.resources4.LayoutIds.quote_fragment_minute);
      sKeys.put("layout/quote_fragment_stock_detail_0", app.resources4.LayoutIds.quote_fragment_stock_detail);
      sKeys.put("layout/quote_fragment_stock_detail_info_0", app.resources4.LayoutIds.quote_fragment_stock_detail_info);
    }
  }
}
