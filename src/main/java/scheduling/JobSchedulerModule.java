/*
 * Static helper that creates the JobScheduler as a JobSchedulerImpl built from the given context,
 * event store and scheduler config.
 */
package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import jobscheduling.JobScheduler;
import jobscheduling.JobSchedulerImpl;

import persistence.EventStore;

import time.Clock;

public abstract class JobSchedulerModule {

  public static JobScheduler createJobScheduler(
      Context context,
      EventStore eventStore,
      SchedulerConfig config,
      Clock clock) {
    // A new instance on every call.
    return new JobSchedulerImpl(context, eventStore, config);
  }
}
