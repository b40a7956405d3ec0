/*
 * Builds themed LifecycleDialog instances from fixed layouts: one-button, two-button, checkbox,
 * stacked-button, list, description and loading dialogs. Each builder inflates a layout, fills the
 * title and message views, labels buttons by id, and routes button clicks and dismissal through
 * small private handlers. Those handlers, some of which log first, invoke the caller's optional
 * lambda with the context and the dialog. Builders return the dialog without showing it, except
 * showSingleButtonDialog, which shows it, and createLoadingDialog, which passes it to showInQueue.
 * showInQueue picks one of two queue managers by dialog type and may first call dismissQueue,
 * depending on the flag; currentDialog is state shared only by showLoadingDialog and
 * dismissCurrentDialog.
 */
package cn.belnorex.middleware.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.resources.R

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.PrivacyLinkTextBuilder
import cn.belnorex.middleware.model.DialogListItemModel
import cn.belnorex.middleware.viewbinder.DialogListItemViewBinder
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.skin.content.res.SkinCompatResources

import com.drakeet.multitype.MultiTypeAdapter

import dialog.DialogView

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.Job

/**
 * Apart from currentDialog it keeps no state; every builder call inflates a fresh dialog, so views
 * are never reused between calls.
 */
object DialogManager {

    /**
     * Loading dialog remembered by showLoadingDialog, so a second call while it is showing does
     * nothing. This singleton keeps the dialog, and its context, referenced until
     * dismissCurrentDialog sets it to null; no other builder assigns it.
     */
    @SuppressLint("StaticFieldLeak")
    var currentDialog: LifecycleDialog? = null

    /**
     * 创建单按钮的内容弹窗
     * @param isCanceledOnTouchOutside 点击框外是否取消show的标识
     */
    fun showSingleButtonDialog(
        context: Context,
        title: String,
        alertMsg: String,
        button: String,
        confirmAction: ((Context, DialogView) -> Unit)?,
        dismissAction: ((Context, DialogView) -> Unit)?,
        isCanceledOnTouchOutside: Boolean
    ) = createSingleButtonDialog(
        context,
        title,
        alertMsg,
        button,
        confirmAction,
        dismissAction,
        isCanceledOnTouchOutside
    ).apply { show() }

    /**
     * Builds, but does not show, a one-button dialog. confirmToClose chooses the click wiring:
     * true goes through the dialog's setOnButtonClick, while false puts a plain listener on the
     * button view that only runs confirmAction, so the caller must close the dialog itself.
     * cancelable is passed to setCancelable, which the two-button builders never call.
     */
    fun createSingleButtonDialog(
        context: Context,
        title: String = "",
        alertMsg: String,
        button: String,
        confirmAction: ((Context, DialogView) -> Unit)? = null,
        dismissAction: ((Context, DialogView) -> Unit)? = null,
        isCanceledOnTouchOutside: Boolean = false,
        titleTypeface: Typeface = Typeface.DEFAULT_BOLD,
        cancelable: Boolean = false,
        titleGravity: Int = Gravity.CENTER,
        alertMsgGravity: Int = Gravity.CENTER,
        confirmToClose: Boolean = true // 是否自带关闭的功能 不需要关闭请自行实现关闭逻辑
    ): LifecycleDialog {
        val dialog = LifecycleDialog(context, R.layout.dialog_one_button)
        val dialogTitle: TextView = dialog.findViewById(R.id.dialog_title)
        dialogTitle.gravity = titleGravity
        // An empty title collapses the view with GONE. titleTypeface is applied only when a title
        // is shown, but titleGravity is set either way.
        if (title.isEmpty()) {
            dialogTitle.visibility = View.GONE
        } else {
            dialogTitle.visibility = View.VISIBLE
            dialogTitle.text = title
            dialogTitle.typeface = titleTypeface
        }
        val dialogMessage: TextView = dialog.findViewById(R.id.dialog_message)
        dialogMessage.text = alertMsg
        dialogMessage.gravity = alertMsgGravity
        val confirmButtonId = R.id.dialog_button_one
        dialog.setButtonText(
            confirmButtonId,
            button
        )
        if (confirmToClose) {
            dialog.setOnButtonClick(confirmButtonId) {
                onSingleButtonClick(
                    confirmAction,
                    context,
                    dialog
                )
            }
        } else {
            // Raw view listener that bypasses setOnButtonClick; the clicked view is forwarded,
            // though onConfirmViewClick ignores it.
            dialog.findViewById<View>(confirmButtonId).setOnClickListener {
                onConfirmViewClick(
                    confirmAction,
                    context,
                    dialog,
                    it
                )
            }
        }
        // dismissAction is tied to dismissal itself, not to the button, so it also runs when the
        // dialog closes some other way.
        dialog.setOnDismissListener {
            onSingleDismissCallback(
                dismissAction,
                context,
                dialog,
                it
            )
        }
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        dialog.setCancelable(cancelable)
        return dialog
    }

    /**
     * Handler for the setOnButtonClick path: logs at wtf level, then runs the optional action with
     * the original context and the dialog as its DialogView.
     */
    private fun onSingleButtonClick(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog
    ) {
        Logs.wtf("on single button dialog button click")
        action?.invoke(context, dialog)
    }

    /**
     * Used only when confirmToClose is false; unlike the other handlers it does not log.
     */
    private fun onConfirmViewClick(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog,
        view: View
    ) {
        action?.invoke(context, dialog)
    }

    /**
     * The DialogInterface from the listener is received but unused; the caller gets the
     * LifecycleDialog instead.
     */
    private fun onSingleDismissCallback(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog,
        dialogInterface: DialogInterface
    ) {
        Logs.wtf("on single button dialog dismiss")
        action?.invoke(context, dialog)
    }

    /**
     * Builds an unshown two-button dialog whose message may be a SpannableString. A non-null
     * alertMsgSpannableString replaces alertMsg entirely. The right button runs confirmAction and
     * the left button runs leftBtnAction. Only touch-outside cancellation is configured here, and
     * setCancelable is never called.
     */
    fun createTwoButtonDialogWithSpan(
        context: Context,
        title: String = "",
        alertMsg: String,
        leftButton: String,
        rightButton: String,
        alertMsgSpannableString: SpannableString? = null,
        confirmAction: ((Context, DialogView) -> Unit)? = null,
        leftBtnAction: ((Context, DialogView) -> Unit)? = null,
        dismissAction: ((Context, DialogView) -> Unit)? = null,
        isCanceledOnTouchOutside: Boolean = false,
        titleGravity: Int = Gravity.CENTER,
        alertMsgGravity: Int = Gravity.CENTER
    ): LifecycleDialog {
        val dialog = LifecycleDialog(context, R.layout.dialog_two_button)
        val dialogJournalTitle: TextView = dialog.findViewById(R.id.dialog_title)
        dialogJournalTitle.text = title
        dialogJournalTitle.gravity = titleGravity
        // The text is assigned before this check, so an empty title clears any text the layout
        // held before the view is hidden.
        if (title.isEmpty()) {
            dialogJournalTitle.visibility = View.GONE
        } else {
            dialogJournalTitle.visibility = View.VISIBLE
            dialogJournalTitle.text = title
        }
        val dialogMessage: TextView = dialog.findViewById(R.id.dialog_message)
        // Elvis choice: for example, a null span with alertMsg "Delete?" shows the plain string,
        // and a non-null span shows the span instead.
        dialogMessage.text = alertMsgSpannableString ?: alertMsg
        // LinkMovementMethod is what makes clickable spans respond to taps; without it, links in
        // the span would render but do nothing. Plain messages skip it.
        if (alertMsgSpannableString != null) {
            dialogMessage.movementMethod = LinkMovementMethod.getInstance()
        }
        dialogMessage.gravity = alertMsgGravity
        dialog.setButtonText(R.id.dialog_button_left, leftButton)
        dialog.setButtonText(
            R.id.dialog_button_right,
            rightButton
        )
        dialog.setOnButtonClick(R.id.dialog_button_right) {
            onTwoButtonRightClick(
                confirmAction,
                context,
                dialog
            )
        }
        dialog.setOnButtonClick(R.id.dialog_button_left) {
            onTwoButtonLeftClick(
                leftBtnAction,
                context,
                dialog
            )
        }
        dialog.setOnDismissListener {
            onTwoButtonDismiss(
                dismissAction,
                context,
                dialog,
                it
            )
        }
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        return dialog
    }

    /**
     * Plain-text variant that delegates with a null span, so its message view never gets
     * LinkMovementMethod.
     */
    fun createTwoButtonDialog(
        context: Context,
        title: String = "",
        alertMsg: String,
        leftButton: String,
        rightButton: String,
        confirmAction: ((Context, DialogView) -> Unit)? = null,
        leftBtnAction: ((Context, DialogView) -> Unit)? = null,
        dismissAction: ((Context, DialogView) -> Unit)? = null,
        isCanceledOnTouchOutside: Boolean = false,
        titleGravity: Int = Gravity.CENTER,
        alertMsgGravity: Int = Gravity.CENTER
    ): LifecycleDialog {
        return createTwoButtonDialogWithSpan(
            context,
            title,
            alertMsg,
            leftButton,
            rightButton,
            null,
            confirmAction,
            leftBtnAction,
            dismissAction,
            isCanceledOnTouchOutside,
            titleGravity,
            alertMsgGravity
        )
    }

    /**
     * Right button handler: logs, then runs confirmAction if one was given.
     */
    private fun onTwoButtonRightClick(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog
    ) {
        Logs.wtf("on two button dialog right button click")
        action?.invoke(context, dialog)
    }

    /**
     * Left button handler: logs, then runs leftBtnAction if one was given.
     */
    private fun onTwoButtonLeftClick(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog
    ) {
        Logs.wtf("on two button dialog left button click")
        action?.invoke(context, dialog)
    }

    /**
     * Logs, then runs dismissAction, passing the dialog rather than the DialogInterface.
     */
    private fun onTwoButtonDismiss(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog,
        dialogInterface: DialogInterface
    ) {
        Logs.wtf("on two button dialog dismiss")
        action?.invoke(context, dialog)
    }

    /**
     * Builds an unshown dialog with a checkbox row. All three callbacks read checkBox.isChecked
     * when they fire, not at build time, so a tick made just before a button press is reported.
     * With showCheckBox false the box is only hidden, and callbacks still get whatever checked
     * state it holds. Title gravity defaults to LEFT and is applied only when a title is shown.
     */
    fun createCheckBoxDialog(
        context: Context,
        title: String = "",
        checkMsg: String,
        leftButton: String,
        rightButton: String,
        showCheckBox: Boolean = true,
        titleGravity: Int = Gravity.LEFT,
        confirmAction: ((Context, Boolean, DialogView) -> Unit)? = null,
        leftBtnAction: ((Context, Boolean, DialogView) -> Unit)? = null,
        dismissAction: ((Context, Boolean, DialogView) -> Unit)? = null,
        isCanceledOnTouchOutside: Boolean = false
    ): LifecycleDialog {
        val dialog = LifecycleDialog(context, R.layout.dialog_check_box)
        val dialogJournalTitle: TextView = dialog.findViewById(R.id.dialog_title)
        if (title.isEmpty()) {
            dialogJournalTitle.visibility = View.GONE
        } else {
            dialogJournalTitle.visibility = View.VISIBLE
            dialogJournalTitle.text = title
            dialogJournalTitle.gravity = titleGravity
        }
        val checkBox: CheckBox = dialog.findViewById(R.id.check_box)
        val checkMessage: TextView = dialog.findViewById(R.id.dialog_checkbox_title)
        checkBox.visibility = if (showCheckBox) View.VISIBLE else View.GONE
        // checkMsg is the label beside the box; an empty label is hidden separately from the box,
        // so a box without text can appear.
        if (checkMsg.isEmpty()) {
            checkMessage.visibility = View.GONE
        } else {
            checkMessage.visibility = View.VISIBLE
            checkMessage.text = checkMsg
        }
        dialog.setButtonText(R.id.dialog_button_left, leftButton)
        dialog.setButtonText(
            R.id.dialog_button_right,
            rightButton
        )
        dialog.setOnButtonClick(R.id.dialog_button_right) {
            onCheckBoxConfirmClick(
                confirmAction,
                context,
                checkBox,
                dialog
            )
        }
        dialog.setOnButtonClick(R.id.dialog_button_left) {
            onCheckBoxLeftClick(
                leftBtnAction,
                context,
                checkBox,
                dialog
            )
        }
        // Dismissal also reports the checkbox state, so the caller can read the choice even when
        // no button closed the dialog.
        dialog.setOnDismissListener {
            onCheckBoxDismiss(
                dismissAction,
                context,
                checkBox,
                dialog,
                it
            )
        }
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        return dialog
    }

    /**
     * Reads isChecked at click time and passes it between the context and the dialog.
     */
    private fun onCheckBoxConfirmClick(
        action: ((Context, Boolean, DialogView) -> Unit)?,
        context: Context,
        checkBox: CheckBox,
        dialog: LifecycleDialog
    ) {
        action?.invoke(context, checkBox.isChecked, dialog)
    }

    private fun onCheckBoxLeftClick(
        action: ((Context, Boolean, DialogView) -> Unit)?,
        context: Context,
        checkBox: CheckBox,
        dialog: LifecycleDialog
    ) {
        action?.invoke(context, checkBox.isChecked, dialog)
    }

    /**
     * Dismiss handler that, like the button handlers, reads isChecked when it fires.
     */
    private fun onCheckBoxDismiss(
        action: ((Context, Boolean, DialogView) -> Unit)?,
        context: Context,
        checkBox: CheckBox,
        dialog: LifecycleDialog,
        dialogInterface: DialogInterface
    ) {
        action?.invoke(context, checkBox.isChecked, dialog)
    }

    /**
     * 上下结构的双按钮Dialog
     */
    fun createTopBottomDialog(
        context: Context,
        title: String = "",
        alertMsg: String,
        topButton: String,
        bottomButton: String,
        topAction: ((Context, DialogView) -> Unit)? = null,
        bottomBtnAction: ((Context, DialogView) -> Unit)? = null,
        dismissAction: ((Context, DialogView) -> Unit)? = null,
        isCanceledOnTouchOutside: Boolean = false,
        titleGravity: Int = Gravity.CENTER,
        alertMsgGravity: Int = Gravity.CENTER
    ): LifecycleDialog {
        // Same flow as the two-button builder, with buttons stacked: top runs topAction and bottom
        // runs bottomBtnAction. It has no span support and no setCancelable call.
        val dialog = LifecycleDialog(context, R.layout.dialog_top_bottom_two_button)
        val dialogJournalTitle: TextView = dialog.findViewById(R.id.dialog_title)
        dialogJournalTitle.text = title
        dialogJournalTitle.gravity = titleGravity
        if (title.isEmpty()) {
            dialogJournalTitle.visibility = View.GONE
        } else {
            dialogJournalTitle.visibility = View.VISIBLE
            dialogJournalTitle.text = title
        }
        val dialogMessage: TextView = dialog.findViewById(R.id.dialog_message)
        dialogMessage.text = alertMsg
        dialogMessage.gravity = alertMsgGravity
        dialog.setButtonText(R.id.dialog_button_top, topButton)
        dialog.setButtonText(
            R.id.dialog_button_bottom,
            bottomButton
        )
        dialog.setOnButtonClick(R.id.dialog_button_top) {
            onTopButtonClick(
                topAction,
                context,
                dialog
            )
        }
        dialog.setOnButtonClick(R.id.dialog_button_bottom) {
            onBottomButtonClick(
                bottomBtnAction,
                context,
                dialog
            )
        }
        dialog.setOnDismissListener {
            onTopBottomDismiss(
                dismissAction,
                context,
                dialog,
                it
            )
        }
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        return dialog
    }

    /**
     * Logs, then runs the top button's action if one was given.
     */
    private fun onTopButtonClick(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog
    ) {
        Logs.wtf("on two button dialog right button click")
        action?.invoke(context, dialog)
    }


    /**
     * Logs, then runs the bottom button's action if one was given.
     */
    private fun onBottomButtonClick(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog
    ) {
        Logs.wtf("on two button dialog left button click")
        action?.invoke(context, dialog)
    }

    /**
     * Logs, then runs dismissAction with the dialog.
     */
    private fun onTopBottomDismiss(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog,
        dialogInterface: DialogInterface
    ) {
        Logs.wtf("on two button dialog dismiss")
        action?.invoke(context, dialog)
    }


    /**
     * 创建带有异步或协程事件的加载弹窗
     * @param loadingAction 异步任务事件
     * @param loadingActionCoroutine 协程任务事件
     * @param dismissAction 非异步或协程自定义事件
     * @param cancelable 是否可取消
     * @param cancelActionByDismiss 是否随着自动dismiss的时候同时取消异步回调事件
     */
    @JvmStatic
    fun createLoadingDialog(
        context: Context,
        loadingTips: String = "",
        loadingAction: ((LifecycleDialog) -> Disposable)? = null,
        loadingActionCoroutine: ((LifecycleDialog) -> Job)? = null,
        dismissAction: ((LifecycleDialog) -> Unit)? = null,
        cancelable: Boolean = false,
        cancelActionByDismiss: Boolean = true,
        dialogType: Int = 1000,
        dialogFlag: Int = 0,
        dialogPriority: Int = 0,
        dialogSingle: Boolean = false
    ): LifecycleDialog {
        // Starts from the transparent, undimmed base layout. The same cancelable flag feeds both
        // setCancelable and setCanceledOnTouchOutside, so the two cannot be set apart here.
        val dialog = createBaseDialog(context)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        val translateLoading = dialog.findViewById<TextView>(R.id.translate_loading)
        translateLoading.text = loadingTips
        // Empty tips hide the text view and leave the rest of the base layout.
        if (loadingTips.isEmpty()) translateLoading.visibility = View.GONE
        else translateLoading.visibility = View.VISIBLE
        loadingAction?.let {
            // The loading actions run once the dialog shows, not when it is built; the dialog
            // closes when the Job ends.
            dialog.addOnShowListener {
                onLoadingActionShow(
                    cancelActionByDismiss,
                    dialog,
                    loadingAction,
                    it
                )
            }
        }
        // Both loading actions may be supplied. Each gets its own show listener, so both start
        // when the dialog shows.
        loadingActionCoroutine?.let {
            dialog.addOnShowListener {
                onLoadingCoroutineShow(
                    cancelActionByDismiss,
                    dialog,
                    loadingActionCoroutine,
                    it
                )
            }
        }
        // The dismiss listener is installed only when dismissAction is given; otherwise this
        // builder never calls setOnDismissListener.
        dismissAction?.let { action ->
            dialog.setOnDismissListener {
                onLoadingCustomDismiss(
                    action,
                    dialog,
                    it
                )
            }
        }
        // The dialog is queued before it is returned, so the caller receives a dialog that is
        // already queued. With the defaults (type 1000, flag 0) it goes to
        // SequentialDialogQueueManager, and dismissQueue is not called first.
        showInQueue(
            context,
            dialog,
            dialogType,
            dialogFlag,
            dialogPriority,
            dialogSingle
        )
        return dialog
    }

    /**
     * With cancelActionByDismiss, the returned Disposable is registered on the dialog through
     * addDisposable, as the parameter doc describes. Otherwise the handle is dropped, and the
     * dialog holds no reference to the work.
     */
    private fun onLoadingActionShow(
        cancelActionByDismiss: Boolean,
        dialog: LifecycleDialog,
        loadingAction: (LifecycleDialog) -> Disposable,
        dialogInterface: DialogInterface
    ) {
        if (cancelActionByDismiss) dialog.addDisposable(loadingAction.invoke(dialog))
        else loadingAction.invoke(dialog)
    }

    /**
     * Coroutine counterpart: the Job is given to addJob only when cancelActionByDismiss is true;
     * otherwise it is discarded after launch.
     */
    private fun onLoadingCoroutineShow(
        cancelActionByDismiss: Boolean,
        dialog: LifecycleDialog,
        loadingActionCoroutine: (LifecycleDialog) -> Job,
        dialogInterface: DialogInterface
    ) {
        if (cancelActionByDismiss) dialog.addJob(loadingActionCoroutine.invoke(dialog))
        else loadingActionCoroutine.invoke(dialog)
    }

    /**
     * Passes the dialog itself to dismissAction, matching the loading builder's lambda type rather
     * than DialogView.
     */
    private fun onLoadingCustomDismiss(
        dismissAction: (LifecycleDialog) -> Unit,
        dialog: LifecycleDialog,
        dialogInterface: DialogInterface
    ) {
        dismissAction.invoke(dialog)
    }

    /**
     * Dismisses the loading dialog tracked by showLoadingDialog, if any, and clears the reference
     * so the next showLoadingDialog builds a new one. When nothing is tracked, only the null
     * assignment happens.
     */
    fun dismissCurrentDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    /**
     * Routes a dialog to one of two queues, checking the flag first. Flag 8 calls dismissQueue for
     * the queue matching dialogType, flag 22 calls it for both queues, and any other flag calls
     * neither. Then type 1000 goes to the sequential manager with the raw flag, while every other
     * type goes to the priority manager, which receives only whether the flag equals 1. Example:
     * type 2000 with flag 22 calls dismissQueue for 1000 and 2000, then showDialogWithPriority
     * with false.
     */
    fun showInQueue(
        context: Context,
        dialog: LifecycleDialog,
        dialogType: Int,
        dialogFlag: Int,
        dialogPriority: Int,
        dialogSingle: Boolean
    ) {
        when (dialogFlag) {
            8 -> {
                dismissQueue(
                    context,
                    dialogType
                )
            }
            22 -> {
                dismissQueue(context, 1000)
                dismissQueue(context, 2000)
            }
        }
        if (dialogType == 1000) {
            SequentialDialogQueueManager.showDialogInSequence(
                context,
                dialog,
                dialogFlag,
                dialogPriority
            )
        } else {
            // dialogSingle reaches only this priority path; the sequential path ignores it.
            DialogQueueManager.showDialogWithPriority(
                context,
                dialog,
                dialogFlag == 1,
                dialogPriority,
                dialogSingle
            )
        }

    }

    /**
     * Passes the context to onContextAvailable of the queue chosen by getQueue for this type.
     */
    fun dismissQueue(context: Context, dialogType: Int) {
        getQueue(dialogType).onContextAvailable(context)
    }

    /**
     * Only 1000 maps to the sequential manager; any other value, including unknown ones, maps to
     * DialogQueueManager. Both objects must be ContextCallback for this expression to compile.
     */
    fun getQueue(dialogType: Int): ContextCallback =
        if (dialogType == 1000) SequentialDialogQueueManager else DialogQueueManager

    /**
     * 创建最基本的dialog
     */
    fun createBaseDialog(context: Context): LifecycleDialog {
        // The card color is read once from the skin resources at build time and set as a fixed
        // color value.
        val dialog = LifecycleDialog(context, R.layout.dialog_base)
        dialog.dialog.findViewById<CardView>(R.id.card_background).setCardBackgroundColor(
            SkinCompatResources.getColor(
                context,
                R.color.skin_navigation_top_bg
            )
        )
        // If the window is null, this styling is skipped. A transparent window background leaves
        // only the card visible, and clearing the dim and blur flags keeps the screen behind from
        // being darkened or blurred.
        dialog.dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        or WindowManager.LayoutParams.FLAG_BLUR_BEHIND
            )
        }
        return dialog
    }

    fun showLoadingDialog(context: Context) {
        // Keeps at most one tracked loading dialog showing: a call while currentDialog is showing
        // returns at once. A tracked dialog that is no longer showing is simply overwritten.
        if (currentDialog?.isShowing == true) {
            return
        }
        // createLoadingDialog has already passed the dialog to showInQueue with the default type
        // and flag before show() is called here.
        currentDialog = createLoadingDialog(context = context, loadingTips = "")
        currentDialog?.show()
    }

    /**
     * 创建显示内容的列表Dialog
     */
    fun createListDialog(
        context: Context,
        title: String,
        contentList: List<DialogListItemModel>,
        btnText: String,
        titleTextSize: Float = 16f,
        titleGravity: Int = Gravity.CENTER,
        confirmAction: ((Context, DialogView) -> Unit)? = null,
        dismissAction: ((Context, DialogView) -> Unit)? = null
    ): LifecycleDialog {
        // Builds an unshown dialog that lists contentList. The binder for DialogListItemModel is
        // registered before the adapter is attached, so items have a binder when the list first
        // binds. The title is never hidden, even when empty, and neither cancel setting is
        // touched.
        val dialog = LifecycleDialog(context, R.layout.dialog_top_only_title_list)
        val rlList: RecyclerView = dialog.findViewById(R.id.dialog_list)
        val adapter = MultiTypeAdapter(contentList)
        adapter.register(
            DialogListItemModel::class.java,
            DialogListItemViewBinder()
        )
        rlList.adapter = adapter
        val dialogJournalTitle: TextView = dialog.findViewById(R.id.dialog_title)
        dialogJournalTitle.text = title
        dialogJournalTitle.textSize = titleTextSize
        dialogJournalTitle.gravity = titleGravity
        val confirmButtonId = R.id.dialog_button_one
        dialog.setButtonText(
            confirmButtonId,
            btnText
        )
        dialog.setOnButtonClick(confirmButtonId) { onListConfirmClick(confirmAction, context, dialog) }
        dialog.setOnDismissListener { onListDismiss(dismissAction, context, dialog, it) }
        return dialog
    }

    /**
     * Runs confirmAction with no logging, unlike the single-button handler.
     */
    private fun onListConfirmClick(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog
    ) {
        action?.invoke(context, dialog)
    }

    /**
     * Runs dismissAction with the dialog; the DialogInterface is unused.
     */
    private fun onListDismiss(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog,
        dialogInterface: DialogInterface
    ) {
        action?.invoke(context, dialog)
    }

    /**
     * 创建显示描述内容的单按钮Dialog
     * originDesc、firstDesc、secondDesc 交由 PrivacyLinkTextBuilder 生成消息文本
     */
    fun createDescriptionDialog(
        context: Context,
        title: String = "",
        originDesc: String,
        firstDesc: String,
        secondDesc: String,
        button: String,
        confirmAction: ((Context, DialogView) -> Unit)? = null,
        dismissAction: ((Context, DialogView) -> Unit)? = null,
        isCanceledOnTouchOutside: Boolean = false,
        titleTypeface: Typeface = Typeface.DEFAULT_BOLD,
        cancelable: Boolean = true,
        titleGravity: Int = Gravity.CENTER,
        alertMsgGravity: Int = Gravity.CENTER
    ): LifecycleDialog {
        // Builds an unshown single-button dialog whose message comes from PrivacyLinkTextBuilder.
        // Unlike createSingleButtonDialog, cancelable defaults to true and there is no
        // confirmToClose, so the button always goes through setOnButtonClick.
        val dialog = LifecycleDialog(context, R.layout.dialog_description)
        val dialogTitle: TextView = dialog.findViewById(R.id.dialog_title)
        dialogTitle.gravity = titleGravity
        if (title.isEmpty()) {
            dialogTitle.visibility = View.GONE
        } else {
            dialogTitle.visibility = View.VISIBLE
            dialogTitle.text = title
            dialogTitle.typeface = titleTypeface
        }
        val dialogMessage: TextView = dialog.findViewById(R.id.dialog_message)
        // Plain originDesc is set first, so the view already has text when buildClickableDesc
        // runs.
        dialogMessage.text = originDesc
        dialogMessage.gravity = alertMsgGravity
        val confirmButtonId = R.id.dialog_button_one
        dialog.setButtonText(
            confirmButtonId,
            button
        )
        dialog.setOnButtonClick(confirmButtonId) {
            onThreeLineButtonClick(
                confirmAction,
                context,
                dialog
            )
        }
        dialog.setOnDismissListener {
            onSingleDismissLogged(
                dismissAction,
                context,
                dialog,
                it
            )
        }
        // Runs after gravity and listeners are set. It receives the message view with originDesc,
        // firstDesc and secondDesc and, per the doc above, builds the message text from them.
        PrivacyLinkTextBuilder.buildClickableDesc(
            context,
            dialogMessage,
            originDesc,
            firstDesc,
            secondDesc
        )
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        dialog.setCancelable(cancelable)
        return dialog
    }

    /**
     * Logs the same message as the single-button handler, then runs confirmAction.
     */
    private fun onThreeLineButtonClick(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog
    ) {
        Logs.wtf("on single button dialog button click")
        action?.invoke(context, dialog)
    }

    /**
     * Logs the same dismiss message as the single-button dialog, then runs dismissAction.
     */
    private fun onSingleDismissLogged(
        action: ((Context, DialogView) -> Unit)?,
        context: Context,
        dialog: LifecycleDialog,
        dialogInterface: DialogInterface
    ) {
        Logs.wtf("on single button dialog dismiss")
        action?.invoke(context, dialog)
    }
}
