/*
 * Supplies the advertising pop-up for the main lifecycle dialog queue. execute fetches the ad list
 * for one position, and createDialogs turns its first entry into a single non-cancelable image
 * dialog. Only the close icon or an ad tap with a URL dismisses it, and both paths write an
 * AdCloseRecord for the ad first. The tap listener debounces clicks through the global Settings2
 * fields, which the IPO dialog's listener also reads and writes.
 */
package cn.belnorex.supery.handler

import app.activity.ActivityStackManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.db.entity.ad.AdCloseRecord
import cn.belnorex.data.network.entity.om.AdInfoModel
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.data.network.repository.CmsRepository
import cn.belnorex.data.network.zeropocket.request.CustEventClickRequest
import cn.belnorex.middleware.component.mainlifecycle.LifecycleDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.manager.AdCloseRecordManager
import cn.belnorex.middleware.service.CommonService
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenbedex.finance.app.R
import app.dialogqueue.QueueEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import app.margin.RouteNavigator

class AdDialogHandler : LifecycleDialogHandler<AdInfosResponse.Data?> {

    override suspend fun execute(env: LifecycleEnv, triggerScene: TriggerScene): AdInfosResponse.Data? {
        return try {
            // Takes only the first emission of the flow. Any exception, including the one first()
            // throws on an empty flow, yields null, and createDialogs then returns no dialog.
            CommonService.queryAdInfos(1002).first()
        } catch (ignored: Exception) {
            null
        }
    }

    override fun createDialogs(
        context: Context,
        data: AdInfosResponse.Data?,
        scope: CoroutineScope
    ): MutableList<QueueEntry> {
        val adInfo = data?.adInfos?.firstOrNull()
        val imgUrl = adInfo?.img
        // Only the first ad is used; no ad, or a missing or empty image URL, means an empty list.
        if (adInfo == null || imgUrl.isNullOrEmpty()) return mutableListOf()
        // The dialog is built on the top activity, so without one the list is empty.
        val topActivity = ActivityStackManager.getInstance().topActivity ?: return mutableListOf()
        val dialog = LifecycleDialog(topActivity, R.layout.app_layout_ad_pop)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val adImageView = dialog.findViewById(R.id.iv_ad) as ImageView
        Glide.with(topActivity).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(adImageView)
        adImageView.setOnClickListener(AdClickListener(adImageView, adInfo, dialog))
        (dialog.findViewById(R.id.iv_close) as ImageView).setOnClickListener(View.OnClickListener {
            // A null posCode is stored as an empty string, and the record is written before the
            // dialog closes.
            AdCloseRecordManager.insertAdCloseRecord(AdCloseRecord(posCode = adInfo.posCode ?: "", adId = adInfo.adId))
            dialog.dismiss()
        })
        // Queued with priority 60, while the update dialog uses 90 and the IPO dialog uses 10.
        return mutableListOf(QueueEntry.Builder(dialog).setPriority(60).build())
    }

    private class AdClickListener(
        private val adView: View,
        private val model: AdInfoModel,
        private val dialog: LifecycleDialog
    ) : View.OnClickListener {
        // 防重复点击：同一视图在间隔时间内的点击被忽略
        override fun onClick(v: View) { when {
            // The tap is on the same view as the last recorded click, so it acts only when more
            // than durationMillis has passed since the last accepted click. Only then is the
            // timestamp moved, so ignored taps do not extend the wait. With durationMillis D, a
            // tap at t=0 acts, one at D/2 is ignored, and one at D+1 acts.
            adView.hashCode() == Settings2.count -> {
                val time = System.currentTimeMillis()
                if(time - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()

                    // With no URL the tap is consumed but the dialog stays open; the same holds in
                    // the branch below.
                    if (model.url.isNullOrEmpty()) {
                        return
                    }

                    if (!model.adId.isNullOrEmpty()) {
                        // The click report runs in a new IO coroutine, and navigation does not
                        // wait for it.
                        CoroutineScope(Dispatchers.IO).launch {
                            CmsRepository.reportCustClick(CustEventClickRequest(model.adId ?: "", "AD"))
                        }
                    }
                    AdCloseRecordManager.insertAdCloseRecord(AdCloseRecord(posCode = model.posCode ?: "", adId = model.adId))
                    val url = model.url!!
                    RouteNavigator.navigate(url)
                    dialog.dismiss()
                }
            }
            else -> {
                // A tap on a different view than the last recorded one acts at once. That view
                // becomes the new reference with its timestamp, even if the URL check below then
                // returns.
                Settings2.count = adView.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                if (model.url.isNullOrEmpty()) {
                    return
                }
                if (!model.adId.isNullOrEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        CmsRepository.reportCustClick(CustEventClickRequest(model.adId ?: "", "AD"))
                    }
                }
                AdCloseRecordManager.insertAdCloseRecord(AdCloseRecord(posCode = model.posCode ?: "", adId = model.adId))
                val url = model.url!!
                RouteNavigator.navigate(url)
                dialog.dismiss()
            }
        } }
    }
}
