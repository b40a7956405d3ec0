/*
 * A clickable text view that shows a sort order (none, descending or ascending) through its text
 * color and an end-side icon, and moves to the next order on each click. Colors come from layout
 * attributes and the click pattern comes from cycleMode. Every order change goes through
 * setSortOrder, which redraws the view and can notify orderChangeListener. applySkin repeats the
 * redraw after a skin switch.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.StyleableAttrs;
import app.skin.Skinnable;

import cn.belnorex.skin.content.res.SkinCompatResources;

public class SortOrderTextView extends AppCompatTextView implements Skinnable {

  public enum SortOrder {
    NONE,
    DESC,
    ASC
  }

  /**
   * Writing this field directly skips both the redraw and the listener; setSortOrder does both.
   */
  public SortOrder sortOrder = SortOrder.NONE;

  // 0 -- NONE -> DESC -> ASC -> NONE
  // 2 -- DESC <-> ASC
  // 其他 -- NONE -> ASC -> DESC -> NONE
  public int cycleMode;

  /** 默认 */
  @ColorRes public final int baseColorRes;
  /**
   * Ascending and descending both fall back to the same active color, so without attributes the
   * two differ only by their icon.
   */
  @ColorRes public final int ascColorRes;
  @ColorRes public final int descColorRes;

  public @Nullable OnOrderChangeListener orderChangeListener;

  public interface OnOrderChangeListener {
    void onOrderChanged(SortOrderTextView view, SortOrder sortOrder);
  }

  public void setOnOrderChangeListener(@Nullable OnOrderChangeListener orderChangeListener) {
    this.orderChangeListener = orderChangeListener;
  }

  public SortOrderTextView(@NonNull Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public SortOrderTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a =
        context.obtainStyledAttributes(attrs, StyleableAttrs.sortOrderTextView);
    // If an attribute is missing, cycle mode falls back to 0 and each color falls back to its
    // default resource.
    cycleMode = a.getInt(StyleableAttrs.sortOrderTextViewCycleMode, 0);
    baseColorRes = a.getResourceId(StyleableAttrs.sortOrderTextViewBaseColor, ColorIds.sortTextDefault);
    ascColorRes = a.getResourceId(StyleableAttrs.sortOrderTextViewAscColor, ColorIds.sortTextActive);
    descColorRes = a.getResourceId(StyleableAttrs.sortOrderTextViewDescColor, ColorIds.sortTextActive);
    a.recycle();

    // Lets the view take clicks even without an OnClickListener, so touches reach performClick and
    // change the order.
    setClickable(true);

    // sortOrder is already NONE here, so this draws the base color and the unsorted icon.
    updateAppearance();
  }


  private void updateAppearance() {
    @DrawableRes
    int drawableResId;
    @ColorRes
    int colorResId;

    // Each case passes both the color and the icon through SkinCompatResources.getTargetResId
    // before use. NONE, and any order other than DESC or ASC, gets the base look.
    switch (sortOrder) {
      case DESC:
        colorResId = SkinCompatResources.getTargetResId(getContext(), descColorRes);
        drawableResId = SkinCompatResources.getTargetResId(getContext(), DrawableIds.icSortDesc);
        break;
      case ASC:
        colorResId = SkinCompatResources.getTargetResId(getContext(), ascColorRes);
        drawableResId = SkinCompatResources.getTargetResId(getContext(), DrawableIds.icSortAsc);
        break;
      default:
        colorResId = SkinCompatResources.getTargetResId(getContext(), baseColorRes);
        drawableResId = SkinCompatResources.getTargetResId(getContext(), DrawableIds.icSortNone);
        break;
    }

    setTextColor(ContextCompat.getColor(getContext(), colorResId));
    // The icon goes in the end slot; the zeros clear the start, top and bottom slots.
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableResId, 0);
  }

  private void cycleSortOrder() {
    // inverse is false only for mode 0. Mode 1 and every other value give true. Mode 2 is handled
    // below and never reads it.
    boolean inverse = cycleMode == 1 || (cycleMode == 0 ? false : true);
    // Mode 2 never returns to NONE: from NONE or ASC it goes to DESC, and from DESC it goes to
    // ASC.
    if (cycleMode == 2) {
      switch (sortOrder) {
        case DESC:
          setSortOrder(SortOrder.ASC, true);
          break;
        default:
          setSortOrder(SortOrder.DESC, true);
          break;
      }
    } else {
      setSortOrder(
          getSortOrder(sortOrder, inverse),
          true
      );
    }
  }

  /**
   * Gives the next order. Forward is NONE to DESC to ASC to NONE, and inverse is NONE to ASC to
   * DESC to NONE. For example, DESC with inverse true gives NONE.
   */
  private static SortOrder getSortOrder(SortOrder oldSort, boolean inverse) {
    switch (oldSort) {
      case NONE:
        return inverse ? SortOrder.ASC :  SortOrder.DESC;
      case DESC:
        return inverse ? SortOrder.NONE : SortOrder.ASC;
      default:
        return inverse ? SortOrder.DESC : SortOrder.NONE;
    }
  }

  /**
   * @param emitEvent 是否触发排序事件
   */
  public void setSortOrder(SortOrder sortOrder, boolean emitEvent) {
    // Setting the current order again does nothing: there is no redraw and no event. Pass false
    // for emitEvent on changes made in code that the listener should not receive.
    if (this.sortOrder != sortOrder) {
      this.sortOrder = sortOrder;
      updateAppearance();

      if (emitEvent && orderChangeListener != null) {
        orderChangeListener.onOrderChanged(this, sortOrder);
      }
    }
  }

  @NonNull
  public SortOrder getSortOrder() {
    return sortOrder;
  }

  @Override
  public boolean performClick() {
    // super runs first, so an OnClickListener still sees the old order, and the order-change
    // listener fires afterwards with the new one.
    boolean r = super.performClick();
    cycleSortOrder();
    return r;
  }

  public int getCycleMode() {
    return cycleMode;
  }

  /**
   * 排序模式
   * @param cycleMode 默认 0
   * 0 -- NONE -> DESC -> ASC -> NONE
   * 2 -- DESC <-> ASC
   * 其他 -- NONE -> ASC -> DESC -> NONE
   */
  public void setCycleMode(int cycleMode) {
    // Affects only later clicks; the current order and its look stay as they are.
    this.cycleMode = cycleMode;
  }

  @Override
  public void applySkin() {
    updateAppearance();
  }
}
