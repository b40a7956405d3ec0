/*
 * A ConstraintLayout that inflates its binding layout into itself when it is built and exposes the
 * binding, so callers reach the inner views directly.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnorex.trade.databinding.TradeLayoutMarginUpgradeTipBinding

class MarginUpgradeTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding = TradeLayoutMarginUpgradeTipBinding.inflate(LayoutInflater.from(context), this, true)
}
