/*
 * Hands events to a transport backend in the background: schedule returns at once and the executor
 * runs the work. The work looks up the backend by the context's name, lets it prepare the event,
 * then under the SynchronizationGuard stores the prepared event and asks the JobScheduler to
 * schedule the context. The callback gets null after success, or the exception that stopped the
 * work.
 */
package scheduling;

import backends.BackendRegistry;
import backends.TransportBackend;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import jobscheduling.JobScheduler;

import persistence.EventStore;

import runtime.EventInternal;
import runtime.TransportContext;
import runtime.TransportRuntime;

import synchronization.SynchronizationGuard;

import transport.ScheduleCallback;

public class DefaultScheduler implements Scheduler {
    /**
     * Named after TransportRuntime, so warnings appear under that logger's name rather than this
     * class's.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final JobScheduler jobScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public DefaultScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            JobScheduler jobScheduler,
            EventStore eventStore,
            SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void schedule(
            final TransportContext context,
            final EventInternal event,
            final ScheduleCallback callback) {
        executor.execute(
                () -> {
                    try {
                        TransportBackend backend = backendRegistry.get(context.getBackendName());
                        // An unknown backend name is reported to the callback as
                        // IllegalArgumentException, and nothing is persisted or scheduled.
                        if (backend == null) {
                            String message =
                                    String.format(
                                            "Transport backend '%s' is not registered", context.getBackendName());
                            logger.warning(message);
                            callback.onResult(new IllegalArgumentException(message));
                            return;
                        }
                        // What gets stored is the event prepare returns, not the original
                        // argument.
                        EventInternal overridden = backend.prepare(event);
                        guard.execute(
                                () -> {
                                    // Storing runs before scheduling inside one guarded block, so
                                    // a job is requested only after the event was persisted; if
                                    // persist throws, no job is scheduled and the catch reports
                                    // the exception.
                                    eventStore.persist(context, overridden);
                                    jobScheduler.schedule(context, 1);
                                    return null;
                                });
                        callback.onResult(null);
                    } catch (Exception ex) {
                        logger.warning("Error scheduling event " + ex.getMessage());
                        callback.onResult(ex);
                    }
                });
    }
}
