/*
 * Lays out a capturable card for an IPO allotment result, inflating its layout into this
 * BitmapCaptureLayout and handing the inner layoutShareContainer to the base class through
 * getCaptureView. The constructor fills everything that does not depend on the allotment: the
 * gradient heading, the bordered stock-code badge, the user's avatar and nickname, today's date
 * and a tinted logo. setPayload then fills the stock name, code, amount and quantity from a JSON
 * object. Colours are read through SkinCompatResources and SkinColorHelper, so they reflect the
 * skin that is active when each method runs.
 */
package cn.belnorex.stock.newstock.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.ImageViewCompat
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.stock.R
import cn.belnorex.stock.databinding.StockLayoutIpoLotteryShareViewBinding
import org.json.JSONObject
import share.BitmapCaptureLayout

class IpoLotteryShareView(
    context: Context,
    attrs: AttributeSet? = null
) : BitmapCaptureLayout(
    context,
    attrs
) {

    private val binding: StockLayoutIpoLotteryShareViewBinding
    override fun getCaptureView(): View = binding.layoutShareContainer

    init {
        val inflate =
            StockLayoutIpoLotteryShareViewBinding.inflate(LayoutInflater.from(context), this)
        inflate.also {
            binding = it
        }
        // 居中
        this.gravity = Gravity.CENTER
        // Runs only after binding is assigned, because it writes to
        // binding.tvCongratulationsLottery.
        applyShareGradient()

        val tvStockCodeBackground = GradientDrawable()
        // Outline for the stock-code badge: dpToPx(1f / 2) gives a half-dp stroke in
        // stock_code_border, and the corners are rounded to 4 dp.
        tvStockCodeBackground.setStroke(
            dpToPx(1f / 2),
            SkinCompatResources.getColor(
                context,
                R.color.stock_code_border
            ),
        )
        tvStockCodeBackground.cornerRadius = dpToPx(4f).toFloat()
        binding.tvStockCode.background = tvStockCodeBackground

        // 用户头像和昵称
        val avatar = MiddlewareManager.userProtocol.getUserAvatar()
        // The avatar URL comes from the user protocol, and ic_default_avatar is passed for both
        // drawable arguments of loadUrl.
        binding.imgAvatar.loadUrl(
            avatar,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar
        )
        binding.tvNickName.text = MiddlewareManager.userProtocol.getUserNickName()

        // 当前日期
        val now = System.currentTimeMillis()
        // The date is read once, when the view is constructed, and formatted with the yyyy/MM/dd
        // pattern; nothing here refreshes it later.
        binding.tvDate.text = DateUtils.normalizeDateString(
            now,
            "yyyy/MM/dd"
        )

        // Tints the logo with the skin background colour as it was at construction time.
        ImageViewCompat.setImageTintList(
            binding.imageLogo,
            ColorStateList.valueOf(
                SkinColorHelper.getBackgroundColor(
                    context
                )
            )
        )
    }

    /**
     * Paints the heading text with a vertical gradient whose start is C_FFFFFF. The end colour
     * depends on the current skin name: C_00c3b3 for an empty name, and C_FFFFFF for any other,
     * which leaves the text a flat colour. The method is public, so it can be called again to
     * reapply the gradient.
     */
    fun applyShareGradient() {
        val startColor =
            SkinCompatResources.getColor(
                context,
                R.color.C_FFFFFF
            )
        val endColor = if (SkinManager.getInstance().getCurrentSkinName() == "") {
            SkinCompatResources.getColor(
                context,
                R.color.C_00c3b3
            )
        } else {
            SkinCompatResources.getColor(
                context,
                R.color.C_FFFFFF
            )
        }

        // The gradient runs from y = 0 to 60 dp in the TextView's own coordinates, and CLAMP keeps
        // any text below 60 dp in the end colour.
        val textShader = LinearGradient(
            0f,
            0f,
            0f,
            dpToPx(60f).toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )

        binding.tvCongratulationsLottery.paint.shader = textShader
        // Setting a shader on the Paint does not redraw the view, so invalidate is needed for the
        // change to appear.
        binding.tvCongratulationsLottery.invalidate()
    }

    override fun getOutWidth(): Int = dpToPx(47f)

    /**
     * Maps stkName to the name, assetId to the code, finalAmount to the amount (passed through
     * formatTwoDecimalsString first) and quantityAllotted to the number. A null payload shows --
     * in all four fields. With org.json, optString returns an empty string for a missing key
     * rather than null, so the dash applies only when the payload itself is null.
     */
    fun setPayload(payload: JSONObject?) {
        val stockName = payload?.optString("stkName")
        val stockCode = payload?.optString("assetId")
        val lotteryAmount = payload?.optString("finalAmount")?.let { amount ->
            NumberFormatUtils.formatTwoDecimalsString(amount)
        }
        val lotteryNumber = payload?.optString("quantityAllotted")

        binding.tvStockName.text = stockName ?: "--"
        binding.tvStockCode.text = stockCode ?: "--"
        binding.tvLotteryAmount.text = lotteryAmount ?: "--"
        binding.tvLotteryNumber.text = lotteryNumber ?: "--"
    }
}
