/*
 * Maps layout resource ids and layout tags to the binding classes of two layouts, in both
 * directions. getDataBinder turns an R.layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding.
 * getLayoutId goes from a tag back to the R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id into a variable name. Static initializers fill all three
 * tables when the class loads, and afterwards the tables are only read.
 */
package cn.belnorex.va;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.belnorex.supery.R;
import cn.belnorex.va.databinding.VaFragmentCryptoDetailInfoBindingImpl;
import cn.belnorex.va.databinding.VaFragmentVaQuoteBindingImpl;

import java.util.HashMap;

/**
 * Resolves the va module's data-binding layouts (the crypto quote and detail-info layouts) to their
 * binding classes, in the form of the other modules' mappers. The app's mapper names it. The
 * mappers these modules depend on (base adapters, base, data, middleware) are missing or out of
 * the build, so it lists no dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout outside this table.
   */
  private static final int LAYOUT_FRAGMENTCRYPTODETAILINFO = 1;

  private static final int LAYOUT_VAFRAGMENTVAQUOTE = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crypto_detail_info, LAYOUT_FRAGMENTCRYPTODETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.va_fragment_va_quote, LAYOUT_VAFRAGMENTVAQUOTE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any other layout id the lookup gives 0, the branch is skipped and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCRYPTODETAILINFO: {
          // The tag must equal the "_0" string exactly; any other tag, such as another variant's,
          // throws IllegalArgumentException.
          if ("layout/fragment_crypto_detail_info_0".equals(tag)) {
            return new VaFragmentCryptoDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crypto_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VAFRAGMENTVAQUOTE: {
          if ("layout/va_fragment_va_quote_0".equals(tag)) {
            return new VaFragmentVaQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for va_fragment_va_quote is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout, views[0] must carry a tag, and the
    // method returns null after that check.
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
    // A null tag gives 0, the same result as an unknown tag, so callers can read 0 as "no layout
    // here".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table, such as 2, gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The ids of the app's BR, which the holders BindingVariables name.
      sKeys.put(0, "_all");
      sKeys.put(1, "cryptoinfo");
      // The keys are sparse (0, 1, 7), which SparseArray stores without filling the gaps.
      sKeys.put(7, "vaquote");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys must match the tag strings that getDataBinder checks, or the two lookups would
      // disagree for the same layout.
      sKeys.put("layout/fragment_crypto_detail_info_0", R.layout.fragment_crypto_detail_info);
      sKeys.put("layout/va_fragment_va_quote_0", R.layout.va_fragment_va_quote);
    }
  }
}
