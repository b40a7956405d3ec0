/*
 * Contract for handing an event for a transport context over to scheduling, with the outcome
 * reported through a ScheduleCallback.
 */
package scheduling;

import runtime.EventInternal;
import runtime.TransportContext;

import transport.ScheduleCallback;

public interface Scheduler {

    void schedule(
            final TransportContext context, final EventInternal event, final ScheduleCallback callback);
}
