/*
 * Binds a dialog layout that holds a close ImageView, a title TextView, a RecyclerView and an
 * included separator layout. bind resolves the plain views by id, then wraps the separator's root
 * in its own binding class, so callers reach that layout's contents through vCommonLine2 rather
 * than through a bare View. The inflate overloads create the view tree and delegate to bind, which
 * throws with the missing view's name if any id is absent.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteDialogKlineTechSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final RecyclerView myTechsList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the binding of an included layout, not a View; its root is the view found under the
   * vCommonLine2 id.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine2;

  private QuoteDialogKlineTechSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btClose, @NonNull RecyclerView myTechsList, @NonNull TextView tvTitle,
      @NonNull MiddlewareSeparator10LineBinding vCommonLine2) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.myTechsList = myTechsList;
    this.tvTitle = tvTitle;
    this.vCommonLine2 = vCommonLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteDialogKlineTechSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteDialogKlineTechSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutQuoteDialogKlineTechSelect, parent, false);
    // Attaches by hand; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteDialogKlineTechSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdsTwo.btClose;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = ResourceIdsTwo.myTechsList;
      RecyclerView myTechsList = ViewBindings.findChildViewById(rootView, id);
      if (myTechsList == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIdsTwo.vCommonLine2;
      // Looked up as a plain View because the id belongs to the include's root; it is null-checked
      // before being passed to the nested bind.
      View vCommonLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine2 == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding, so whatever that bind requires of the
      // separator layout applies to this dialog too.
      MiddlewareSeparator10LineBinding binding_vCommonLine2 = MiddlewareSeparator10LineBinding.bind(vCommonLine2);

      return new QuoteDialogKlineTechSelectBinding((ConstraintLayout) rootView, btClose, myTechsList,
          tvTitle, binding_vCommonLine2);
    }
    // id still holds the last id tried; for example, it is ResourceIdsTwo.tvTitle if the title was
    // the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
