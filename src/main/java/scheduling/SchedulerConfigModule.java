/*
 * Static helper that builds the SchedulerConfig by passing the given clock to SchedulerConfig.f.
 */
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import time.Clock;

public abstract class SchedulerConfigModule {

  public static SchedulerConfig createSchedulerConfig(Clock eventClock) {
    return SchedulerConfig.f(eventClock);
  }
}
