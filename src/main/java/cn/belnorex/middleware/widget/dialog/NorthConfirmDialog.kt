/*
 * Builds an agreement dialog whose body joins three localized sentences, the last one including
 * today's formatted date. Its checkbox label carries a link that opens a PDF viewer route pointed
 * at a cached file path. bindClicks wires the checkbox, close and confirm actions and returns the
 * dialog, and show() binds and then shows. Closing writes an empty string under a key tied to the
 * user protocol version, then raises a follow-up dialog. Confirming while unchecked raises a
 * verify dialog instead. Both follow-ups go into the host's priority queue at priority 6 when the
 * context is a PriorityDialogHost, and are shown directly otherwise.
 */
package cn.belnorex.middleware.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.download.FileAccess
import cn.belnorex.middleware.helper.DateHelper
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.middleware.widget.AgreementCheckBoxLayout
import digest.Digests
import dialoghost.PriorityDialogHost
import dialogqueue.PriorityDialogElement
import kotlinx.coroutines.Job
import res.AppStrings
import res.ColorRes
import res.IdRes
import res.LayoutRes
import settings.TradeSettings
import storage.FileStorage
import java.util.Date

class NorthConfirmDialog(private val context: Context) {
    private val dialog: LifecycleDialog = LifecycleDialog(context, LayoutRes.dialog_north_confirm)
    private val acblNorthAgreementCheck: AgreementCheckBoxLayout =
        dialog.findViewById(IdRes.acbl_north_agreement_check)
    private val tvNorthContent: TextView = dialog.findViewById(IdRes.tv_north_content)
    private val ivClose: ImageView = dialog.findViewById(IdRes.iv_close)
    private val tvConfirm: TextView = dialog.findViewById(IdRes.tv_confirm)

    init {
        val title = context.getString(AppStrings.middleware_north_dialog_first_sentence)
        val content = context.getString(AppStrings.middleware_north_dialog_second_sentence)
        val note = context.getString(
            AppStrings.middleware_north_dialog_third_sentence,
            DateHelper.formatDay(context, Date())
        )
        // Parts are separated by blank lines, so title A, content B and note C give "A\n\nB\n\nC".
        val text = String.format("%s\n\n%s\n\n%s", title, content, note)
        tvNorthContent.text = text
        val prefix = context.getString(AppStrings.middleware_north_dialog_agreed)
        val links = context.getString(AppStrings.middleware_north_dialog_agreement)
        val textView = acblNorthAgreementCheck.textView
        // The label text is prefix followed by links, and links is passed separately along with
        // the link color and the handler below.
        ChangeCalculator.setClickableText(
            textView,
            prefix + links, links,
            ContextCompat.getColor(context, ColorRes.link_text)
        ) {
            val title = context.getString(AppStrings.middleware_north_dialog_agreement)
            if (TextUtils.isEmpty("https://docs.example/onboarding/china_tong.pdf")) {
                Logs.d("agreement url is empty, do nothing")
                return@setClickableText
            }
            // The file name comes from a hash of the URL, so the same URL always maps to the same
            // cached .pdf path under p003.
            val fileName =
                FileStorage.toFileName(Digests.hash("https://docs.example/onboarding/china_tong.pdf"))
            val filePath = "$fileName.pdf"
            val cacheFile = FileStorage.getCacheFile(context, "p003", filePath, false)
            // FileAccess pairs the remote URL with the local cache path. The viewer route receives
            // it as a parcelable together with the title.
            val fileAccess =
                FileAccess("https://docs.example/onboarding/china_tong.pdf", cacheFile.absolutePath, false)
            RouteManager.routeTo("/belnorex_middleware/SuperPdfActivity", context) {
                withString("title", title)
                withParcelable("file_access", fileAccess)
            }
        }
    }

    fun bindClicks(callback: (() -> Job?)?): LifecycleDialog {
        // Tapping anywhere on the layout toggles its checkbox, not only taps on the box itself.
        acblNorthAgreementCheck.setOnClickListener {
            acblNorthAgreementCheck.checkBox.isChecked = !acblNorthAgreementCheck.checkBox.isChecked
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
            // The key ends with the user protocol version, so each protocol version reads and
            // writes a separate entry.
            TradeSettings.putString(
                "NORTH_AGREE_HANDLER_CAN_CHECK" +
                        MiddlewareManager.userProtocol.version(),
                "",
                false
            )
            val notConfirmDialog: LifecycleDialog = DialogHelper.createNotConfirmDialog(context)
            // When the context is a host, the not-confirmed dialog is queued with priority 6,
            // which lets the host order it among other queued dialogs rather than showing it at
            // once.
            if (context is PriorityDialogHost) {
                val dialogQueue = (context as PriorityDialogHost).dialogQueue()
                val element = PriorityDialogElement.PriorityDialogElementBuilder(notConfirmDialog)
                    .setPriority(6)
                    .build()
                dialogQueue.enqueue(element)
            } else {
                notConfirmDialog.show()
            }
        }
        tvConfirm.setOnClickListener {
            // The dialog is dismissed before the callback runs. A null callback or a null Job
            // skips DialogManager.show. Otherwise the returned job is handed to DialogManager.show
            // as its action.
            if (acblNorthAgreementCheck.checkBox.isChecked) {
                dialog.dismiss()
                callback?.invoke()?.let { job ->
                    DialogManager.show(context, action = { job })
                }
            } else {
                val verifyDialog = DialogHelper.createVerifyDialog(context)
                if (context is PriorityDialogHost) {
                    // context is a val, so the is-check smart-casts it here without an explicit
                    // cast.
                    val dialogQueue = context.dialogQueue()
                    val element = PriorityDialogElement.PriorityDialogElementBuilder(verifyDialog)
                        .setPriority(6)
                        .build()
                    dialogQueue.enqueue(element)
                } else {
                    verifyDialog.show()
                }
            }
        }
        return dialog
    }

    /**
     * Each call binds the listeners again before showing the same dialog instance.
     */
    fun show(callback: (() -> Job?)?) {
        bindClicks(callback).show()
    }
}
