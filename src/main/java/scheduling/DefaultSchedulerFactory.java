/*
 * Supplies a DefaultScheduler: get() reads the executor, backend registry, job scheduler, event
 * store and guard from their providers and passes them to newInstance. No instance is kept here,
 * so each get() builds a new scheduler from whatever the providers return at that moment.
 */
package scheduling;

import backends.BackendRegistry;

import di.ScopedProvider;

import inject.ProviderMarker;

import java.util.concurrent.Executor;

import jobscheduling.JobScheduler;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

public final class DefaultSchedulerFactory implements ScopedProvider<DefaultScheduler> {
  /**
   * Runs the background work of each schedule call on the built scheduler.
   */
  public final ProviderMarker<Executor> executorProvider;

  public final ProviderMarker<BackendRegistry> backendRegistryProvider;

  /**
   * Asked by the built scheduler to schedule the context after each persisted event.
   */
  public final ProviderMarker<JobScheduler> jobSchedulerProvider;

  public final ProviderMarker<EventStore> eventStoreProvider;

  /**
   * Wraps the persist and job-scheduling step of the built scheduler.
   */
  public final ProviderMarker<SynchronizationGuard> guardProvider;

  public DefaultSchedulerFactory(
      ProviderMarker<Executor> executorProvider,
      ProviderMarker<BackendRegistry> backendRegistryProvider,
      ProviderMarker<JobScheduler> jobSchedulerProvider,
      ProviderMarker<EventStore> eventStoreProvider,
      ProviderMarker<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Provider calls run in argument order, executor first and guard last.
    return newInstance(
        executorProvider.get(),
        backendRegistryProvider.get(),
        jobSchedulerProvider.get(),
        eventStoreProvider.get(),
        guardProvider.get());
  }

  public static DefaultSchedulerFactory create(
      ProviderMarker<Executor> executorProvider,
      ProviderMarker<BackendRegistry> backendRegistryProvider,
      ProviderMarker<JobScheduler> jobSchedulerProvider,
      ProviderMarker<EventStore> eventStoreProvider,
      ProviderMarker<SynchronizationGuard> guardProvider) {
    return new DefaultSchedulerFactory(
        executorProvider,
        backendRegistryProvider,
        jobSchedulerProvider,
        eventStoreProvider,
        guardProvider);
  }

  /**
   * Builds the scheduler directly from ready values without touching any provider.
   */
  public static DefaultScheduler newInstance(
      Executor executor,
      BackendRegistry backendRegistry,
      JobScheduler jobScheduler,
      EventStore eventStore,
      SynchronizationGuard guard) {
    return new DefaultScheduler(
        executor, backendRegistry, jobScheduler, eventStore, guard);
  }
}
