/*
 * Shows dialogs in FIFO order. offer registers each accepted entry with a dismiss listener and a
 * NORMAL state, then calls showQueue. showQueue drops dead entries at the head, shows the head,
 * and shows any later entry that lacks FOLLOW. A dismiss marks the entry DISMISSED and reruns
 * showQueue on the main looper, which lets waiting entries advance. The queue, listeners and
 * states are keyed by entry and are cleared together.
 */
package dialog.queue;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 对话框队列实现 节奏控制 拦截机制
 */
public class DialogQueue implements dialog.DialogQueue<DialogEntry> {
    public Queue<DialogEntry> queue = new LinkedList<>();
    public boolean paused = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    public ArrayMap<DialogEntry, DialogInterface.OnDismissListener> listeners = new ArrayMap<>();
    /**
     * Entries missing from this map read as UNKNOWN (-1), which isDead and isShowing both treat as
     * alive and not showing.
     */
    public ArrayMap<DialogEntry, Integer> states = new ArrayMap<>();

    private static final int UNKNOWN = -1;
    private static final int NORMAL = 0;
    private static final int SHOWING = 1;
    private static final int DISMISSED = 2;
    private static final int DESTROYED = 3;

    public final void showElement(DialogEntry ele) {
        states.put(ele, SHOWING);
        ele.getDialog().show();
    }

    /**
     * 丢弃并销毁所有对话框
     */
    @Override
    public void discardAll() {
        log("discardAll");
        DialogEntry dialogElement;
        while ((dialogElement = queue.poll()) != null) {
            DialogInterface.OnDismissListener dismissListener = listeners.remove(dialogElement);
            // The listener is detached before dismiss, so dismissing here neither marks the entry
            // DISMISSED nor schedules another showQueue.
            dialogElement.getDialog().removeOnDismissListener(dismissListener);
            if (getState(dialogElement) == SHOWING) {
                dialogElement.getDialog().dismiss();
            }
            states.remove(dialogElement);
        }
    }

    public final boolean isDead(DialogEntry ele) {
        switch (getState(ele)) {
            case DISMISSED:
            case DESTROYED:
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否在展示
     */
    public final boolean isShowing(DialogEntry ele) {
        return getState(ele) == SHOWING;
    }

    public int getState(DialogEntry ele) {
        Integer state = states.get(ele);
        return state == null ? UNKNOWN : state;
    }

    /**
     * 队列中是否存在带优先级限制且优先级不低于该元素的对话框
     */
    public final boolean hasHigherPriority(DialogEntry element) {
        // Dismissed entries still in the queue count too. A queued LIMIT_PRIORITY entry of
        // priority 5 blocks an offer of priority 5 or lower, while priority 6 passes.
        for (DialogEntry one : queue) {
            int flag = one.getFlags() & DialogEntry.Flag.LIMIT_PRIORITY;
            if (flag == DialogEntry.Flag.LIMIT_PRIORITY
                    && one.getPriority() >= element.getPriority()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void offer(@NonNull DialogEntry... elements) {
        log("offer");
        for (DialogEntry ele : elements) {
            // DialogEntry does not override equals, so only the same instance counts as a
            // duplicate.
            if (queue.contains(ele)) {
                log("contains");
            } else if (hasHigherPriority(ele)) {
                log("intercepted");
            } else {
                // Clearing runs before the new entry is queued, so the new entry survives and
                // becomes the head.
                if ((ele.getFlags() & DialogEntry.Flag.DISMISS_OTHER) == DialogEntry.Flag.DISMISS_OTHER) {
                    log("dismiss previous");
                    discardAll();
                }

                DismissListener dismissListener = new DismissListener(ele);
                ele.getDialog().addOnDismissListener(dismissListener);
                listeners.put(ele, dismissListener);
                states.put(ele, NORMAL);
                queue.offer(ele);
            }
        }
        showQueue();
    }

    @Override
    public void pause() {
        log("pause");
        paused = true;
    }

    @Override
    public void resume() {
        log("resume");
        paused = false;
        showQueue();
    }

    /**
     * 梳理队列状态流程 显示&淘汰
     */
    private void showQueue() {
        if (paused) {
            log("paused return");
            return;
        }
        log("loopToShow start size=%s", queue.size());
        //首先清理队首异常死数据
        DialogEntry head;
        // Only leading dead entries are removed; a dead entry behind a live head stays until it
        // reaches the front.
        while ((head = queue.peek()) != null && isDead(head)) {
            log("remove dead head");
            queue.remove();
            listeners.remove(head);
            states.remove(head);
            if (queue.isEmpty()) {
                log("after remove empty");
                return;
            }
        }

        //队列为空 没必要继续
        if (head == null) {
            log("queue already empty");
            return;
        }

        //从 队首 尝试显示
        for (DialogEntry element : queue) {
            if (element == queue.peek()) {
                if (isShowing(element)) {
                    log("head is already showing");
                } else {
                    log("show head");
                    showElement(head);
                }
            } else if (isDead(element)) {
                log("element is dead");
            } else if (isShowing(element)) {
                log("element is showing");
            } else if ((element.getFlags() & DialogEntry.Flag.FOLLOW) != DialogEntry.Flag.FOLLOW) {
                log("show element without wait flag");
                showElement(element);
            } else {
                log("element need wait");
            }
        }
        log("loopToShow end size=%s", queue.size());
    }

    private void log(String format, Object... objects) {
    }

    public class DismissListener implements DialogInterface.OnDismissListener {
        public DialogEntry dialog;

        public DismissListener(DialogEntry dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            log("onElementDismiss");
            // The entry is only marked, not removed; showQueue drops it once it reaches the head.
            // The refresh is posted to run on the main looper 200 ms later instead of inside this
            // callback.
            states.put(this.dialog, DISMISSED);
            //延时后重新梳理队列
            handler.postDelayed(() -> showQueue(), 200);
        }
    }


}
