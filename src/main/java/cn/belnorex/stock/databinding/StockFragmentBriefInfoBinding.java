/*
 * Binds the stock brief-info fragment layout: a NestedScrollView that holds a company profile view
 * and seven ViewStub placeholders for optional sections. inflate builds the tree and bind finds
 * each stub and the profile view by id below the root, then builds the object. bind throws an
 * exception naming the first missing id. The stub fields let callers inflate a section only when
 * it has data, so bind must run while the stubs are still in the tree.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.stock.widget.CompanyProfileView;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockFragmentBriefInfoBinding implements ViewBinding{
    /**
     * The inflated scroll root returned by getRoot; bind casts it to NestedScrollView, so a root
     * of another type throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Holds the stub itself; inflating a ViewStub swaps it for the view it inflates, so this field
     * is not that inflated view.
     */
    @NonNull
    public final ViewStub businessCommentView;

    @NonNull
    public final ViewStub dividendView;

    @NonNull
    public final ViewStub executivesView;

    @NonNull
    public final ViewStub repurchaseView;

    @NonNull
    public final ViewStub shareChangeView;

    @NonNull
    public final ViewStub shareholdersView;

    @NonNull
    public final ViewStub splitMergeView;

    /**
     * The one field here that is not a stub, so it is ready to use as soon as bind returns.
     */
    @NonNull
    public final CompanyProfileView viewCompanyProfile;

    /**
     * Private; only bind creates instances, after every lookup has returned a view.
     */
    private StockFragmentBriefInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull ViewStub businessCommentView, @NonNull ViewStub dividendView,
            @NonNull ViewStub executivesView, @NonNull ViewStub repurchaseView,
            @NonNull ViewStub shareChangeView, @NonNull ViewStub shareholdersView,
            @NonNull ViewStub splitMergeView, @NonNull CompanyProfileView viewCompanyProfile) {
        this.rootView = rootView;
        this.businessCommentView = businessCommentView;
        this.dividendView = dividendView;
        this.executivesView = executivesView;
        this.repurchaseView = repurchaseView;
        this.shareChangeView = shareChangeView;
        this.shareholdersView = shareholdersView;
        this.splitMergeView = splitMergeView;
        this.viewCompanyProfile = viewCompanyProfile;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static StockFragmentBriefInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static StockFragmentBriefInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so root is the scroll view itself; parent only
        // supplies layout params.
        View root = inflater.inflate(ResourceIds.stock_fragment_brief_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockFragmentBriefInfoBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup, the break leaves that view's id in id and skips the rest, so
        // at most one missing view is reported.
        missingId: {
            id = ViewIds.businessCommentView;
            // A ViewStub leaves the tree once inflated, so calling bind after a section has been
            // inflated fails this lookup unless the inflated view has the same id.
            ViewStub businessCommentView = ViewBindings.findChildViewById(rootView, id);
            if (businessCommentView == null) {
                break missingId;
            }

            id = ViewIds.dividendView;
            ViewStub dividendView = ViewBindings.findChildViewById(rootView, id);
            if (dividendView == null) {
                break missingId;
            }

            id = ViewIds.executivesView;
            ViewStub executivesView = ViewBindings.findChildViewById(rootView, id);
            if (executivesView == null) {
                break missingId;
            }

            id = ViewIds.repurchaseView;
            ViewStub repurchaseView = ViewBindings.findChildViewById(rootView, id);
            if (repurchaseView == null) {
                break missingId;
            }

            id = ViewIds.shareChangeView;
            ViewStub shareChangeView = ViewBindings.findChildViewById(rootView, id);
            if (shareChangeView == null) {
                break missingId;
            }

            id = ViewIds.shareholdersView;
            ViewStub shareholdersView = ViewBindings.findChildViewById(rootView, id);
            if (shareholdersView == null) {
                break missingId;
            }

            id = ViewIds.splitMergeView;
            ViewStub splitMergeView = ViewBindings.findChildViewById(rootView, id);
            if (splitMergeView == null) {
                break missingId;
            }

            id = ViewIds.viewCompanyProfile;
            CompanyProfileView viewCompanyProfile = ViewBindings.findChildViewById(rootView, id);
            if (viewCompanyProfile == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root is cast here, after the
            // children were found.
            return new StockFragmentBriefInfoBinding((NestedScrollView) rootView,
                    businessCommentView, dividendView, executivesView, repurchaseView,
                    shareChangeView, shareholdersView, splitMergeView, viewCompanyProfile);
        }
        // The resource name of the failed id goes into the NullPointerException message to
        // identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
