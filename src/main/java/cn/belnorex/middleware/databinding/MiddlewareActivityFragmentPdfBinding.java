/*
 * Binds the PDF screen layout: a ConstraintLayout root that holds a toolbar, a PDF view, a
 * failed/loading/empty state view and a virtual status bar. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order. It either
 * returns an instance holding all five views or throws with the name of the first id it could not
 * find.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.middleware.pdfviewer.PDFView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

public final class MiddlewareActivityFragmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctPdfPage;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MiddlewareActivityFragmentPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctPdfPage, @NonNull PDFView pdfView,
      @NonNull FailedLoadingEmptyLayout stateView, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctPdfPage = ctPdfPage;
    this.pdfView = pdfView;
    this.stateView = stateView;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareActivityFragmentPdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each null lookup jumps past the return to the error path, with id still set to the view that
    // failed. For example, if pdf_view is absent, id holds ResourceIds.pdf_view and the toolbar
    // that was already found is dropped.
    missingId: {
      id = ResourceIds.ct_pdf_page;
      CustomToolbar ctPdfPage = ViewBindings.findChildViewById(rootView, id);
      if (ctPdfPage == null) {
        break missingId;
      }

      id = ResourceIds.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = ResourceIds.state_view;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ResourceIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another type fails
      // here with ClassCastException rather than the missing-view error.
      return new MiddlewareActivityFragmentPdfBinding((ConstraintLayout) rootView, ctPdfPage,
          pdfView, stateView, virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareActivityFragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareActivityFragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params. Attaching happens
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.middleware_activity_fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
