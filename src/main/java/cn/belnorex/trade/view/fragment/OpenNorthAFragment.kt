/*
 * Shows either an opening panel or an approval panel, chosen from the north agreement status, and
 * lets the user agree to the protocol through a confirmation dialog. refreshProtocolState picks
 * the panel, builds the protocol text spans and wires the throttled button. Confirming runs
 * viewModel.openNorth inside a loading dialog, and the outcome comes back through the status
 * LiveData observed in onViewCreated. A successful result reloads the user, and a LoginEvent
 * carrying true calls refreshProtocolState again.
 */
package cn.belnorex.trade.view.fragment

import android.annotation.SuppressLint
import cn.belnorex.middleware.helper.NorthAgreeHelper
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.resources2.ColorRes2
import app.resources2.StringIds
import eventbus.EventBus
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.ClickRecorder
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.trade.business.OpenNorthViewModel
import cn.belnorex.trade.databinding.TradeFragmentOpenNorthABinding
import events.LoginEvent

class OpenNorthAFragment : BaseViewBindingFragment<TradeFragmentOpenNorthABinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once before any observer fires, so the panels already match the current status when
        // the view first appears.
        refreshProtocolState()
        // Status is emitted after openNorth runs; only Success and Failed are acted on, and every
        // other state is ignored.
        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                //同意成功
                is Status.Success -> {
                    MiddlewareManager.userProtocol.reloadUser()
                }
                //同意失败
                is Status.Failed -> {
                    ErrorHelper.handleError(requireContext(), it.error)
                }
                else -> {

                }
            }
        }
        // Tied to viewLifecycleOwner, so this observer stops when the view is destroyed; only a
        // true value triggers a refresh.
        EventBus.of(LoginEvent::class.java).liveEvent
            .observe(viewLifecycleOwner) {
                if (it) {
                    refreshProtocolState()
                }
            }
    }

    /**
     * Reads the status fresh on every call and rebinds the click listener each time, so the
     * listener always captures the spannable built in that same call.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshProtocolState() {
        val userProtocol = MiddlewareManager.userProtocol
        val northStatus = NorthAgreeHelper.getNorthAgreeStatus().status
        // An empty status, "0" or "4" shows the opening panel; any other value, for example "1",
        // falls to the else branch and shows the approval panel.
        if (northStatus.isEmpty() || northStatus == "0" || northStatus == "4") {
            binding.layoutApproval.visibility = View.GONE
            binding.layoutOpen.visibility = View.VISIBLE
            // Assigned inside the also block below and read later by the click listener when it
            // builds the dialog message.
            var spannableString: SpannableString
            ContextCompat.getColor(requireContext(), ColorRes2.linkColor)
                .also { color ->
                    val linkProtocolText = getStringValue(StringIds.protocolTitle)
                    // Only this call's return value is kept, and it becomes the dialog message;
                    // its link opens openProtocolDocumentAgain.
                    spannableString = SpanUtils.setClickableSpans(
                        binding.tvProtocol,
                        getFormattedString(
                            StringIds.protocolLinkText,
                            linkProtocolText,
                        ),
                        arrayOf(linkProtocolText),
                        arrayOf(color),
                        arrayOf({
                            openProtocolDocumentAgain(linkProtocolText)
                        }),
                    )
                    // Receives the same view and link text, but formats StringIds.protocolText;
                    // its return value is discarded.
                    SpanUtils.setClickableSpans(
                        binding.tvProtocol,
                        getFormattedString(StringIds.protocolText, linkProtocolText),
                        arrayOf(linkProtocolText),
                        arrayOf(color),
                        arrayOf({
                            openProtocolDocument(linkProtocolText)
                        }),
                    )
                }

            val btnContactUsOpenAccount: View = binding.btnContactUsOpenAccount
            // ClickRecorder is shared state keyed by view hash. A tap on a different view is
            // recorded and handled. A repeat tap on the same view within clickInterval returns
            // early; for example, with a 500 ms interval, a tap 300 ms after the last handled one
            // is dropped. An ignored tap does not update lastClickTime, so the interval counts
            // from the last handled tap.
            btnContactUsOpenAccount.setOnClickListener {
                // 同一视图在点击间隔内的重复点击不处理
                if (btnContactUsOpenAccount.hashCode() != ClickRecorder.lastClickViewHash) {
                    ClickRecorder.lastClickViewHash = btnContactUsOpenAccount.hashCode()
                    ClickRecorder.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - ClickRecorder.lastClickTime <= ClickRecorder.clickInterval) {
                        return@setOnClickListener
                    }
                    ClickRecorder.lastClickTime = System.currentTimeMillis()
                }
                // Title and alertMsg are empty because the text comes from
                // alertMsgSpannableString.
                DialogManager.createTwoButtonDialogWithSpan(
                    requireContext(),
                    title = "",
                    alertMsg = "",
                    alertMsgSpannableString = spannableString,
                    rightButton = getString(StringIds.dialogConfirm),
                    leftButton = getString(StringIds.dialogCancel),
                    confirmAction = { _, _ ->
                        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = {
                            viewModel.openNorth()
                        })
                    },
                    alertMsgGravity = Gravity.START,
                ).show()
            }
        } else {
            // The opening panel and its listener stay hidden here, but a listener set by an
            // earlier refresh is not removed.
            binding.layoutOpen.visibility = View.GONE
            binding.layoutApproval.visibility = View.VISIBLE
        }
    }


    /**
     * Opens a fixed PDF address, passing the link text as the viewer title.
     */
    private fun openProtocolDocument(pdfTitle: String) {
        val url =
            "https://docs.example/onboarding/china_tong.pdf"
        cn.belnorex.middleware.component.Navigator.openSuperPdf(
            requireContext(),
            url,
            title = pdfTitle
        )
    }

    /**
     * Same address and title handling as openProtocolDocument; only the dialog message link uses
     * it.
     */
    private fun openProtocolDocumentAgain(pdfTitle: String) {
        val url =
            "https://docs.example/onboarding/china_tong.pdf"
        cn.belnorex.middleware.component.Navigator.openSuperPdf(
            requireContext(),
            url,
            title = pdfTitle
        )
    }

    /**
     * Created lazily and scoped to this fragment, so it is first created when onViewCreated
     * observes status.
     */
    private val viewModel: OpenNorthViewModel by viewModels()

}
