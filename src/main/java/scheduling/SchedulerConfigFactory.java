/*
 * Supplies the SchedulerConfig: get() takes a Clock from eventClockProvider, builds the config
 * through SchedulerConfigModule, and returns what LazyScope.scope gives back for it.
 */
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import di.LazyScope;
import di.ScopedProvider;

import inject.ProviderMarker;

import time.Clock;

public final class SchedulerConfigFactory implements ScopedProvider<SchedulerConfig> {
  /**
   * Asked on every get(), so each config is built from the clock this provider returns at that
   * moment.
   */
  public final ProviderMarker<Clock> eventClockProvider;

  public SchedulerConfigFactory(ProviderMarker<Clock> eventClockProvider) {
    this.eventClockProvider = eventClockProvider;
  }

  @Override
  public SchedulerConfig get() {
    return provideSchedulerConfig(eventClockProvider.get());
  }

  public static SchedulerConfigFactory create(ProviderMarker<Clock> eventClockProvider) {
    return new SchedulerConfigFactory(eventClockProvider);
  }

  public static SchedulerConfig provideSchedulerConfig(Clock eventClock) {
      SchedulerConfig v = SchedulerConfigModule.createSchedulerConfig(eventClock);
      return LazyScope.scope(v);
  }
}
