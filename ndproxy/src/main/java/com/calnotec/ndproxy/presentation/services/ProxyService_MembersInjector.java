/*
 * Fills five dependency fields of a ProxyService from providers held since construction.
 * injectMembers pulls one value from each provider and hands it to a static setter. The setters
 * can also be called one at a time to set a single field. The setters write fields directly, so
 * ProxyService must expose them to this package.
 */
package com.calnotec.ndproxy.presentation.services;

import android.app.NotificationManager;

import com.calnotec.ndproxy.domain.repository.AppPrefs;
import com.calnotec.ndproxy.domain.repository.PingRepository;
import com.calnotec.ndproxy.domain.repository.ProxyNotificationBuilder;
import com.calnotec.ndproxy.domain.repository.TrafficSpeedMeasurer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks every provider for a value, so a new or shared instance comes back
 * depending on how each provider is scoped.
 */
public final class ProxyService_MembersInjector implements MembersInjector<ProxyService> {
  private final Provider<ProxyNotificationBuilder> notificationBuilderProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<TrafficSpeedMeasurer> trafficSpeedMeasurerProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<PingRepository> pingRepositoryProvider;

  public ProxyService_MembersInjector(
      Provider<ProxyNotificationBuilder> notificationBuilderProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<TrafficSpeedMeasurer> trafficSpeedMeasurerProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<PingRepository> pingRepositoryProvider) {
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.trafficSpeedMeasurerProvider = trafficSpeedMeasurerProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.pingRepositoryProvider = pingRepositoryProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface for callers that only need
   * injectMembers.
   */
  public static MembersInjector<ProxyService> create(
      Provider<ProxyNotificationBuilder> notificationBuilderProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<TrafficSpeedMeasurer> trafficSpeedMeasurerProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<PingRepository> pingRepositoryProvider) {
    return new ProxyService_MembersInjector(notificationBuilderProvider, notificationManagerProvider, trafficSpeedMeasurerProvider, appPrefsProvider, pingRepositoryProvider);
  }

  /**
   * Values are fetched and assigned in a fixed order: notification builder, notification manager,
   * speed measurer, prefs, then ping repository.
   */
  @Override
  public void injectMembers(ProxyService instance) {
    injectNotificationBuilder(instance, notificationBuilderProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectTrafficSpeedMeasurer(instance, trafficSpeedMeasurerProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectPingRepository(instance, pingRepositoryProvider.get());
  }

  /**
   * Plain field assignments with no null check; a null argument is stored as is.
   */
  public static void injectNotificationBuilder(ProxyService instance,
      ProxyNotificationBuilder notificationBuilder) {
    instance.notificationBuilder = notificationBuilder;
  }

  public static void injectNotificationManager(ProxyService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectTrafficSpeedMeasurer(ProxyService instance,
      TrafficSpeedMeasurer trafficSpeedMeasurer) {
    instance.trafficSpeedMeasurer = trafficSpeedMeasurer;
  }

  public static void injectAppPrefs(ProxyService instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectPingRepository(ProxyService instance, PingRepository pingRepository) {
    instance.pingRepository = pingRepository;
  }
}
