/*
 * Binds a layout with a close image, deposit and buy-quote title and tip texts, two auto-scaling
 * texts and three included separators. Each separator is located as a plain view and wrapped in
 * its own MiddlewareSeparator10LineBinding before the next lookup. inflate creates the layout and
 * passes its root to bind. bind either returns a binding with all ten references filled or throws
 * naming the first id it could not find.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.YYAutoScaleTextView;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockDialogDepositOrBuyQuoteViewBinding implements ViewBinding {
    /**
     * The root is a ConstraintLayout, and bind casts the passed view to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    /**
     * The three separator fields share one binding type, but each wraps a different included view,
     * found under LINE, LINE2 and LINE3.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding line;

    @NonNull
    public final MiddlewareSeparator10LineBinding line2;

    @NonNull
    public final MiddlewareSeparator10LineBinding line3;

    @NonNull
    public final TextView tvBuyQuoteTip;

    @NonNull
    public final TextView tvBuyQuoteTitle;

    @NonNull
    public final TextView tvDepositTip;

    @NonNull
    public final TextView tvDepositTitle;

    @NonNull
    public final YYAutoScaleTextView tvToBuy;

    @NonNull
    public final YYAutoScaleTextView tvToDeposit;

    private StockDialogDepositOrBuyQuoteViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgClose, @NonNull MiddlewareSeparator10LineBinding line,
            @NonNull MiddlewareSeparator10LineBinding line2,
            @NonNull MiddlewareSeparator10LineBinding line3, @NonNull TextView tvBuyQuoteTip,
            @NonNull TextView tvBuyQuoteTitle, @NonNull TextView tvDepositTip,
            @NonNull TextView tvDepositTitle, @NonNull YYAutoScaleTextView tvToBuy,
            @NonNull YYAutoScaleTextView tvToDeposit) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.line = line;
        this.line2 = line2;
        this.line3 = line3;
        this.tvBuyQuoteTip = tvBuyQuoteTip;
        this.tvBuyQuoteTitle = tvBuyQuoteTitle;
        this.tvDepositTip = tvDepositTip;
        this.tvDepositTitle = tvDepositTitle;
        this.tvToBuy = tvToBuy;
        this.tvToDeposit = tvToDeposit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockDialogDepositOrBuyQuoteViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDialogDepositOrBuyQuoteViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params while attachment, if asked for, happens
        // through addView below; parent must then not be null.
        View root = inflater.inflate(ResourceIds.STOCK_DIALOG_DEPOSIT_OR_BUY_QUOTE_VIEW, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockDialogDepositOrBuyQuoteViewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was missing.
        int id;
        missingId: {
            id = ViewIds.IMG_CLOSE;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = ViewIds.LINE;
            // Found as a plain View because only its presence is checked here; the nested bind
            // then resolves its inner views.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            // Wrapping happens right after each separator is found, so a failure inside the nested
            // bind surfaces before LINE2 or any later id is checked.
            MiddlewareSeparator10LineBinding binding_line = MiddlewareSeparator10LineBinding.bind(line);

            id = ViewIds.LINE2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }
            MiddlewareSeparator10LineBinding binding_line2 = MiddlewareSeparator10LineBinding.bind(line2);

            id = ViewIds.LINE3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }
            MiddlewareSeparator10LineBinding binding_line3 = MiddlewareSeparator10LineBinding.bind(line3);

            id = ViewIds.TV_BUY_QUOTE_TIP;
            TextView tvBuyQuoteTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyQuoteTip == null) {
                break missingId;
            }

            id = ViewIds.TV_BUY_QUOTE_TITLE;
            TextView tvBuyQuoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyQuoteTitle == null) {
                break missingId;
            }

            id = ViewIds.TV_DEPOSIT_TIP;
            TextView tvDepositTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositTip == null) {
                break missingId;
            }

            id = ViewIds.TV_DEPOSIT_TITLE;
            TextView tvDepositTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositTitle == null) {
                break missingId;
            }

            id = ViewIds.TV_TO_BUY;
            // The generic lookup assigns to YYAutoScaleTextView, so a view of a different class
            // under this id fails with ClassCastException at this assignment.
            YYAutoScaleTextView tvToBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvToBuy == null) {
                break missingId;
            }

            id = ViewIds.TV_TO_DEPOSIT;
            YYAutoScaleTextView tvToDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvToDeposit == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed, so every public field is non-null as
            // annotated.
            return new StockDialogDepositOrBuyQuoteViewBinding((ConstraintLayout) rootView,
                    imgClose, binding_line, binding_line2, binding_line3, tvBuyQuoteTip,
                    tvBuyQuoteTitle, tvDepositTip, tvDepositTitle, tvToBuy, tvToDeposit);
        }
        // If LINE2 and TV_TO_BUY were both absent, the break at LINE2 comes first and only that
        // name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
