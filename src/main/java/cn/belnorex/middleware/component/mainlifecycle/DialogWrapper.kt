/*
 * Lets a plain QueueDialog be used wherever handlers return QueueEntry items.
 */
package cn.belnorex.middleware.component.mainlifecycle

import app.dialogqueue.QueueEntry
import dialogqueue.QueueDialog

class DialogWrapper(dialog: QueueDialog) : QueueEntry(dialog)
