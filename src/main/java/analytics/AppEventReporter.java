/*
 * Turns log calls into JSON event records, stores them and uploads them on one background handler
 * thread. Before init, records wait in a bounded in-memory queue; after init, log flushes that
 * queue and posts each record to EventHandler, which inserts it into the EventRepository and then
 * checks whether to upload. An upload reads a batch sized by the uploader's interval, sends it,
 * and on success deletes the sent range and posts the next step, so one upload runs as a chain of
 * messages. The uploading and pendingUpload flags keep normal and forced chains from overlapping.
 */
package analytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.data.EventRepository;
import app.protocol.JsonFiller;
import cn.belnorex.data.network.exception.NetRequestFailedException;
import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.helper.NetworkHelper;
import cn.belnorex.middleware.report.uploader.ReportUploader;

import com.google.common.collect.EvictingQueue;
import com.google.common.collect.Queues;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class AppEventReporter {

    static {
        // Started when the class loads, so handler is never null; its looper runs every
        // EventHandler method, which is why the handler's flags need no locking.
        HandlerThread thread = new HandlerThread("AppEvent thread");
        thread.start();
        handler = new EventHandler(thread.getLooper());
    }

    /**
     * Stays false until init; while false, log only queues records and both trigger methods do
     * nothing.
     */
    public static boolean enabled = false;

    public static EventRepository config;
    public static EventRepository getConfig() {
        return config;
    }

    public static ReportUploader uploader;
    public static ReportUploader getUploader() {
        return uploader;
    }

    @Nullable
    public static JsonFiller listener;

    public static EventHandler handler;
    public static EventHandler getHandler() {
        return handler;
    }


    /**
     * Holds records logged before init, at most 100; the evicting queue drops its oldest entry
     * when a 101st is added, and the synchronized wrapper guards each single call.
     */
    public static final Queue<EventRecord> queue = Queues.synchronizedQueue(EvictingQueue.create(100));

    /**
     * Must run before anything reaches the handler, whose methods dereference config and uploader;
     * enabled is set only after both are assigned.
     */
    public static void init(@NonNull EventRepository config, @NonNull ReportUploader uploader, @Nullable JsonFiller listener) {
        AppEventReporter.config = config;
        AppEventReporter.uploader = uploader;
        AppEventReporter.listener = listener;
        enabled = true;
    }

    /**
     * Posts a normal check; checkUpload drops it if a chain already holds the uploading flag.
     */
    public static void triggerUpload() {
        if (enabled) {
            handler.sendEmptyMessage(EventHandler.MSG_CHECK_UPLOAD);
        }
    }

    /**
     * Posts a forced upload; if a chain is running, forceUpload only marks it pending, and it
     * starts when that chain next checks pendingUpload.
     */
    public static void triggerForceUpload() {
        if (enabled) {
            handler.sendEmptyMessage(EventHandler.MSG_FORCE_UPLOAD);
        }
    }

    public static void logError(String description, @NonNull Throwable throwable, String format, Object... args) {

        JsonObject desc = new JsonObject();

        desc.addProperty("msg", format(format, args));

        // A request failure adds its own code and message; any other throwable adds only
        // getMessage(), which Gson stores as JSON null when it is null.
        if (throwable instanceof NetRequestFailedException) {
            NetRequestFailedException requestFailure =
                    (NetRequestFailedException) throwable;

            desc.addProperty("errorCode", requestFailure.getCode());
            desc.addProperty("errorMsg", requestFailure.getMsg());
        } else {
            desc.addProperty("errorMsg", throwable.getMessage());
        }

        log("ERROR", description, desc);
    }

    /**
     * Returns an empty string for a null format and the format untouched when no args are given,
     * so "100% done" logged without args keeps its percent sign instead of going through
     * String.format.
     */
    public static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args.length == 0) {
            return format;
        } else {
            return String.format(format, args);
        }
    }

    public static void logInfo(String description, String format, Object... args) {

        logText("INFO", description, format(format, args));
    }

    /**
     * Wraps content as a JSON string primitive and returns log's result, which is false only when
     * the record is discarded for size.
     */
    public static boolean logText(String level, String type, String content) {
        return log(level, type, new JsonPrimitive(content));
    }

    /**
     * Builds {level, type, desc}, lets the optional filler add fields, and stores the serialized
     * object in an EventRecord whose type and timestamp are both -1.
     */
    public static boolean log(String level, String type, JsonElement element) {

        JsonObject object = new JsonObject();
        object.addProperty("level", level);
        object.addProperty("type", type);
        object.add("desc", element);

        JsonFiller filler = listener;
        if (filler != null) {
            filler.fill(object);
        }

        String summary = object.toString();

        EventRecord record = new EventRecord(-1, -1, summary);

        // before init there is no uploader yet; events are only queued
        if (uploader != null) {
            long count = uploader.save(record);

            // With an interval of 100, a record whose save count is 99 is kept and one at 100 is
            // dropped; recordEvents applies the same limit to queued records.
            if (count >= uploader.getUploadInterval()) {
                // event too long, discard
                return false;
            }
        }
        if (!enabled) {
            queue.add(record);
            return true;
        }
        // Holding the queue's own lock makes size, copy and clear one step, so an add from another
        // thread cannot slip in between the copy and the clear and be lost.
        synchronized (queue) {
            int queueSize = queue.size();
            if (queueSize > 0) {
                List<EventRecord> copy = new ArrayList<>(queueSize);
                copy.addAll(queue);
                queue.clear();
                // The queued records go out as one message ahead of this record's message, so the
                // older events reach the repository first.
                Message m = handler.obtainMessage(EventHandler.MSG_RECORD_EVENTS);
                m.obj = copy;
                handler.sendMessage(m);
            }
        }
        Message msg = handler.obtainMessage(EventHandler.MSG_RECORD_EVENT);
        msg.obj = record;
        handler.sendMessage(msg);
        return true;
    }

    /**
     * Each case unpacks msg.obj into the type its sender stored there; every storage and upload
     * step runs here on the reporter's thread.
     */
    public static class EventHandler extends Handler {

        static final int MSG_RECORD_EVENT = 0;
        static final int MSG_CHECK_UPLOAD = 16;
        static final int MSG_UPLOAD_SUCCESS = 18;
        static final int MSG_UPLOAD_FAILURE = 19;


        static final int MSG_FORCE_UPLOAD = 32;
        static final int MSG_FORCE_UPLOAD_SUCCESS = 34;
        static final int MSG_FORCE_UPLOAD_FAILURE = 35;

        static final int MSG_RECORD_EVENTS = 1;
        /**
         * Follow-up codes are one above their trigger, 33 and 17, and stay distinct from the
         * success and failure codes 34, 35, 18 and 19.
         */
        static final int MSG_FORCE_UPLOAD_AFTER = MSG_FORCE_UPLOAD + 1;
        static final int MSG_CHECK_UPLOAD_AFTER = MSG_CHECK_UPLOAD + 1;


        public static String tag = "AppEventTag";

        /**
         * Set by the first accepted trigger and cleared when a chain ends through failure, an
         * empty batch or no need to upload; pendingUpload remembers a forced upload asked for
         * meanwhile.
         */
        public boolean uploading = false;
        public boolean pendingUpload = false;

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECORD_EVENT: {
                    EventRecord eventRecord = (EventRecord) msg.obj;
                    recordEvent(eventRecord);
                    break;
                }
                case MSG_RECORD_EVENTS: {
                    List<EventRecord> copy = (List<EventRecord>) msg.obj;
                    recordEvents(copy);
                    break;
                }
                case MSG_CHECK_UPLOAD: {
                    checkUpload(false);
                    break;
                }
                case MSG_CHECK_UPLOAD_AFTER: {
                    checkUpload(true);
                    break;
                }
                case MSG_FORCE_UPLOAD: {
                    forceUpload(false, -1);
                    break;
                }
                case MSG_FORCE_UPLOAD_AFTER: {
                    forceUpload(true, (Integer) msg.obj);
                    break;
                }


                case MSG_UPLOAD_SUCCESS: {
                    int[] range = (int[]) msg.obj;
                    handleUploadSuccess(range[0], range[1]);
                    break;
                }
                case MSG_UPLOAD_FAILURE: {
                    onUploadFailure();
                    break;
                }

                case MSG_FORCE_UPLOAD_SUCCESS: {

                    int[] range = (int[]) msg.obj;
                    handleForceUploadSuccess(range[0], range[1], range[2]);
                    break;
                }
                case MSG_FORCE_UPLOAD_FAILURE: {
                    onUploadFailure();
                    break;
                }
                default: {
                    super.handleMessage(msg);
                    break;
                }
            }
        }

        /**
         * A trigger (fromCallback false) claims the uploading flag or returns if a chain already
         * holds it; a follow-up after a successful batch keeps the flag. A pending forced upload
         * takes over from the normal chain at this point.
         */
        public final void checkUpload(boolean fromCallback) {
            if (!fromCallback) {
                if (!uploading) {
                    uploading = true;
                } else {
                    // uploading multi-times
                    return;
                }
            }
            if (pendingUpload) {
                pendingUpload = false;
                forceUploadEvents(false, -1);
            } else {
                uploadEvents(fromCallback);
            }
        }

        /**
         * A forced trigger during a running chain is only recorded as pending; otherwise it claims
         * the flag. Follow-ups pass the lastEventType chosen for the first batch so the whole
         * chain queries with the same bound.
         */
        public final void forceUpload(boolean fromCallback, int lastEventType) {
            if (!fromCallback) {
                if (uploading) {
                    pendingUpload = true;
                    return;
                }
                uploading = true;
                pendingUpload = false;
            }
            forceUploadEvents(fromCallback, lastEventType);
        }

        /**
         * After the server accepted the records whose types run from from to end, deletes that
         * range and posts a follow-up check that re-tests needUpload; a failed delete ends the
         * chain.
         */
        public final void handleUploadSuccess(int from, int end) {
            try {
                config.removeRange(from, end);
            } catch (IOException ioe) {
                logUploadError(ioe, "checkUploadUploadSuccess remove fail");
                resetUploading();
                return;
            }
            getHandler().sendEmptyMessage(MSG_CHECK_UPLOAD_AFTER);
        }

        /**
         * Like handleUploadSuccess, but the follow-up carries lastEventType so the next forced
         * batch reuses the same bound.
         */
        public final void handleForceUploadSuccess(int from, int end, int lastEventType) {
            try {
                config.removeRange(from, end);
            } catch (IOException ioe) {
                logUploadError(ioe, "forceUploadUploadSuccess remove fail");
                resetUploading();
                return;
            }
            Message msg = getHandler().obtainMessage(MSG_FORCE_UPLOAD_AFTER);
            msg.obj = lastEventType;
            getHandler().sendMessage(msg);
        }

        public final void onUploadFailure() {
            resetUploading();
        }

        public final void resetUploading() {
            uploading = false;
        }

        /**
         * Ends a forced chain: if another forced upload was asked for meanwhile, starts it with -1
         * so it re-reads the newest record; otherwise clears the flag.
         */
        public final void forceUploadPending() {
            if (pendingUpload) {
                pendingUpload = false;
                Message msg = getHandler().obtainMessage(MSG_FORCE_UPLOAD_AFTER);
                msg.obj = -1;
                getHandler().sendMessage(msg);
            } else {
                resetUploading();
            }
        }

        public final void logUploadError(Throwable ioe, String msg) {
            Logs.withTagAndMethodCount(tag, 0).error(ioe, msg);
        }

        public final void forceUploadEvents(boolean fromCallback, int lastEventType) {
            // Every early return clears uploading, because no success message will come to
            // continue the chain.
            if (!NetworkHelper.isNetworkAvailable()) {
                resetUploading();
                return;
            }

            // A first call, or a follow-up started with -1, reads the newest stored record and
            // uses its type as the bound for this chain.
            if (!fromCallback || lastEventType == -1) {
                EventRecord last;
                try {
                    last = getConfig().last();
                } catch (IOException ioe) {
                    logUploadError(ioe, "forceUpload read last fail");
                    resetUploading();
                    return;
                }
                if (last == null) {
                    resetUploading();
                    return;
                }
                lastEventType = last.getType();
            }
            List<EventRecord> uploadEvents;
            try {
                uploadEvents = getEventsToUpload(lastEventType);
            } catch (IOException ioe) {
                logUploadError(ioe, "forceUpload get upload events fail");
                resetUploading();
                return;
            }
            // On a follow-up an empty batch means the forced chain has sent all it can reach; on a
            // first call a last record existed yet nothing came back, which is logged.
            if (uploadEvents.size() == 0) {
                if (fromCallback) {
                    forceUploadPending();
                } else {
                    logUploadError(new Exception("forceUpload upload events is empty"), "WTF");
                    resetUploading();
                }
                return;
            }

            int from, end;
            from = uploadEvents.get(0).getType();
            end = uploadEvents.get(uploadEvents.size() - 1).getType();
            int finalLastEventType = lastEventType;
            // The callbacks only post messages, so the flags and the delete run back on the
            // handler thread whatever thread the uploader calls them on.
            getUploader().upload(uploadEvents,
                    new ReportUploader.UploadCallback() {
                        @Override
                        public void onSuccess() {
                            Message msg = getHandler().obtainMessage(MSG_FORCE_UPLOAD_SUCCESS);
                            msg.obj = new int[]{from, end, finalLastEventType};
                            getHandler().sendMessage(msg);
                        }

                        @Override
                        public void onError(Throwable e) {
                            logUploadError(e, "upload server error");

                            getHandler().sendEmptyMessage(MSG_FORCE_UPLOAD_FAILURE);
                        }
                    });
        }

        public final void uploadEvents(boolean fromCallback) {

            if (!NetworkHelper.isNetworkAvailable() || !needUpload()) {
                resetUploading();
                return;
            }
            List<EventRecord> uploadEvents;
            try {
                // upload all
                uploadEvents = getEventsToUpload(Integer.MAX_VALUE);
            } catch (IOException ioe) {
                logUploadError(ioe, "checkUpload get upload events fail");
                resetUploading();
                return;
            }
            // An empty batch is logged only on a trigger; on a follow-up it is the normal end
            // after everything has been sent.
            if (uploadEvents.size() == 0) {
                if (!fromCallback) {
                    logUploadError(new Exception("checkUpload upload events is empty"), "WTF");
                }
                resetUploading();
                return;
            }

            int from, end;
            from = uploadEvents.get(0).getType();
            end = uploadEvents.get(uploadEvents.size() - 1).getType();
            getUploader().upload(uploadEvents,
                    new ReportUploader.UploadCallback() {
                        @Override
                        public void onSuccess() {
                            Message msg = getHandler().obtainMessage(MSG_UPLOAD_SUCCESS);
                            msg.obj = new int[]{from, end};
                            getHandler().sendMessage(msg);
                        }

                        @Override
                        public void onError(Throwable e) {
                            logUploadError(e, "upload server error");

                            getHandler().sendEmptyMessage(MSG_UPLOAD_FAILURE);
                        }
                    });
        }

        /**
         * Pages through the repository ten records at a time, adding the long that save returns
         * for each record to a running total, and stops before the record that would push the
         * total past the upload interval. With an interval of 100 and sizes 30, 30, 30, 30 it
         * returns three records; sizes 50 and 50 both fit, since a total equal to the interval is
         * allowed. offset advances only for kept records.
         */
        @NonNull
        public final List<EventRecord> getEventsToUpload(int lastEventType) throws IOException {
            List<EventRecord> uploadEvents = new ArrayList<>();
            long currentSize = 0;
            int offset = 0;
            int qSize = 10;

            while (currentSize < getUploader().getUploadInterval()) {
                List<EventRecord> queryEvents = getConfig()
                        .queryEvents(qSize, offset, lastEventType);
                if (queryEvents.size() == 0) {
                    break;
                }
                for (EventRecord eventRecord : queryEvents) {
                    long size = getUploader().save(eventRecord);
                    currentSize += size;
                    if (currentSize > getUploader().getUploadInterval()) {
                        break;
                    }
                    offset++;
                    uploadEvents.add(eventRecord);
                }
                if (queryEvents.size() < qSize) {
                    break;
                }
            }
            return uploadEvents;
        }

        /**
         * True when the oldest stored record is at least six hours old (21,600,000 ms) or at least
         * 20 records are stored; false for an empty store or a read error.
         */
        public final boolean needUpload() {
            long count;
            try {
                EventRecord current = getConfig().first();
                if (current == null) {
                    return false;
                }
                if (System.currentTimeMillis() - current.getTimestamp()
                        >= 6 * 60 * 60 * 1000) {
                    return true;
                }
                count = getConfig().size();
            } catch (IOException ioe) {
                logUploadError(ioe, "checkIfNeedUpload fail");
                return false;
            }


            return count >= 20;
        }

        /**
         * Each stored record posts a check, which checkUpload ignores while a chain is running; a
         * failed insert posts nothing.
         */
        public final void recordEvent(@NonNull EventRecord event) {
            try {
                // first, add the record
                getConfig().insert(event);

            } catch (IOException ioe) {
                logUploadError(ioe, "recordEvent fail");
                return;
            }
            getHandler().sendEmptyMessage(MSG_CHECK_UPLOAD);
        }

        public final void recordEvents(@NonNull List<EventRecord> events) {
            // events queued before init skipped the size check in log; drop oversized ones here
            List<EventRecord> kept = new ArrayList<>(events.size());
            for (EventRecord event : events) {
                if (getUploader().save(event) < getUploader().getUploadInterval()) {
                    kept.add(event);
                }
            }
            try {
                // first, add the record
                getConfig().insertAll(kept);

            } catch (IOException ioe) {
                logUploadError(ioe, "recordEvent fail");
                return;
            }
            getHandler().sendEmptyMessage(MSG_CHECK_UPLOAD);
        }
    }

}
