/*
 * Shows a routed fragment that promotes account opening. It styles the titles by locale,
 * highlights a keyword in the subtitle, runs a skin-dependent animated illustration, starts login
 * from a debounced button and shows a banner that is re-queried on every resume. A skin observer
 * is added in onViewCreated and removed in onDestroyView, and it swaps the illustration animation
 * when the skin changes. Whether the banner has models decides both its visibility and the
 * illustration's top margin.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.login.LoginHelper
import app.resources2.ColorRes2
import app.resources2.StringIds
import app.resources2.StyleIds
import app.skin.SkinObserver
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.helper.SkinHelper
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.widget.BannerView
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.skin.component.SkinObservable
import cn.belnorex.trade.business.OpenAccountPublicizeViewModel
import cn.belnorex.trade.databinding.TradeActivityOpenAccountPublicizeBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/belnorex_trade/OpenAccountPublicizeFragment")
class OpenAccountPublicizeFragment :
    BaseViewBindingFragment<TradeActivityOpenAccountPublicizeBinding>() {

    private val viewModel: OpenAccountPublicizeViewModel by viewModels()

    /**
     * Chosen once, from the skin in effect when the fragment is constructed. Later skin changes go
     * through skinListener.
     */
    private var illustrationRes =
        if (SkinHelper.isDarkSkin()) StyleIds.styleFirst else StyleIds.styleSecond

    /**
     * Touches binding, so it must run only while the view exists. The add in onViewCreated and the
     * remove in onDestroyView keep it within that span.
     */
    private val skinListener: SkinObserver = object : SkinObserver {
        override fun onUpdate(observable: SkinObservable, o: Any?) {
            illustrationRes =
                if (SkinHelper.isDarkSkin()) StyleIds.styleFirst else StyleIds.styleSecond
            binding.ivIllustration.setAnimation(illustrationRes)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SkinManager.getInstance().addObserver(skinListener)
        binding.tvMainTitle.isVisible = !LocaleUtils.isEnglish()
        // In English the main title is hidden and the subtitle shrinks from 24sp to 22sp.
        binding.tvSubTitle.textSize = if (LocaleUtils.isEnglish()) 22F else 24F
        val title = getString(StringIds.openAccountSubTitle)
        val keywords = getString(StringIds.openAccountSubTitleHighlight)
        // Only the first occurrence is colored, and the subtitle keeps its layout text when the
        // keyword is absent. For example, title "Open an account now" with keyword "account" gives
        // index 8 and a span of 8 to 15.
        title.indexOf(keywords).takeIf { it != -1 }?.let {
            val spannableString = SpannableStringBuilder(title)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes2.highlight
                    )
                ),
                it,
                it + keywords.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvSubTitle.text = spannableString
        }
        val btnOpenAccount = binding.btnOpenAccount
        btnOpenAccount.setOnClickListener {
            // 防止重复点击
            val hashCode = btnOpenAccount.hashCode()
            if (hashCode != Settings2.lastViewHashCode) {
                Settings2.lastViewHashCode = hashCode
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            LoginHelper.login()
        }
        // Sets the initial animation; skinListener replaces it later.
        binding.ivIllustration.setAnimation(illustrationRes)
        viewModel.banner.observe(viewLifecycleOwner) { bindBanner(it) }
    }

    override fun onResume() {
        super.onResume()
        // The animation is resumed and paused together with the fragment's resume and pause.
        binding.ivIllustration.resumeAnimation()
        // The banner is queried again on every resume, so the observer in onViewCreated rebinds it
        // each time.
        viewModel.queryBanner()
    }

    override fun onPause() {
        super.onPause()
        binding.ivIllustration.pauseAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onViewCreated so the listener cannot touch the view after it is
        // destroyed.
        SkinManager.getInstance().removeObserver(skinListener)
    }

    private fun bindBanner(item: BannerItemModel) {
        binding.bannerView.isVisible = item.models.isNotEmpty()
        binding.bannerView.bindItem(item)
        // 修改插画的 topMargin
        (binding.ivIllustration.layoutParams as ConstraintLayout.LayoutParams).run {
            // With a banner shown, the illustration sits directly below it. Without one, it gets a
            // 24dp gap converted to pixels.
            topMargin = if (item.models.isNotEmpty()) {
                0
            } else {
                DensityUtils.dp2px(context, 24F)
            }
            // Reassigning the params makes the new margin take effect.
            binding.ivIllustration.layoutParams = this
        }
    }
}
