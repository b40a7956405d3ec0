/*
 * Holds typed references to the children of the crypto graph layout so callers reach them as
 * fields. inflate loads va_layout_crypto_graph without attaching it, adds it to the parent only
 * when asked, then passes the root to bind. bind looks up ten child IDs in a fixed order and
 * builds the object only when all are found; the first missing one ends with a
 * NullPointerException naming that ID.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.graph.SuperTechniqueGraph;
import cn.belnorex.graph.SuperTimesGraph;
import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.CenterScaleIndicator;
import cn.belnorex.middleware.widget.graph.view.TransactionDetailsView;

import cn.belnorex.supery.R;

/**
 * Every public field is final and non-null once an instance exists, because bind returns one only
 * after all lookups succeed.
 */
public final class VaLayoutCryptoGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenterScaleIndicator graphIndicator;

  @NonNull
  public final LinearLayout llOneTimes;

  @NonNull
  public final SuperTechniqueGraph superCandleGraph;

  @NonNull
  public final SuperTimesGraph superTimesGraphFive;

  @NonNull
  public final SuperTimesGraph superTimesGraphOne;

  @NonNull
  public final TransactionDetailsView transactionDetailsView;

  @NonNull
  public final TextView tvRightSwitch;

  @NonNull
  public final View vBgArea;

  /**
   * Nested binding for the separator child; its own views are reached through it, and its root
   * through getRoot.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  @NonNull
  public final View vMark;

  /**
   * Private, so instances come only from bind.
   */
  private VaLayoutCryptoGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull CenterScaleIndicator graphIndicator, @NonNull LinearLayout llOneTimes,
      @NonNull SuperTechniqueGraph superCandleGraph, @NonNull SuperTimesGraph superTimesGraphFive,
      @NonNull SuperTimesGraph superTimesGraphOne,
      @NonNull TransactionDetailsView transactionDetailsView, @NonNull TextView tvRightSwitch,
      @NonNull View vBgArea, @NonNull MiddlewareSeparator10LineBinding vCommonLine,
      @NonNull View vMark) {
    this.rootView = rootView;
    this.graphIndicator = graphIndicator;
    this.llOneTimes = llOneTimes;
    this.superCandleGraph = superCandleGraph;
    this.superTimesGraphFive = superTimesGraphFive;
    this.superTimesGraphOne = superTimesGraphOne;
    this.transactionDetailsView = transactionDetailsView;
    this.tvRightSwitch = tvRightSwitch;
    this.vBgArea = vBgArea;
    this.vCommonLine = vCommonLine;
    this.vMark = vMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaLayoutCryptoGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and the XML root's layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaLayoutCryptoGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make LayoutInflater return
    // the parent instead of this layout's root; addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.va_layout_crypto_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaLayoutCryptoGraphBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the code after the block can report which view was
    // missing.
    int id;
    // Each break skips the return and reaches the throw, so construction happens only when all ten
    // lookups succeed.
    missingId: {
      id = R.id.y;
      // Null means no view under rootView has this ID; the lookups are ordered, so if R.id.y and
      // R.id.O were both absent, R.id.y is reported.
      CenterScaleIndicator graphIndicator = ViewBindings.findChildViewById(rootView, id);
      if (graphIndicator == null) {
        break missingId;
      }

      id = R.id.O;
      LinearLayout llOneTimes = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimes == null) {
        break missingId;
      }

      id = R.id.B0;
      SuperTechniqueGraph superCandleGraph = ViewBindings.findChildViewById(rootView, id);
      if (superCandleGraph == null) {
        break missingId;
      }

      id = R.id.C0;
      SuperTimesGraph superTimesGraphFive = ViewBindings.findChildViewById(rootView, id);
      if (superTimesGraphFive == null) {
        break missingId;
      }

      id = R.id.D0;
      SuperTimesGraph superTimesGraphOne = ViewBindings.findChildViewById(rootView, id);
      if (superTimesGraphOne == null) {
        break missingId;
      }

      id = R.id.I0;
      TransactionDetailsView transactionDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsView == null) {
        break missingId;
      }

      id = R.id.w1;
      TextView tvRightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSwitch == null) {
        break missingId;
      }

      id = R.id.L1;
      View vBgArea = ViewBindings.findChildViewById(rootView, id);
      if (vBgArea == null) {
        break missingId;
      }

      id = R.id.M1;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // The separator is kept as its own binding rather than as the plain View found above.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      id = R.id.U1;
      View vMark = ViewBindings.findChildViewById(rootView, id);
      if (vMark == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new VaLayoutCryptoGraphBinding((RelativeLayout) rootView, graphIndicator, llOneTimes,
          superCandleGraph, superTimesGraphFive, superTimesGraphOne, transactionDetailsView,
          tvRightSwitch, vBgArea, binding_vCommonLine, vMark);
    }
    // Turns the int ID into its resource name, of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
