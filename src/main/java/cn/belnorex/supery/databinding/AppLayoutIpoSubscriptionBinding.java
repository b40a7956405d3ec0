/*
 * Binds a LinearLayout-rooted layout holding a close image, a header image, a RecyclerView and a
 * text view. inflate produces the tree and passes it to bind, which resolves the four children in
 * order: close, header, list, text. The first absent ID stops binding with a NullPointerException
 * naming it; otherwise the binding holds all four views.
 */
package cn.belnorex.supery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbedex.finance.app.R;

public final class AppLayoutIpoSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  /**
   * The RecyclerView is only exposed here; its adapter and layout manager must be set by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rvIpo;

  @NonNull
  public final AppCompatTextView tvSubscription;

  private AppLayoutIpoSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull RecyclerView rvIpo,
      @NonNull AppCompatTextView tvSubscription) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.rvIpo = rvIpo;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutIpoSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutIpoSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params for the root; the root is added to it only by
    // the addView call below.
    View root = inflater.inflate(R.layout.app_layout_ipo_subscription, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutIpoSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup uses the resource ID named ivClose as it stands, so the layout's view must
      // carry exactly that ID.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_ipo;
      RecyclerView rvIpo = ViewBindings.findChildViewById(rootView, id);
      if (rvIpo == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      AppCompatTextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout for this cast
      // to hold.
      return new AppLayoutIpoSubscriptionBinding((LinearLayout) rootView, ivClose, ivHead, rvIpo,
          tvSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
