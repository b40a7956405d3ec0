/*
 * Holds one queued dialog with its priority and flag bits, which the queue manager reads for
 * ordering, urgency and reserved slots. Entries are made directly with priority 0 and no flags, or
 * through Builder, which collects the same three values before build copies them.
 */
package app.dialogqueue;

import androidx.annotation.IntRange;

import app.dialog.QueueDialog;

/**
 * 代表包含的一个弹框
 * 封装弹框和附加信息
 */
public class QueueEntry {

    /**
     * -1 is allowed; the queue manager shows nothing while an entry with priority -1 is at the
     * front, and findUrgentHead skips it.
     */
    @IntRange(from =-1, to =Integer.MAX_VALUE)
    public int priority;

    /**
     * Bit 0 is read by the queue manager as the urgent marker.
     */
    public int flags;

    public QueueDialog dialog = null;

    public QueueEntry() {
        this.dialog = null;
        this.priority = 0;
        this.flags = 0;
    }

    public int getFlags() {
        return flags;
    }

    @IntRange(from =-1, to =Integer.MAX_VALUE)
    public int getPriority() {
        return priority;
    }

    public QueueDialog getDialog() {
        return dialog;
    }

    public QueueEntry(QueueDialog dialog ) {
        this.dialog = dialog;
        this.priority = 0;
        this.flags = 0;
    }

    public QueueEntry(Builder builder) {
        this.dialog = builder.dialog;
        this.priority = builder.priority;
        this.flags = builder.flags;
    }

    public static class Builder {

        public QueueDialog dialog;
        public int priority;
        public int flags;

        /**
         * @param dialog 要加入队列的弹框
         */
        public Builder(QueueDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * 设置优先级，优先级数值越大优先级越高
         * @param priority 优先级数值
         * @return this
         */
        public Builder setPriority(@IntRange(from =-1, to =Integer.MAX_VALUE) int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * 添加标志位，如紧急状态
         * @param flags 标志位，位运算用法
         * @return this
         */
        public Builder addFlags(int flags) {
            // Flags are ORed in, so calls accumulate: addFlags(1) then addFlags(2) leaves 3.
            this.flags |= flags;
            return this;
        }

        public QueueEntry build(){
            return new QueueEntry(this);
        }
    }
}
