/*
 * Builds skinnable or custom widget instances for layout tags given by their fully qualified class
 * names, as one ViewInflater implementation. Each recognized name yields a new view built from the
 * inflating context and XML attributes. Several tags map to a different class than the one they
 * name, and unrecognized tags yield null.
 */
package dorsara

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.skin.ViewInflater
import cn.belnorex.middleware.widget.CheckableFrameLayout
import cn.belnorex.middleware.widget.DashBoardView
import cn.belnorex.middleware.widget.DispatchTouchRecyclerView
import cn.belnorex.middleware.widget.InterceptTouchConstraintLayout
import cn.belnorex.middleware.widget.MarqueeTextView
import cn.belnorex.middleware.widget.PersonalCenterOptionItemLayout
import cn.belnorex.middleware.widget.SimpleExpandTextView
import cn.belnorex.middleware.widget.SkinCompatHighlightTextView
import cn.belnorex.middleware.widget.SkinRelativeLayout
import cn.belnorex.middleware.widget.TouchableRelativeLayout
import cn.belnorex.middleware.widget.YYAutoScaleTextView
import cn.belnorex.middleware.widget.recyclerview.SkinCommonDecorationRecyclerView
import cn.belnorex.middleware.widget.skin.SkinCompatStockOrderKeyboardEditText
import cn.belnorex.middleware.widget.skincompat.SkinCompatPhotoView
import ui.agreement.AgreementCheckBoxView

class DorsaRaFactory : ViewInflater {
    /**
     * Each call constructs a fresh view through the two-argument (Context, AttributeSet)
     * constructor, so no instance is shared between inflations.
     */
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        // Matching is exact and case-sensitive on the whole tag string, so a short tag name or a
        // class in another package falls through to null. Five entries substitute another class:
        // the AgreementCheckBoxLayout, HighlightTextView, PhotoView, StockOrderKeyboardEditText
        // and SkinChartContainerRelaLayout tags are built as AgreementCheckBoxView,
        // SkinCompatHighlightTextView, SkinCompatPhotoView, SkinCompatStockOrderKeyboardEditText
        // and SkinRelativeLayout.
        return when (name) {
            "cn.belnorex.middleware.widget.DispatchTouchRecyclerView" -> DispatchTouchRecyclerView(context, attrs)
            "cn.belnorex.middleware.widget.InterceptTouchConstraintLayout" -> InterceptTouchConstraintLayout(context, attrs)
            "cn.belnorex.middleware.widget.AgreementCheckBoxLayout" -> AgreementCheckBoxView(context, attrs)
            "cn.belnorex.middleware.widget.PersonalCenterOptionItemLayout" -> PersonalCenterOptionItemLayout(context, attrs)
            "cn.belnorex.middleware.widget.HighlightTextView" -> SkinCompatHighlightTextView(context, attrs)
            "cn.belnorex.middleware.widget.recyclerview.SkinCommonDecorationRecyclerView" -> SkinCommonDecorationRecyclerView(context, attrs)
            "cn.belnorex.middleware.widget.CheckableFrameLayout" -> CheckableFrameLayout(context, attrs)
            "cn.belnorex.middleware.widget.MarqueeTextView" -> MarqueeTextView(context, attrs)
            "cn.belnorex.middleware.widget.DashBoardView" -> DashBoardView(context, attrs)
            "uk.co.senab.photoview.PhotoView" -> SkinCompatPhotoView(context, attrs)
            "cn.belnorex.middleware.widget.keyboard.StockOrderKeyboardEditText" -> SkinCompatStockOrderKeyboardEditText(context, attrs)
            "cn.belnorex.middleware.widget.SkinChartContainerRelaLayout" -> SkinRelativeLayout(context, attrs)
            "cn.belnorex.middleware.widget.TouchableRelativeLayout" -> TouchableRelativeLayout(context, attrs)
            "cn.belnorex.middleware.widget.YYAutoScaleTextView" -> YYAutoScaleTextView(context, attrs)
            "cn.belnorex.middleware.widget.SimpleExpandTextView" -> SimpleExpandTextView(context, attrs)
            else -> {
                // Null reports that this inflater does not handle the tag; nothing is created and
                // the outcome is left to whoever called createView.
                null
            }
        }
    }
}
