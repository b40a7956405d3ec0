/*
 * Shows the screen after an account is opened: a success image and title, an invite-code hint, a
 * start button that closes the screen, an optional guide link and optional share buttons for
 * WeChat friends and timeline. buildLayout builds the layout in code with Anko after reading the
 * intent extras, then starts RxJava requests whose results arrive on the main thread and reveal
 * views that begin hidden. The invite-code fetch sets salesId through InviteCodeHandler, and share
 * clicks later substitute it into the share URL, so a click before the code arrives shares the URL
 * unchanged. The bitmap loader is created in buildLayout and released in onDestroy.
 */
package com.zenbedex.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.zenbedex.AccountManager
import com.zenbedex.R
import com.zenbedex.cms.CmsEntryRepository
import com.zenbedex.common.social.wechat.WechatShare
import com.zenbedex.core.base.BaseActivity
import com.zenbedex.http.model.CMSEntriesResp
import com.zenbedex.jockey.JockeyActivity
import com.zenbedex.reportlibrary.RDLog
import com.zenbedex.util.BitmapLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin

class OpenAccountFinishActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra keys shared by start and buildLayout, so both sides must use the same
         * strings.
         */
        private val shareShowKey = "key_is_share_show"
        private val titleFinishKey = "key_title_finish"

        /**
         * isShowShare decides whether the invite code and share buttons are fetched at all, and
         * title becomes the headline under the image.
         */
        @JvmStatic
        fun start(activity: Activity, isShowShare: Boolean, title: String) {
            val intent = Intent(activity, OpenAccountFinishActivity::class.java)
                    .putExtra(shareShowKey, isShowShare)
                    .putExtra(titleFinishKey, title)
            activity.startActivity(intent)
        }

    }

    /**
     * Captured during buildLayout so the async callbacks can reveal these views or attach
     * listeners to them; they stay null until buildLayout runs.
     */
    private var inviteContainer: View? = null
    private var wechatButton: View? = null
    private var timelineButton: View? = null
    /**
     * Share clicks dereference this with !!, so it must be created in buildLayout before any
     * button can be clicked.
     */
    private var shareHelper: BitmapLoader? = null
    /**
     * Empty until InviteCodeHandler sets it from a successful invite-code fetch; while empty,
     * replaceSalesId leaves URLs untouched.
     */
    var salesId = ""
    /**
     * Defaults to true, so a missing intent extra still turns the share features on.
     */
    private var shareShown = true
    private var guideView: TextView? = null

    /**
     * Each click reloads the thumbnail at 100x100 and shares once it resolves; a failed load falls
     * back to the bundled header drawable, so the share still goes ahead. hasJump is passed
     * straight through to WechatShare; loadInvite passes false for the friends button and true for
     * the timeline button.
     */
    private fun createShareClickListener(bean: CMSEntriesResp.InviteBean, hasJump: Boolean): View.OnClickListener {

        return View.OnClickListener {
            // Loading is cleared in shareInvite, which both the success and the error path reach.
            setLoading(true)
            shareHelper!!.load(bean.thumbnailUrl, bean.thumbnailMd5, 100, 100)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { bitmap ->
                                RDLog.w(" get bitmap success for sharing ")
                                shareInvite(bean.jumpUrl,
                                        bean.title, bean.desc, bitmap, hasJump)
                            },
                            {
                                RDLog.w("cannot get bitmap use default icon error = %s", it)
                                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.header)
                                shareInvite(bean.jumpUrl,
                                        bean.title, bean.desc, bitmap, hasJump)
                            }
                    )
        }
    }

    /**
     * Runs on the main thread because the bitmap result is observed there; loading is cleared
     * first so it also ends when WeChat is missing.
     */
    private fun shareInvite(jumUrl: String, title: String, desc: String, thumb: Bitmap, hasJump: Boolean) {
        setLoading(false)
        if (!WechatShare.isWechatInstalled()) {
            // 没有安装微信
            Toast.makeText(this, R.string.no_wechat_installed_hint,
                    Toast.LENGTH_SHORT)
                    .show()
            return
        }

        WechatShare.share(jumUrl.replaceSalesId(), title, desc, thumb, hasJump)
    }

    /**
     * Replaces every literal ${salesId} placeholder with the invite code; for example, with
     * salesId AB12, a URL ending in ?code=${salesId} becomes ?code=AB12.
     */
    private fun String.replaceSalesId(): String {
        if (salesId.isEmpty()) {
            return this
        }
        return replace("\${salesId}", salesId)
    }

    /**
     * Fills the guide view from CMS variation data: the name becomes its text, and a non-empty
     * jumpUrl makes a click open it in JockeyActivity. The view is shown unless the name is empty
     * and there is also no jump URL; on error only a log is written, so it stays GONE.
     */
    private fun loadVariation() {
        CmsEntryRepository
                .fetchVariation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { bean ->
                    with(guideView!!) {
                        text = bean.name
                        val hasJump = TextUtils.isEmpty(bean.jumpUrl).not()
                        setOnClickListener {
                            val url = bean.jumpUrl
                            if (hasJump) {
                                JockeyActivity.start(currentContext(), url)
                            }
                        }
                        visibility = if (TextUtils.isEmpty(bean.name) && !hasJump) View.GONE else View.VISIBLE
                    }
                }, VariationErrorHandler)
    }

    /**
     * When sharing is off this returns at once, so the invite container stays GONE. On success,
     * both buttons get listeners built from the same bean, differing only in hasJump.
     */
    private fun loadInvite() {
        if (!shareShown) {
            return
        }
        CmsEntryRepository
                .fetchInvite()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    inviteContainer?.visibility = View.VISIBLE
                    wechatButton?.setOnClickListener(createShareClickListener(bean, false))
                    timelineButton?.setOnClickListener(createShareClickListener(bean, true))

                }, InviteErrorHandler)

    }

    override fun buildLayout() {
        // Read before the layout is built because the invite-code text view checks shareShown
        // while it is being constructed.
        shareShown = intent.getBooleanExtra(shareShowKey, shareShown)
        // May be null when the extra is missing, and the headline then shows no text.
        val title = intent.getStringExtra(titleFinishKey)
        shareHelper = BitmapLoader(this)
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            backgroundColorResource = R.color.bg_common_white
            imageView {
                setPadding(0, dip(70), 0, dip(21))
                setImageResource(R.drawable.finish)
            }

            textView {
                gravity = Gravity.CENTER
                textColorResource = R.color.st_bg_common_master_blue
                textSize = 20.0f
                horizontalPadding = dip(20)
                text = title
            }

            textView {
                gravity = Gravity.CENTER
                textColorResource = R.color.bg_common_stock_hint_gray
                textSize = 14.0f
                horizontalPadding = dip(20)
                // INVISIBLE rather than GONE, so the view keeps its space in the layout until
                // InviteCodeHandler shows it or leaves it hidden.
                visibility = View.INVISIBLE
                if (shareShown) {
                    // Only requested when sharing is on; the handler gets this text view and the
                    // activity so it can set salesId and the hint text together.
                    AccountManager.getInstance()
                            .fetchInviteCode()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(InviteCodeHandler(this, this@OpenAccountFinishActivity, title))
                }
            }

            textView {
                gravity = Gravity.CENTER
                textColorResource = R.color.text_white
                textSize = 20.0f
                backgroundResource = R.drawable.btn_bg_blue
                text = getText(R.string.start_use)
                setOnClickListener {
                    finish()
                }
            }.layoutParams = LinearLayout.LayoutParams(matchParent, dimen(R.dimen.pick_view_top_bar_height)).apply {
                verticalMargin = dip(10)
                horizontalMargin = dip(30)
            }

            textView {
                visibility = View.GONE
                gravity = Gravity.CENTER
                textColorResource = R.color.st_bg_common_master_blue
                textSize = 20.0f
                backgroundResource = R.drawable.border_line_blue
                text = getText(R.string.cache_guide)
                // Captured for loadVariation, which sets its text, click listener and visibility
                // later.
                guideView = this
            }.layoutParams = LinearLayout.LayoutParams(matchParent, dimen(R.dimen.pick_view_top_bar_height)).apply {
                verticalMargin = dip(10)
                horizontalMargin = dip(30)
            }

            relativeLayout {
                visibility = View.GONE
                // Starts GONE and is revealed by the success callback in loadInvite.
                inviteContainer = this
                val hintView = textView {
                    // A generated id is needed so the button row can be placed below this hint
                    // inside the RelativeLayout.
                    id = View.generateViewId()
                    gravity = Gravity.CENTER
                    textSize = 12f
                    textColorResource = R.color.st_text_gray
                    text = getText(R.string.share_your_invite_code_to)
                }.lparams {
                    centerHorizontally()
                    bottomMargin = dip(23)
                }

                linearLayout {

                    textView {
                        textSize = 10.0f
                        gravity = Gravity.CENTER_HORIZONTAL
                        compoundDrawablePadding = dip(6)
                        textColor = ContextCompat.getColor(context, R.color.bg_common_stock_hint_gray)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.wechat, 0, 0)
                        wechatButton = this
                        text = getText(R.string.wechat_friends)
                    }.lparams {
                        rightMargin = dip(34)
                        // Sets the row's own gravity, so both buttons are centered together as a
                        // pair.
                        this@linearLayout.gravity = Gravity.CENTER_HORIZONTAL
                    }

                    textView {
                        textSize = 10.0f
                        compoundDrawablePadding = dip(6)
                        gravity = Gravity.CENTER_HORIZONTAL
                        textColor = ContextCompat.getColor(context, R.color.bg_common_stock_hint_gray)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.timeline, 0, 0)
                        timelineButton = this
                        text = getText(R.string.timeline)
                    }.lparams {
                        leftMargin = dip(34)
                        this@linearLayout.gravity = Gravity.CENTER_HORIZONTAL
                    }
                }.lparams(width = matchParent) {
                    below(hintView)
                }


            }.lparams(width = matchParent) {
                topMargin = dip(50)
            }

        }
        // Called after the layout exists because their callbacks dereference guideView and the
        // share buttons.
        loadVariation()
        loadInvite()
        AccountManager.getInstance().promptTradePwdConsistency()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the loader created in buildLayout.
        shareHelper?.release()
    }

}
