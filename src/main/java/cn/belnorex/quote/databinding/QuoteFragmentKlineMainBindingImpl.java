/*
 * Concrete binding for the kline layout that finds every ID-bearing view in one tree walk and
 * hands them to the base constructor in a fixed slot order. The layout has no binding expressions.
 * Its dirty-flag bookkeeping therefore only records that a pass is pending, and executeBindings
 * just clears it. The klinemain variable is stored when set, either directly or by ID through
 * setVariable, but nothing in this class reads it back.
 */
package cn.belnorex.quote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.quote.detail.fragment.NewKlineMainFragment;
import cn.belnorex.quote.view.DrawableCenterRadioButton;

import app.resources4.BindingVariableRes;
import app.resources4.ResourceIdsTwo;

public class QuoteFragmentKlineMainBindingImpl extends QuoteFragmentKlineMainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its slot in the array returned by mapBindings. Slot 0 is left for the
    // root, which is found without an ID.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put( ResourceIdsTwo.vCommonLine, 1);
    sViewsWithIds.put( ResourceIdsTwo.klineIndicator, 2);
    sViewsWithIds.put( ResourceIdsTwo.todayMinute, 3);
    sViewsWithIds.put( ResourceIdsTwo.fiveDay, 4);
    sViewsWithIds.put( ResourceIdsTwo.today, 5);
    sViewsWithIds.put( ResourceIdsTwo.week, 6);
    sViewsWithIds.put( ResourceIdsTwo.month, 7);
    sViewsWithIds.put( ResourceIdsTwo.minute, 8);
    sViewsWithIds.put( ResourceIdsTwo.klineSetting, 9);
    sViewsWithIds.put( ResourceIdsTwo.chartRoot, 10);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public QuoteFragmentKlineMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 11 slots: the root plus the ten IDs registered above, with no included layouts to
    // resolve.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private QuoteFragmentKlineMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are watched, which is why onFieldChange has no
    // cases. Slot 1 becomes a nested separator binding, or null when that slot was not filled.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[10]
        , (RadioButton) bindings[4]
        , (RadioGroup) bindings[2]
        , (ImageView) bindings[9]
        , (DrawableCenterRadioButton) bindings[8]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[5]
        , (DrawableCenterRadioButton) bindings[3]
        , (bindings[1] != null) ? MiddlewareSeparator10LineBinding.bind((View) bindings[1]) : null
        , (RadioButton) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag, which data binding used to locate this view during inflation.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending pass, and executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the klinemain variable ID is accepted. Any other ID returns false so the caller can
      // tell it was ignored.
      if ( BindingVariableRes.klinemain == variableId) {
        setKlinemain((NewKlineMainFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setKlinemain(@Nullable NewKlineMainFragment Klinemain) {
    this.mKlinemain = Klinemain;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; the constructor then lowers it to 0x2 through invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
