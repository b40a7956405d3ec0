/*
 * Fills tvUpgradeTime with the begin and end times of the model cached by NotificationPopupHelper,
 * each formatted as yyyy/MM/dd HH:mm. When no cached model exists, the view keeps the text from
 * its layout.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import app.resources2.StringIds
import app.util.DateUtils
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.trade.databinding.TradeFragmentMrBinding

class MrTestFragment : BaseViewBindingFragment<TradeFragmentMrBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NotificationPopupHelper.getCachedModel()?.run {
            binding.tvUpgradeTime.text = getString(
                StringIds.upgradeTimeRange,
                DateUtils.formatTimestamp(beginTime, "yyyy/MM/dd HH:mm", ""),
                DateUtils.formatTimestamp(endTime, "yyyy/MM/dd HH:mm", "")
            )
        }
    }
}
