/*
 * Concrete binding for the minute layout. A static table maps eight view IDs to array slots,
 * mapBindings fills those slots from the inflated tree, and the private constructor passes them to
 * the base class in its parameter order. The layout binds no expressions and watches no fields. As
 * a result, executeBindings only clears the dirty flags that invalidateAll raised, and setMinute
 * merely stores the fragment.
 */
package cn.belnorex.quote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.belnorex.quote.detail.fragment.NewMinuteFragment;

import app.resources4.BindingVariableRes;
import app.resources4.ResourceIdsTwo;

public class QuoteFragmentMinuteBindingImpl extends QuoteFragmentMinuteBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indexes read in the private constructor; changing one side
    // without the other hands a view to the wrong field.
    sViewsWithIds.put( ResourceIdsTwo.constraintLayout2, 1);
    sViewsWithIds.put( ResourceIdsTwo.minute, 2);
    sViewsWithIds.put( ResourceIdsTwo.loadingProgress, 3);
    sViewsWithIds.put( ResourceIdsTwo.crossLineView, 4);
    sViewsWithIds.put( ResourceIdsTwo.myTechsList, 5);
    sViewsWithIds.put( ResourceIdsTwo.tradeLayout, 6);
    sViewsWithIds.put( ResourceIdsTwo.tradeFilesRightLayout, 7);
    sViewsWithIds.put( ResourceIdsTwo.tradeDetailRightLayout, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public QuoteFragmentMinuteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover the root at index 0 and the eight IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private QuoteFragmentMinuteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: for example, slot 8 feeds tradeDetailRightLayout
    // and slot 7 feeds tradeFilesRightLayout.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.jalravex.chart.view.CrossLineView) bindings[4]
        , (android.widget.ProgressBar) bindings[3]
        , (com.jalravex.chart.view.MinuteView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Accepts only the minute variable ID. A value of another type under that ID fails the cast
      // with ClassCastException.
      if ( BindingVariableRes.minute == variableId) {
        setMinute((NewMinuteFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMinute(@Nullable NewMinuteFragment Minute) {
    this.mMinute = Minute;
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
        // With no expressions to evaluate, a pass consists only of resetting the flags, after
        // which hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
