/*
 * Supplies the JobScheduler: get() reads a context, event store, scheduler config and clock from
 * their providers, hands them to JobSchedulerModule.createJobScheduler, and returns the result
 * after passing it through LazyScope.scope.
 */
package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import di.LazyScope;
import di.ScopedProvider;

import inject.ProviderMarker;

import jobscheduling.JobScheduler;

import persistence.EventStore;

import time.Clock;

public final class JobSchedulerFactory implements ScopedProvider<JobScheduler> {
  public final ProviderMarker<Context> contextProvider;

  public final ProviderMarker<EventStore> eventStoreProvider;

  /**
   * Supplies the config the built JobSchedulerImpl is constructed with.
   */
  public final ProviderMarker<SchedulerConfig> configProvider;

  public final ProviderMarker<Clock> clockProvider;

  public JobSchedulerFactory(
      ProviderMarker<Context> contextProvider,
      ProviderMarker<EventStore> eventStoreProvider,
      ProviderMarker<SchedulerConfig> configProvider,
      ProviderMarker<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public JobScheduler get() {
    // Providers are asked in argument order on every call; no result is kept in this class.
    return provideJobScheduler(
        contextProvider.get(),
        eventStoreProvider.get(),
        configProvider.get(),
        clockProvider.get());
  }

  public static JobSchedulerFactory create(
      ProviderMarker<Context> contextProvider,
      ProviderMarker<EventStore> eventStoreProvider,
      ProviderMarker<SchedulerConfig> configProvider,
      ProviderMarker<Clock> clockProvider) {
    return new JobSchedulerFactory(
        contextProvider, eventStoreProvider, configProvider, clockProvider);
  }

  public static JobScheduler provideJobScheduler(
      Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
      // Builds a new JobSchedulerImpl from the context, event store and config.
      JobScheduler v = JobSchedulerModule.createJobScheduler(context, eventStore, config, clock);
      // The value returned is whatever LazyScope.scope gives back for the new scheduler.
      return LazyScope.scope(v);
  }
}
