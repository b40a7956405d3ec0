/*
 * Collects the views of one flow-distribution layout into typed final fields, so callers can reach
 * them without looking each one up again. bind() searches below a given root for every required id
 * and passes all the results to the private constructor. inflate() first inflates the layout into
 * a parent and then binds that parent. If any view is missing, binding stops with a
 * NullPointerException that names the resource, and no instance is built. The views include time
 * buttons, a pie chart, and matching inflow and outflow sections. Each section has four variants,
 * and each variant has order, percent and value text, a progress bar and an icon.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.LayoutIds;
import ba.ViewIds;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Every field is final and set once in the private constructor. Instances come only from bind() or
 * inflate(), so a binding that exists always has every view present.
 */
public final class VaLayoutFlowDistributionBinding implements ViewBinding {
  /**
   * The exact view passed to bind(). It is returned by getRoot() and is not exposed otherwise.
   * When inflate() is used, this is the caller's parent, not the top element of the inflated
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The five btnTime* buttons are plain fields with no listeners attached here. Any click handling
   * is wired by the code that holds this binding.
   */
  @NonNull
  public final Button btnTime15min;

  @NonNull
  public final Button btnTime1day;

  @NonNull
  public final Button btnTime1min;

  @NonNull
  public final Button btnTime5day;

  @NonNull
  public final Button btnTime60min;

  /**
   * This container and the two below are all typed as ConstraintLayout. Code that treats them as
   * another layout type will fail on the cast, whatever their names suggest.
   */
  @NonNull
  public final ConstraintLayout clTodayCapitalDetailContainer;

  /**
   * This is the layout's FailedLoadingEmptyLayout instance. Its behaviour is defined in that
   * class, not here.
   */
  @NonNull
  public final FailedLoadingEmptyLayout flowDistributionEmpty;

  @NonNull
  public final ConstraintLayout llFlowDistribution;

  @NonNull
  public final ConstraintLayout llMainFlow;

  /**
   * There are eight progress bars: four inflow bars (Lo, Mo, So, Xlo) and four outflow bars with
   * the same suffixes. Each bar sits beside the TextViews and icon View that carry the same
   * direction and suffix.
   */
  @NonNull
  public final ProgressBar pbInflowLoValue;

  @NonNull
  public final ProgressBar pbInflowMoValue;

  @NonNull
  public final ProgressBar pbInflowSoValue;

  @NonNull
  public final ProgressBar pbInflowXloValue;

  @NonNull
  public final ProgressBar pbOutflowLoValue;

  @NonNull
  public final ProgressBar pbOutflowMoValue;

  @NonNull
  public final ProgressBar pbOutflowSoValue;

  @NonNull
  public final ProgressBar pbOutflowXloValue;

  /**
   * The field is typed as the charting library's PieChart. Chart data and styling must be set by
   * whoever holds the binding, because nothing here configures it.
   */
  @NonNull
  public final PieChart rbrRainbowRing;

  /**
   * A LinearLayout found by id like the others. No child order or relation to the time buttons is
   * checked here.
   */
  @NonNull
  public final LinearLayout segmentControlTime;

  /**
   * This field is a Guideline, not a TextView, even though its prefix matches the text fields.
   * Only Guideline and View methods apply to it.
   */
  @NonNull
  public final Guideline tvGuideline;

  /**
   * The inflow TextViews and the outflow ones from tvOutflow onward mirror each other. Each has a
   * heading, a number field, and Order, Percent and Value fields for each of the Lo, Mo, So and
   * Xlo suffixes. That gives twelve per direction.
   */
  @NonNull
  public final TextView tvInflow;

  @NonNull
  public final TextView tvInflowLoOrder;

  @NonNull
  public final TextView tvInflowLoPercent;

  @NonNull
  public final TextView tvInflowLoValue;

  @NonNull
  public final TextView tvInflowMoOrder;

  @NonNull
  public final TextView tvInflowMoPercent;

  @NonNull
  public final TextView tvInflowMoValue;

  @NonNull
  public final TextView tvInflowNumber;

  @NonNull
  public final TextView tvInflowSoOrder;

  @NonNull
  public final TextView tvInflowSoPercent;

  @NonNull
  public final TextView tvInflowSoValue;

  @NonNull
  public final TextView tvInflowXloOrder;

  @NonNull
  public final TextView tvInflowXloPercent;

  @NonNull
  public final TextView tvInflowXloValue;

  @NonNull
  public final TextView tvOutflow;

  @NonNull
  public final TextView tvOutflowLoOrder;

  @NonNull
  public final TextView tvOutflowLoPercent;

  @NonNull
  public final TextView tvOutflowLoValue;

  @NonNull
  public final TextView tvOutflowMoOrder;

  @NonNull
  public final TextView tvOutflowMoPercent;

  @NonNull
  public final TextView tvOutflowMoValue;

  @NonNull
  public final TextView tvOutflowNumber;

  @NonNull
  public final TextView tvOutflowSoOrder;

  @NonNull
  public final TextView tvOutflowSoPercent;

  @NonNull
  public final TextView tvOutflowSoValue;

  @NonNull
  public final TextView tvOutflowXloOrder;

  @NonNull
  public final TextView tvOutflowXloPercent;

  @NonNull
  public final TextView tvOutflowXloValue;

  @NonNull
  public final TextView tvTodayCapital;

  @NonNull
  public final TextView tvVaDataTime;

  @NonNull
  public final TextView tvVaUnit;

  /**
   * This field and the icon and hint fields below are typed as plain View. Only base View methods
   * such as visibility or background apply without a cast.
   */
  @NonNull
  public final View vFlowDistributionDivider;

  @NonNull
  public final View vInflowLoIcon;

  @NonNull
  public final View vInflowMoIcon;

  @NonNull
  public final View vInflowSoIcon;

  @NonNull
  public final View vInflowXloIcon;

  @NonNull
  public final View vNetMoneyFlowHint;

  @NonNull
  public final View vOutflowLoIcon;

  @NonNull
  public final View vOutflowMoIcon;

  @NonNull
  public final View vOutflowSoIcon;

  @NonNull
  public final View vOutflowXloIcon;

  /**
   * The four vaTextview* fields are ordinary TextViews. The numbers in their names are not
   * consecutive, so there is no field named with a 4 or 5.
   */
  @NonNull
  public final TextView vaTextview;

  @NonNull
  public final TextView vaTextview2;

  @NonNull
  public final TextView vaTextview3;

  @NonNull
  public final TextView vaTextview6;

  /**
   * The constructor is private and is called only from bind(), after every lookup has returned
   * non-null. Most of its parameters share the type TextView or View, so the compiler cannot catch
   * two arguments passed in swapped order.
   */
  private VaLayoutFlowDistributionBinding(@NonNull View rootView, @NonNull Button btnTime15min,
      @NonNull Button btnTime1day, @NonNull Button btnTime1min, @NonNull Button btnTime5day,
      @NonNull Button btnTime60min, @NonNull ConstraintLayout clTodayCapitalDetailContainer,
      @NonNull FailedLoadingEmptyLayout flowDistributionEmpty,
      @NonNull ConstraintLayout llFlowDistribution, @NonNull ConstraintLayout llMainFlow,
      @NonNull ProgressBar pbInflowLoValue, @NonNull ProgressBar pbInflowMoValue,
      @NonNull ProgressBar pbInflowSoValue, @NonNull ProgressBar pbInflowXloValue,
      @NonNull ProgressBar pbOutflowLoValue, @NonNull ProgressBar pbOutflowMoValue,
      @NonNull ProgressBar pbOutflowSoValue, @NonNull ProgressBar pbOutflowXloValue,
      @NonNull PieChart rbrRainbowRing, @NonNull LinearLayout segmentControlTime,
      @NonNull Guideline tvGuideline, @NonNull TextView tvInflow, @NonNull TextView tvInflowLoOrder,
      @NonNull TextView tvInflowLoPercent, @NonNull TextView tvInflowLoValue,
      @NonNull TextView tvInflowMoOrder, @NonNull TextView tvInflowMoPercent,
      @NonNull TextView tvInflowMoValue, @NonNull TextView tvInflowNumber,
      @NonNull TextView tvInflowSoOrder, @NonNull TextView tvInflowSoPercent,
      @NonNull TextView tvInflowSoValue, @NonNull TextView tvInflowXloOrder,
      @NonNull TextView tvInflowXloPercent, @NonNull TextView tvInflowXloValue,
      @NonNull TextView tvOutflow, @NonNull TextView tvOutflowLoOrder,
      @NonNull TextView tvOutflowLoPercent, @NonNull TextView tvOutflowLoValue,
      @NonNull TextView tvOutflowMoOrder, @NonNull TextView tvOutflowMoPercent,
      @NonNull TextView tvOutflowMoValue, @NonNull TextView tvOutflowNumber,
      @NonNull TextView tvOutflowSoOrder, @NonNull TextView tvOutflowSoPercent,
      @NonNull TextView tvOutflowSoValue, @NonNull TextView tvOutflowXloOrder,
      @NonNull TextView tvOutflowXloPercent, @NonNull TextView tvOutflowXloValue,
      @NonNull TextView tvTodayCapital, @NonNull TextView tvVaDataTime, @NonNull TextView tvVaUnit,
      @NonNull View vFlowDistributionDivider, @NonNull View vInflowLoIcon,
      @NonNull View vInflowMoIcon, @NonNull View vInflowSoIcon, @NonNull View vInflowXloIcon,
      @NonNull View vNetMoneyFlowHint, @NonNull View vOutflowLoIcon,
      @NonNull View vOutflowMoIcon, @NonNull View vOutflowSoIcon, @NonNull View vOutflowXloIcon,
      @NonNull TextView vaTextview, @NonNull TextView vaTextview2, @NonNull TextView vaTextview3,
      @NonNull TextView vaTextview6) {
    // Each parameter is copied to the field of the same name, and no other work is done. Adding a
    // view means touching the field list, this parameter list, these assignments, the lookups in
    // bind() and the call at the end of bind().
    this.rootView = rootView;
    this.btnTime15min = btnTime15min;
    this.btnTime1day = btnTime1day;
    this.btnTime1min = btnTime1min;
    this.btnTime5day = btnTime5day;
    this.btnTime60min = btnTime60min;
    this.clTodayCapitalDetailContainer = clTodayCapitalDetailContainer;
    this.flowDistributionEmpty = flowDistributionEmpty;
    this.llFlowDistribution = llFlowDistribution;
    this.llMainFlow = llMainFlow;
    this.pbInflowLoValue = pbInflowLoValue;
    this.pbInflowMoValue = pbInflowMoValue;
    this.pbInflowSoValue = pbInflowSoValue;
    this.pbInflowXloValue = pbInflowXloValue;
    this.pbOutflowLoValue = pbOutflowLoValue;
    this.pbOutflowMoValue = pbOutflowMoValue;
    this.pbOutflowSoValue = pbOutflowSoValue;
    this.pbOutflowXloValue = pbOutflowXloValue;
    this.rbrRainbowRing = rbrRainbowRing;
    this.segmentControlTime = segmentControlTime;
    this.tvGuideline = tvGuideline;
    this.tvInflow = tvInflow;
    this.tvInflowLoOrder = tvInflowLoOrder;
    this.tvInflowLoPercent = tvInflowLoPercent;
    this.tvInflowLoValue = tvInflowLoValue;
    this.tvInflowMoOrder = tvInflowMoOrder;
    this.tvInflowMoPercent = tvInflowMoPercent;
    this.tvInflowMoValue = tvInflowMoValue;
    this.tvInflowNumber = tvInflowNumber;
    this.tvInflowSoOrder = tvInflowSoOrder;
    this.tvInflowSoPercent = tvInflowSoPercent;
    this.tvInflowSoValue = tvInflowSoValue;
    this.tvInflowXloOrder = tvInflowXloOrder;
    this.tvInflowXloPercent = tvInflowXloPercent;
    this.tvInflowXloValue = tvInflowXloValue;
    this.tvOutflow = tvOutflow;
    this.tvOutflowLoOrder = tvOutflowLoOrder;
    this.tvOutflowLoPercent = tvOutflowLoPercent;
    this.tvOutflowLoValue = tvOutflowLoValue;
    this.tvOutflowMoOrder = tvOutflowMoOrder;
    this.tvOutflowMoPercent = tvOutflowMoPercent;
    this.tvOutflowMoValue = tvOutflowMoValue;
    this.tvOutflowNumber = tvOutflowNumber;
    this.tvOutflowSoOrder = tvOutflowSoOrder;
    this.tvOutflowSoPercent = tvOutflowSoPercent;
    this.tvOutflowSoValue = tvOutflowSoValue;
    this.tvOutflowXloOrder = tvOutflowXloOrder;
    this.tvOutflowXloPercent = tvOutflowXloPercent;
    this.tvOutflowXloValue = tvOutflowXloValue;
    this.tvTodayCapital = tvTodayCapital;
    this.tvVaDataTime = tvVaDataTime;
    this.tvVaUnit = tvVaUnit;
    this.vFlowDistributionDivider = vFlowDistributionDivider;
    this.vInflowLoIcon = vInflowLoIcon;
    this.vInflowMoIcon = vInflowMoIcon;
    this.vInflowSoIcon = vInflowSoIcon;
    this.vInflowXloIcon = vInflowXloIcon;
    this.vNetMoneyFlowHint = vNetMoneyFlowHint;
    this.vOutflowLoIcon = vOutflowLoIcon;
    this.vOutflowMoIcon = vOutflowMoIcon;
    this.vOutflowSoIcon = vOutflowSoIcon;
    this.vOutflowXloIcon = vOutflowXloIcon;
    this.vaTextview = vaTextview;
    this.vaTextview2 = vaTextview2;
    this.vaTextview3 = vaTextview3;
    this.vaTextview6 = vaTextview6;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This returns the stored root unchanged. After inflate(parent), it returns parent itself,
    // which may also hold views that were there before inflation.
    return rootView;
  }

  @NonNull
  public static VaLayoutFlowDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this test is what makes a null parent fail here. The
    // resulting exception carries the message "parent" and no layout inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated layout to parent and returns parent, so the
    // return value is not needed. Each call adds another copy of the layout to the same parent.
    inflater.inflate(LayoutIds.va_layout_flow_distribution, parent);
    // Binding parent rather than the inflated child means the lookups search everything under
    // parent. If parent already holds a view with one of these ids, that earlier view may be bound
    // instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static VaLayoutFlowDistributionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failing one can be named in the exception.
    int id;
    // The labeled block is left early by break only when a lookup returns null. Control then skips
    // the return and reaches the throw below with id still holding the id that failed.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. For example, if both
      // btnTime1day and tvInflow are absent, only the btnTime1day resource is named, because the
      // block exits before tvInflow is searched.
      id = ViewIds.btnTime15min;
      // findChildViewById searches beneath rootView and returns null when nothing matches. The
      // assignment to a typed local casts the result, so a view with the right id but the wrong
      // class fails with ClassCastException, not with the message below.
      Button btnTime15min = ViewBindings.findChildViewById(rootView, id);
      if (btnTime15min == null) {
        break missingId;
      }

      id = ViewIds.btnTime1day;
      Button btnTime1day = ViewBindings.findChildViewById(rootView, id);
      if (btnTime1day == null) {
        break missingId;
      }

      id = ViewIds.btnTime1min;
      Button btnTime1min = ViewBindings.findChildViewById(rootView, id);
      if (btnTime1min == null) {
        break missingId;
      }

      id = ViewIds.btnTime5day;
      Button btnTime5day = ViewBindings.findChildViewById(rootView, id);
      if (btnTime5day == null) {
        break missingId;
      }

      id = ViewIds.btnTime60min;
      Button btnTime60min = ViewBindings.findChildViewById(rootView, id);
      if (btnTime60min == null) {
        break missingId;
      }

      id = ViewIds.clTodayCapitalDetailContainer;
      ConstraintLayout clTodayCapitalDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTodayCapitalDetailContainer == null) {
        break missingId;
      }

      id = ViewIds.flowDistributionEmpty;
      // This lookup is typed to the custom FailedLoadingEmptyLayout class. The view carrying this
      // id must be that class or a subclass for the cast to succeed.
      FailedLoadingEmptyLayout flowDistributionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flowDistributionEmpty == null) {
        break missingId;
      }

      id = ViewIds.llFlowDistribution;
      ConstraintLayout llFlowDistribution = ViewBindings.findChildViewById(rootView, id);
      if (llFlowDistribution == null) {
        break missingId;
      }

      id = ViewIds.llMainFlow;
      ConstraintLayout llMainFlow = ViewBindings.findChildViewById(rootView, id);
      if (llMainFlow == null) {
        break missingId;
      }

      id = ViewIds.pbInflowLoValue;
      ProgressBar pbInflowLoValue = ViewBindings.findChildViewById(rootView, id);
      if (pbInflowLoValue == null) {
        break missingId;
      }

      id = ViewIds.pbInflowMoValue;
      ProgressBar pbInflowMoValue = ViewBindings.findChildViewById(rootView, id);
      if (pbInflowMoValue == null) {
        break missingId;
      }

      id = ViewIds.pbInflowSoValue;
      ProgressBar pbInflowSoValue = ViewBindings.findChildViewById(rootView, id);
      if (pbInflowSoValue == null) {
        break missingId;
      }

      id = ViewIds.pbInflowXloValue;
      ProgressBar pbInflowXloValue = ViewBindings.findChildViewById(rootView, id);
      if (pbInflowXloValue == null) {
        break missingId;
      }

      id = ViewIds.pbOutflowLoValue;
      ProgressBar pbOutflowLoValue = ViewBindings.findChildViewById(rootView, id);
      if (pbOutflowLoValue == null) {
        break missingId;
      }

      id = ViewIds.pbOutflowMoValue;
      ProgressBar pbOutflowMoValue = ViewBindings.findChildViewById(rootView, id);
      if (pbOutflowMoValue == null) {
        break missingId;
      }

      id = ViewIds.pbOutflowSoValue;
      ProgressBar pbOutflowSoValue = ViewBindings.findChildViewById(rootView, id);
      if (pbOutflowSoValue == null) {
        break missingId;
      }

      id = ViewIds.pbOutflowXloValue;
      ProgressBar pbOutflowXloValue = ViewBindings.findChildViewById(rootView, id);
      if (pbOutflowXloValue == null) {
        break missingId;
      }

      // The id constant here is rbr_rainbow_ring, in snake_case, while the field is
      // rbrRainbowRing. A search by field name will not find the id constant.
      id = ViewIds.rbr_rainbow_ring;
      PieChart rbrRainbowRing = ViewBindings.findChildViewById(rootView, id);
      if (rbrRainbowRing == null) {
        break missingId;
      }

      id = ViewIds.segmentControlTime;
      LinearLayout segmentControlTime = ViewBindings.findChildViewById(rootView, id);
      if (segmentControlTime == null) {
        break missingId;
      }

      id = ViewIds.tvGuideline;
      // The lookup works the same way for a Guideline as for any other view. The id must exist
      // under rootView even though a guideline draws nothing.
      Guideline tvGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideline == null) {
        break missingId;
      }

      id = ViewIds.tvInflow;
      TextView tvInflow = ViewBindings.findChildViewById(rootView, id);
      if (tvInflow == null) {
        break missingId;
      }

      id = ViewIds.tvInflowLoOrder;
      TextView tvInflowLoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowLoOrder == null) {
        break missingId;
      }

      id = ViewIds.tvInflowLoPercent;
      TextView tvInflowLoPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowLoPercent == null) {
        break missingId;
      }

      id = ViewIds.tvInflowLoValue;
      TextView tvInflowLoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowLoValue == null) {
        break missingId;
      }

      id = ViewIds.tvInflowMoOrder;
      TextView tvInflowMoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowMoOrder == null) {
        break missingId;
      }

      id = ViewIds.tvInflowMoPercent;
      TextView tvInflowMoPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowMoPercent == null) {
        break missingId;
      }

      id = ViewIds.tvInflowMoValue;
      TextView tvInflowMoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowMoValue == null) {
        break missingId;
      }

      id = ViewIds.tvInflowNumber;
      TextView tvInflowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowNumber == null) {
        break missingId;
      }

      id = ViewIds.tvInflowSoOrder;
      TextView tvInflowSoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowSoOrder == null) {
        break missingId;
      }

      id = ViewIds.tvInflowSoPercent;
      TextView tvInflowSoPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowSoPercent == null) {
        break missingId;
      }

      id = ViewIds.tvInflowSoValue;
      TextView tvInflowSoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowSoValue == null) {
        break missingId;
      }

      id = ViewIds.tvInflowXloOrder;
      TextView tvInflowXloOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowXloOrder == null) {
        break missingId;
      }

      id = ViewIds.tvInflowXloPercent;
      TextView tvInflowXloPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowXloPercent == null) {
        break missingId;
      }

      id = ViewIds.tvInflowXloValue;
      TextView tvInflowXloValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowXloValue == null) {
        break missingId;
      }

      id = ViewIds.tvOutflow;
      TextView tvOutflow = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflow == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowLoOrder;
      TextView tvOutflowLoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowLoOrder == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowLoPercent;
      TextView tvOutflowLoPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowLoPercent == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowLoValue;
      TextView tvOutflowLoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowLoValue == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowMoOrder;
      TextView tvOutflowMoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowMoOrder == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowMoPercent;
      TextView tvOutflowMoPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowMoPercent == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowMoValue;
      TextView tvOutflowMoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowMoValue == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowNumber;
      TextView tvOutflowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowNumber == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowSoOrder;
      TextView tvOutflowSoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowSoOrder == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowSoPercent;
      TextView tvOutflowSoPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowSoPercent == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowSoValue;
      TextView tvOutflowSoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowSoValue == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowXloOrder;
      TextView tvOutflowXloOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowXloOrder == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowXloPercent;
      TextView tvOutflowXloPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowXloPercent == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowXloValue;
      TextView tvOutflowXloValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowXloValue == null) {
        break missingId;
      }

      id = ViewIds.tvTodayCapital;
      TextView tvTodayCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCapital == null) {
        break missingId;
      }

      id = ViewIds.tvVaDataTime;
      TextView tvVaDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVaDataTime == null) {
        break missingId;
      }

      id = ViewIds.tvVaUnit;
      TextView tvVaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVaUnit == null) {
        break missingId;
      }

      id = ViewIds.vFlowDistributionDivider;
      View vFlowDistributionDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFlowDistributionDivider == null) {
        break missingId;
      }

      id = ViewIds.vInflowLoIcon;
      View vInflowLoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vInflowLoIcon == null) {
        break missingId;
      }

      id = ViewIds.vInflowMoIcon;
      View vInflowMoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vInflowMoIcon == null) {
        break missingId;
      }

      id = ViewIds.vInflowSoIcon;
      View vInflowSoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vInflowSoIcon == null) {
        break missingId;
      }

      id = ViewIds.vInflowXloIcon;
      View vInflowXloIcon = ViewBindings.findChildViewById(rootView, id);
      if (vInflowXloIcon == null) {
        break missingId;
      }

      id = ViewIds.vNetMoneyFlowHint;
      View vNetMoneyFlowHint = ViewBindings.findChildViewById(rootView, id);
      if (vNetMoneyFlowHint == null) {
        break missingId;
      }

      id = ViewIds.vOutflowLoIcon;
      View vOutflowLoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vOutflowLoIcon == null) {
        break missingId;
      }

      id = ViewIds.vOutflowMoIcon;
      View vOutflowMoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vOutflowMoIcon == null) {
        break missingId;
      }

      id = ViewIds.vOutflowSoIcon;
      View vOutflowSoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vOutflowSoIcon == null) {
        break missingId;
      }

      id = ViewIds.vOutflowXloIcon;
      View vOutflowXloIcon = ViewBindings.findChildViewById(rootView, id);
      if (vOutflowXloIcon == null) {
        break missingId;
      }

      id = ViewIds.vaTextview;
      TextView vaTextview = ViewBindings.findChildViewById(rootView, id);
      if (vaTextview == null) {
        break missingId;
      }

      id = ViewIds.vaTextview2;
      TextView vaTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (vaTextview2 == null) {
        break missingId;
      }

      id = ViewIds.vaTextview3;
      TextView vaTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (vaTextview3 == null) {
        break missingId;
      }

      id = ViewIds.vaTextview6;
      TextView vaTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (vaTextview6 == null) {
        break missingId;
      }

      // This point is reached only after every lookup succeeded, so all arguments are non-null.
      // The arguments must stay in the constructor's parameter order. Swapping, say,
      // tvInflowLoOrder and tvInflowLoPercent would compile and then write text into the wrong
      // view.
      return new VaLayoutFlowDistributionBinding(rootView, btnTime15min, btnTime1day, btnTime1min,
          btnTime5day, btnTime60min, clTodayCapitalDetailContainer, flowDistributionEmpty,
          llFlowDistribution, llMainFlow, pbInflowLoValue, pbInflowMoValue, pbInflowSoValue,
          pbInflowXloValue, pbOutflowLoValue, pbOutflowMoValue, pbOutflowSoValue,
          pbOutflowXloValue, rbrRainbowRing, segmentControlTime, tvGuideline, tvInflow,
          tvInflowLoOrder, tvInflowLoPercent, tvInflowLoValue, tvInflowMoOrder, tvInflowMoPercent,
          tvInflowMoValue, tvInflowNumber, tvInflowSoOrder, tvInflowSoPercent, tvInflowSoValue,
          tvInflowXloOrder, tvInflowXloPercent, tvInflowXloValue, tvOutflow, tvOutflowLoOrder,
          tvOutflowLoPercent, tvOutflowLoValue, tvOutflowMoOrder, tvOutflowMoPercent,
          tvOutflowMoValue, tvOutflowNumber, tvOutflowSoOrder, tvOutflowSoPercent, tvOutflowSoValue,
          tvOutflowXloOrder, tvOutflowXloPercent, tvOutflowXloValue, tvTodayCapital, tvVaDataTime,
          tvVaUnit, vFlowDistributionDivider, vInflowLoIcon, vInflowMoIcon, vInflowSoIcon,
          vInflowXloIcon, vNetMoneyFlowHint, vOutflowLoIcon, vOutflowMoIcon, vOutflowSoIcon,
          vOutflowXloIcon, vaTextview, vaTextview2, vaTextview3, vaTextview6);
    }
    // id still holds the value from the last assignment before the break, which is the view that
    // was not found. getResourceName turns it into the package:type/entry form and throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a custom type. Callers that catch it get the
    // resource name in the message but not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
