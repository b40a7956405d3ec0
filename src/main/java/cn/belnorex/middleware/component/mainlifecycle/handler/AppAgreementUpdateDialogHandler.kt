/*
 * Decides, from an AgreementUpdateInfo passed as data, whether to show an agreement-update dialog,
 * and keeps the agreed version in TradeSettings. The version stored under one settings key drives
 * the choice. When it is empty, the current version is saved and no dialog is shown. Otherwise
 * ChangeCalculator compares it with promptVersion, and only a negative result yields the dialog.
 * Accepting in the dialog stores promptVersion, so a later check runs against the new value.
 * trigger does nothing.
 */
package cn.belnorex.middleware.component.mainlifecycle.handler

import android.content.Context

import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.mainlifecycle.LifecycleHandler
import cn.belnorex.middleware.component.mainlifecycle.TriggerEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.helper.DialogHelper

import kotlinx.coroutines.CoroutineScope

import settings.TradeSettings

import dialogkit.DialogBase

import dialogpriority.PriorityDialogElement

/**
 * APP用户协议更新弹窗
 */
class AppAgreementUpdateDialogHandler : LifecycleHandler {

    override suspend fun trigger(env: TriggerEnv, triggerScene: TriggerScene) {}

    override fun getBusinessDialog(
        context: Context,
        data: Any?,
        scope: CoroutineScope
    ): PriorityDialogElement? {
        // Data that is null or not an AgreementUpdateInfo skips the whole block and returns null.
        val info = data as? AgreementUpdateInfo
        info?.let {
            val settingsReader = TradeSettings.reader
            // A missing key reads as the default, which the next branch treats as a first-time
            // agreement.
            val currentAgreedProtocolVersion = settingsReader.getString("APP_AGREEMENT_READ_VERSION_KEY", default = "")
            Logs.debug("the user current agreed agreement version is $currentAgreedProtocolVersion, need prompt agreement version is ${it.promptVersion()}")
            // 当前已同意协议版本为空，说明是首次同意总协议，此时不走协议更新逻辑，直接更新协议版本即可
            if (currentAgreedProtocolVersion.isEmpty()) {
                Logs.debug("the user first agree overall agreement, update agreed agreement version is ${it.currentVersion()}")
                // The first agreement stores currentVersion rather than promptVersion and returns
                // null without showing any dialog.
                settingsReader.setString("APP_AGREEMENT_READ_VERSION_KEY", value = it.currentVersion())
            } else {
                // A zero or positive offset shows nothing and falls through to null.
                val offset = ChangeCalculator.compare(currentAgreedProtocolVersion, it.promptVersion())
                // 当前协议版本小于应用内协议版本时，弹转版本弹窗
                if (offset < 0) {
                    // The closure reads promptVersion when the button is clicked and writes it
                    // under the same key that the comparison above reads.
                    return AgreementUpdateDialog(DialogHelper.createUserProtocolUpdateDialog(context, it.title(), it.content(), rightClickClosure = {
                        // 用户点击同意协议更新内容按钮，进行本地协议重新确定
                        Logs.debug("the user agree agreement update content, update agreed agreement version is ${it.promptVersion()}")
                        TradeSettings.reader.setString("APP_AGREEMENT_READ_VERSION_KEY", value = it.promptVersion())
                    }))
                }
            }
        }

        return null
    }

    class AgreementUpdateDialog(dialog: DialogBase) : PriorityDialogElement(dialog) {
        /**
         * Equality goes by type only, so any two instances count as one queue element, and the
         * constant hashCode keeps that consistent.
         */
        override fun equals(other: Any?): Boolean {
            return other is AgreementUpdateDialog
        }

        override fun hashCode(): Int {
            return 279
        }

        /**
         * Fixed rank this element carries in the priority dialog queue.
         */
        override fun priority(): Int {
            return 9
        }
    }
}
