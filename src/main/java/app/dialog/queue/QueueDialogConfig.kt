/*
 * Wraps a QueueDialog as a QueueEntry. The nested Builder collects a priority and flags, and
 * build() passes the builder itself to the constructor, which copies those values onto the entry.
 */
package app.dialog.queue

import app.dialogqueue.QueueEntry
import app.queuedialog.QueueDialog

/**
 * [QueueDialog] 的扩展.
 *
 * 作为 [QueueEntry] 包装一个 [QueueDialog].
 */
class QueueDialogConfig(
    builder: Builder,
) : QueueEntry() {

    init {
        dialog = builder.queueDialog

        // 优先级
        priority = builder.priority

        // 标志位
        flags = builder.flags
    }

    // 按优先级判断相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null) return false

        // The dialog and flags play no part in this check, so two configs that wrap different
        // dialogs but have the same priority count as equal.
        return (other is QueueDialogConfig)
                && other.priority == priority
    }

    /**
     * Hashes only the priority, which matches equals, so equal configs share a hash.
     */
    override fun hashCode(): Int {
        return priority.hashCode()
    }

    class Builder(val queueDialog: QueueDialog) {

        var priority = 0

        var flags = 0

        fun addFlags(flags: Int) = apply {
            // Bits accumulate instead of replacing each other: flags 0b01 followed by
            // addFlags(0b10) leaves 0b11. The builder has no way to clear a bit.
            this.flags = flags or this.flags
        }

        fun setPriority(priority: Int) = apply {
            this.priority = priority
        }

        fun build(): QueueDialogConfig {
            return QueueDialogConfig(this)
        }
    }
}
