/*
 * Holds typed references to the company-profile layout's views, so callers reach them without
 * repeated ID lookups. inflate adds the layout's views into a given parent and passes that same
 * parent to bind, so the parent becomes the binding's root. bind looks up a LinearLayout and a
 * TextView among the root's descendants. It builds the holder only when both are found; otherwise
 * it throws, naming the first ID it could not find.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockViewCompanyProfileBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout llProfile;
    @NonNull
    public final TextView title;

    private StockViewCompanyProfileBinding(@NonNull View rootView, @NonNull LinearLayout llProfile, @NonNull TextView title) {
        this.rootView = rootView;
        this.llProfile = llProfile;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockViewCompanyProfileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected before inflating, because the new views are attached to it and
        // it is reused as the root passed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        final int layoutId = ResourceIds.stock_view_company_profile;
        inflater.inflate(layoutId, parent);
        return bind(parent);
    }

    @NonNull
    public static StockViewCompanyProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id holds the ID currently being searched, so after a break it names the view that was
        // missing; lookups stop at the first miss, e.g. if llProfile is absent, title is never
        // searched.
        missingId:
        {
            id = ViewIds.idLlProfile;
            LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = ViewIds.idTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new StockViewCompanyProfileBinding(rootView, llProfile, title);
        }
        // Reached only through a break; the resource name of the failed ID is put into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
