/*
 * Keeps a queue of dialog entries and shows the one at the front, ordered by showing state,
 * priority and an urgent flag. enqueue registers a dismiss listener and a waiting state for each
 * new entry, then processQueue drops dismissed entries, sorts the queue, prunes entries outranked
 * by an urgent one and shows the front. When a shown dialog is dismissed, its listener marks it
 * and reruns processQueue 200 ms later on the main thread, so the next entry follows. The queue,
 * the states map and the listener map are kept in step: each removal path detaches the listener
 * and drops the state. pause stops processing until resume.
 */
package app.dialogqueue;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

import app.dialog.DialogQueue;
import app.dialog.QueueDialog;

public class DialogQueueManager implements DialogQueue<QueueEntry> {

    /**
     * Re-sorted by comparator on each processQueue pass; the front entry is the one showTop
     * displays.
     */
    public LinkedList<QueueEntry> queue = new LinkedList<>();

    public boolean paused = false;

    public final Comparator<QueueEntry> comparator = new PriorityComparator();

    /**
     * Bound to the main looper, so the delayed processQueue posted from dismiss listeners runs on
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the listener attached to each queued entry's dialog so it can be removed again when
     * the entry leaves the queue.
     */
    public ArrayMap<QueueEntry, DialogInterface.OnDismissListener> dismissListeners = new ArrayMap<>();

    // 状态：0 等待显示，1 显示中，2 已关闭
    public ArrayMap<QueueEntry, Integer> states = new ArrayMap<>();


    public final void logMessage(String message, Object... args) {
    }

    /**
     * Returns -1 for an entry with no recorded state, such as one never enqueued or already
     * removed.
     */
    public int getState(QueueEntry element) {
        Integer state = states.get(element);
        return state == null ? -1 : state;
    }

    /**
     * Bit 0 of the flags marks urgency; for example flags 3 gives 3 & 1 = 1, so the entry is
     * urgent, while flags 2 is not.
     */
    public final boolean isUrgent(QueueEntry element) {
        return (element.getFlags() & 1) == 1;
    }

    /**
     * States 1 and 2 both count, so a dismissed entry still sorts among the showing ones until
     * processQueue removes it.
     */
    public final boolean isShowing(QueueEntry element) {
        int state = getState(element);
        return state == 1 || state == 2;
    }

    public final boolean isDismissed(QueueEntry element) {
        int state = getState(element);
        return state == 2 || state == 3;
    }

    /**
     * Does nothing while paused. Otherwise it purges dismissed entries, sorts, then either keeps
     * the showing front, replaces it because of an urgent entry, or shows the new front.
     */
    public final void processQueue() {
        if (paused) {
            logMessage("paused return");
            return;
        }

        logMessage("loopToShow start size=%s", queue.size());

        // Dismissed entries (state 2 or 3) are removed through the iterator so the list can change
        // during the loop, and their listener and state are dropped with them.
        for (Iterator<QueueEntry> iterator = queue.iterator(); iterator.hasNext(); ) {
            QueueEntry element = iterator.next();
            if (isDismissed(element)) {
                iterator.remove();
                element.getDialog().removeDismissListener(dismissListeners.remove(element));
                states.remove(element);
            }
        }

        // head is read before the sort below, so it is the entry that was first in the previous
        // order.
        QueueEntry head = queue.peek();

        if (head == null) {
            logMessage("queue is empty after remove dead elements");
            return;
        }

        Collections.sort(queue, comparator);

        // Branch for an entry already on screen at the front. If it is itself the chosen urgent
        // entry, it stays and entries after index 0 that do not outrank it are dropped; if a
        // different urgent entry exists, the front is removed and dismissed, the rest at or below
        // the urgent entry are pruned and the new front is shown. Without any urgent entry nothing
        // changes.
        if (getState(head) == 1) {
            // head showing
            QueueEntry headUrgent = findUrgentHead();
            if (headUrgent != null) {
                if (head == headUrgent) {
                    logMessage("head showing discard others low");
                    discardBelow(1, headUrgent);
                } else {
                    logMessage("head showing but need be discarded");
                    queue.remove();
                    // The listener is detached before dismiss so this dismissal neither marks a
                    // state nor posts another processQueue pass.
                    head.getDialog().removeDismissListener(dismissListeners.remove(head));
                    head.getDialog().dismiss();
                    states.remove(head);
                    discardBelow(0, headUrgent);
                    showTop();
                }
            } else {
                logMessage("head showing not need to discard low");
            }
        } else {
            // head not show
            QueueEntry headUrgent = findUrgentHead();
            if (headUrgent != null) {
                discardBelow(0, headUrgent);
            }
            showTop();
        }

        logMessage("loopToShow end size=%s", queue.size());
    }

    /**
     * Removes each entry from position start onward whose priority is not above top's, except top
     * itself; for example with top at priority 5, entries at 5 and 3 go and one at 7 stays.
     * Removed dialogs are only detached, not dismissed.
     */
    public final void discardBelow(int start, QueueEntry top) {
        int index = -1;
        for (Iterator<QueueEntry> iterator = queue.iterator(); iterator.hasNext(); ) {
            index++;
            QueueEntry element = iterator.next();
            if (index < start) {
                continue;
            }
            if (element == top) {
                continue;
            }

            if (element.getPriority() > top.getPriority()) {
                continue;
            }

            iterator.remove();
            element.getDialog().removeDismissListener(dismissListeners.remove(element));
            states.remove(element);
        }

    }

    /**
     * Among entries with priority above -1 and the urgent bit set, returns the one with the
     * highest priority; on a tie the earliest in queue order wins, since only a strictly greater
     * priority replaces it. Returns null when none qualifies.
     */
    @Nullable
    public final QueueEntry findUrgentHead() {
        QueueEntry head = null;
        for (QueueEntry element : queue) {
            if (element.getPriority() > -1) {
                if (isUrgent(element) && (head == null || element.getPriority() > head.getPriority())) {
                    head = element;
                }
            }
        }
        return head;
    }

    /**
     * Shows only the front entry; a front entry with priority -1 blocks the display, so nothing is
     * shown until it leaves.
     */
    public final void showTop() {
        QueueEntry top = queue.peek();
        if (top == null) {
            logMessage("queue is empty no one to show");
            return;
        }

        if (top.getPriority() == -1) {
            logMessage("top element in queue is reserved");
            return;
        }

        logMessage("show top element");
        states.put(top, 1);
        top.getDialog().show();
    }

    /**
     * Empties the queue; only entries in state 1 are dismissed, after their listener is detached,
     * so none of them triggers another processQueue pass. The paused flag is left as it is.
     */
    @Override
    public void discardAll() {
        logMessage("discardAll");
        for (QueueEntry element = queue.poll(); element != null; element = queue.poll()) {
            QueueDialog dialog = element.getDialog();
            DialogInterface.OnDismissListener listener = dismissListeners.remove(element);
            dialog.removeDismissListener(listener);

            if (getState(element) == 1) {
                dialog.dismiss();
            }
            states.remove(element);
        }
    }

    /**
     * Entries already in the queue, as judged by contains, are skipped. processQueue runs once
     * after the loop even when nothing new was added.
     */
    @Override
    public void enqueue(@NonNull QueueEntry... elements) {
        logMessage("offer");
        for (QueueEntry element : elements) {
            if (queue.contains(element)) {
                logMessage("contains");
                continue;
            }
            ElementDismissListener listener = new ElementDismissListener(element);
            element.getDialog().addDismissListener(listener);
            dismissListeners.put(element, listener);
            states.put(element, 0);
            queue.add(element);
        }

        processQueue();
    }

    @Override
    public void pause() {
        logMessage("pause");
        paused = true;
    }

    /**
     * Runs a pass right away, so entries enqueued or dismissed while paused are handled now.
     */
    @Override
    public void resume() {
        logMessage("resume");
        paused = false;
        processQueue();
    }

    /**
     * One listener per entry; it stores the entry so the dismiss callback knows whose state to
     * set.
     */
    public class ElementDismissListener implements DialogInterface.OnDismissListener {
        public QueueEntry element;

        public ElementDismissListener(QueueEntry element) {
            this.element = element;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            logMessage("onElementDismiss");
            states.put(element, 2);
            // The state is marked at once, while the rerun waits 200 ms, so any pass that runs
            // sooner already treats this entry as dismissed.
            handler.postDelayed(DialogQueueManager.this::processQueue, 200);
        }
    }

    /**
     * Orders showing entries (state 1 or 2) first, then higher priority first, then urgent before
     * non-urgent; null entries go last.
     */
    public class PriorityComparator implements Comparator<QueueEntry> {

        public PriorityComparator() {
        }

        @Override
        public int compare(QueueEntry o1, QueueEntry o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }

            if (o1 == null) {
                return 1;
            }

            if (o2 == null) {
                return -1;
            }

            boolean o1Showing = isShowing(o1);
            boolean o2Showing = isShowing(o2);

            if (o1Showing != o2Showing) {
                // A showing o2 yields 1 - 0 = 1, putting o2 ahead; a showing o1 yields -1.
                return boolean2Int(o2Showing) - boolean2Int(o1Showing);
            }

            int o1Priority = o1.getPriority();
            int o2Priority = o2.getPriority();

            if (o1Priority != o2Priority) {
                // Descending order: for priorities 5 and 3, 3 - 5 = -2, so the entry with 5 sorts
                // first.
                return o2Priority - o1Priority;
            }

            boolean o1Urgent = isUrgent(o1);
            boolean o2Urgent = isUrgent(o2);

            return boolean2Int(o2Urgent) - boolean2Int(o1Urgent);
        }

        private int boolean2Int(boolean value) {
            return value ? 1 : 0;
        }
    }


}
