/*
 * Builds the agreement dialog. The constructor inflates the dialog, fills the body with three
 * paragraphs and turns the agreement name in the checkbox label into a link to the agreement page.
 * createDialog then wires the checkbox, close and confirm handlers, and show also displays the
 * dialog. Confirming needs the checkbox ticked; otherwise a notice appears and the dialog stays
 * open. The hint after closing and that notice both go into the context's dialog queue at priority
 * 50 when the context provides one.
 */
package app.heatmap2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialogqueue.QueueEntry
import app.resources.ColorRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.resources.ResourceIds3
import app.prefs.PreferenceFacade
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AutoLoginHelper
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.GreetingProvider
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.AgreementCheckBoxLayout
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import dialogqueue.DialogQueueProvider
import java.util.Date
import kotlinx.coroutines.Job

class AgreementDialogBuilder(
    private val context: Context,
) {

    private val dialog = LifecycleDialog(context, ResourceIds2.dialog_agreement)
    /**
     * Views are looked up once, when the builder is created, and every handler reuses them.
     */
    private val checkBoxLayout: AgreementCheckBoxLayout = dialog.findViewById(ResourceIds.checkbox_agreement)
    private val agreementText: TextView = dialog.findViewById(ResourceIds.tv_agreement)
    private val closeButton: ImageView = dialog.findViewById(ResourceIds.btn_close)
    private val confirmButton: TextView = dialog.findViewById(ResourceIds.btn_confirm)

    init {
        // The third paragraph embeds a greeting for the current date and time, taken when the
        // builder is constructed.
        val contents = arrayOf(
            context.getString(ResourceIds3.agreement_content_first),
            context.getString(ResourceIds3.agreement_content_second),
            context.getString(
                ResourceIds3.agreement_content_date,
                GreetingProvider.getGreeting(context, Date())
            )
        )
        // Each paragraph is separated from the next by one blank line.
        agreementText.text = String.format("%s\n\n%s\n\n%s", *contents)
        val checkPrefix = context.getString(ResourceIds3.agreement_check_prefix)
        val agreementName = context.getString(ResourceIds3.agreement_name)
        val textView = checkBoxLayout.textView
        // Only the agreementName part of the combined text is clickable, and it opens the agreement page.
        SpanUtils.setClickableSpan(textView, checkPrefix + agreementName, agreementName, ContextCompat.getColor(context, ColorRes2.agreement_link)) {
            openAgreementPage()
        }
    }

    //打开协议页
    private fun openAgreementPage() {
        val title = context.getString(ResourceIds3.agreement_name)
        val url = "https://docs.example/onboarding/agreement.pdf"
        if (TextUtils.isEmpty(url)) {
            Logs.debug("agreement url is empty, do nothing")
        } else {
            Navigator.openSuperPdf(context, url, title)
        }
    }

    private fun toggleCheckBox() {
        // Wired to the whole checkbox layout in createDialog, so a tap anywhere on that row flips
        // the tick.
        checkBoxLayout.checkBox.isChecked = !checkBoxLayout.checkBox.isChecked
    }

    /**
     * Closing without agreeing dismisses the dialog first. It then stores false under the key for
     * the default client. A hint follows, queued at priority 50 when the context hosts a dialog
     * queue, otherwise shown at once.
     */
    private fun onCloseClick() {
        dialog.dismiss()
        PreferenceFacade.helper.putBoolean(
            "NORTH_AGREE_HANDLER_CAN_CHECK" + MiddlewareManager.userProtocol.getDefaultClientId(),
            "", false
        )
        val alert = DialogHelper.buildHintDialog(context)
        if (context is DialogQueueProvider) {
            // If the provider returns no queue, the hint is neither queued nor shown.
            context.getDialogQueue()?.enqueue(QueueEntry.Builder(alert).setPriority(50).build())
        } else {
            alert.show()
        }
    }

    private fun onConfirmClick(confirmAgreeAction: (() -> Job)?, view: View) {
        if (checkBoxLayout.checkBox.isChecked) {
            dialog.dismiss()
            // After dismissing, the caller's action runs. When it returns a Job, a confirm dialog
            // opens whose confirm action hands back that same Job. A null action just closes the
            // agreement dialog.
            confirmAgreeAction?.invoke()?.let { result ->
                AutoLoginHelper.showConfirmDialog(context, confirmAction = { _, _ ->
                    result
                })
            }
        } else {
            // Without the tick, the agreement dialog stays open and a notice is queued or shown
            // instead.
            val alert = DialogHelper.buildNoticeDialog(context)
            if (context is DialogQueueProvider) {
                context.getDialogQueue()?.enqueue(QueueEntry.Builder(alert).setPriority(50).build())
            } else {
                alert.show()
            }
        }
    }

    fun createDialog(confirmAgreeAction: (() -> Job)?): LifecycleDialog {
        // Listeners are attached here rather than in init, so a dialog taken from the constructor
        // alone has no working buttons. Calling this again replaces them with the new action.
        checkBoxLayout.setOnClickListener { toggleCheckBox() }
        closeButton.setOnClickListener { onCloseClick() }
        confirmButton.setOnClickListener { onConfirmClick(confirmAgreeAction, it) }
        return dialog
    }

    fun show(confirmAgreeAction: (() -> Job)?) = createDialog(confirmAgreeAction).show()
}
