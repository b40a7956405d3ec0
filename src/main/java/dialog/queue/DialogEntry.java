/*
 * Holds one queued dialog with its priority and a bit set of behaviour flags. The fluent Builder
 * collects the values and the DialogEntry(Builder) constructor copies them. DialogQueue reads them
 * through the getters to decide interception, clearing and show order.
 */
package dialog.queue;

import dialog.QueueDialog;

/**
 * 对话框封装实体
 */
public class DialogEntry {
    /**
     * flags 各位含义
     */
    public static class Flag {
        /**
         * Each flag is a single bit, so flags can be OR-ed together; for example LIMIT_PRIORITY |
         * FOLLOW gives 5. DialogQueue tests each flag with a mask.
         */
        public static final int LIMIT_PRIORITY = 1;
        public static final int DISMISS_OTHER = 1 << 1;
        public static final int FOLLOW = 1 << 2;
    }

    public QueueDialog dialog = null;
    public int priority = 0;
    public int flags = 0;

    public DialogEntry() {
        this.dialog = null;
        this.priority = 0;
        this.flags = 0;
    }

    public int getFlags() {
        return flags;
    }

    public int getPriority() {
        return priority;
    }

    public QueueDialog getDialog() {
        return dialog;
    }

    public DialogEntry(Builder builder) {
        this.dialog = builder.dialog;
        this.priority = builder.priority;
        this.flags = builder.flags;
    }

    public static class Builder {
        public QueueDialog dialog = null;
        public int priority = 0;
        public int flags = 0;

        public Builder(QueueDialog dialog) {
            this.dialog = dialog;
            this.priority = 0;
            this.flags = 0;
        }

        public DialogEntry build() {
            return new DialogEntry(this);
        }

        /**
         * @param flag 每位数字标记单独一个功能
         */
        public Builder setFlags(int flag) {
            // Replaces the whole bit set instead of adding to it, so combine flags with | before
            // calling.
            this.flags = flag;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }
    }
}
