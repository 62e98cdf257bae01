/*
 * Declares the Dagger component tree Hilt uses for the app. SingletonC is the root and has two
 * children, ActivityRetainedC and ServiceC. ActivityC and ViewModelC sit under ActivityRetainedC,
 * FragmentC and ViewC sit under ActivityC, and ViewWithFragmentC sits under FragmentC. A parent
 * learns of a child only through a small builder module that lists the child in `subcomponents`
 * and binds its Builder to the matching Hilt builder interface, which lets Hilt's component
 * managers open the child at runtime. The injector interfaces on ActivityC and FragmentC fix which
 * Android classes can be injected, and the paired ViewModel KeyModule and BindsModule lists fix
 * which ViewModels Hilt's factory can build.
 */
package com.example.proxy_vpn.di;

import com.example.proxy_vpn.presentation.browser.address.AddressDialog_GeneratedInjector;
import com.example.proxy_vpn.presentation.browser.address.SearchViewModel_HiltModules;
import com.example.proxy_vpn.presentation.browser.history.HistoryActivity_GeneratedInjector;
import com.example.proxy_vpn.presentation.browser.history.HistoryFragment_GeneratedInjector;
import com.example.proxy_vpn.presentation.browser.history.HistoryViewModel_HiltModules;
import com.example.proxy_vpn.presentation.browser.main.BrowserActivity_GeneratedInjector;
import com.example.proxy_vpn.presentation.browser.main.BrowserViewModel_HiltModules;
import com.example.proxy_vpn.presentation.browser.servers.ServersBottomSheet_GeneratedInjector;
import com.example.proxy_vpn.presentation.fragments.feedback.FeedbackFragment_GeneratedInjector;
import com.example.proxy_vpn.presentation.fragments.feedback.FeedbackViewModel_HiltModules;
import com.example.proxy_vpn.presentation.fragments.home.HomeFragment_GeneratedInjector;
import com.example.proxy_vpn.presentation.fragments.home.HomeViewModel_HiltModules;
import com.example.proxy_vpn.presentation.fragments.report.ReportFragment_GeneratedInjector;
import com.example.proxy_vpn.presentation.fragments.report.ReportViewModel_HiltModules;
import com.example.proxy_vpn.presentation.fragments.servers.ServersFragment_GeneratedInjector;
import com.example.proxy_vpn.presentation.fragments.servers.ServersViewModel_HiltModules;
import com.example.proxy_vpn.presentation.fragments.tunneling.SplitTunnelingFragment_GeneratedInjector;
import com.example.proxy_vpn.presentation.fragments.tunneling.SplitTunnelingViewModel_HiltModules;
import com.example.proxy_vpn.presentation.languages.SelectLanguageActivity_GeneratedInjector;
import com.example.proxy_vpn.presentation.languages.SelectLanguageViewModel_HiltModules;
import com.example.proxy_vpn.presentation.main.MainActivityViewModel_HiltModules;
import com.example.proxy_vpn.presentation.main.MainActivity_GeneratedInjector;
import com.example.proxy_vpn.presentation.onboarding.OnBoardingViewModel_HiltModules;
import com.example.proxy_vpn.presentation.onboarding.OnboardingActivity_GeneratedInjector;
import com.example.proxy_vpn.presentation.premium.FreeTrialActivity_GeneratedInjector;
import com.example.proxy_vpn.presentation.premium.PremiumActivity_GeneratedInjector;
import com.example.proxy_vpn.presentation.premium.PremiumConnectionActivity_GeneratedInjector;
import com.example.proxy_vpn.presentation.splash.SplashFragment_GeneratedInjector;
import com.example.proxy_vpn.presentation.splash.SplashViewModel_HiltModules;
import com.example.proxy_vpn.presentation.splash.StartingActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested components; it has no fields or methods of its own.
 */
public final class CatProxy_HiltComponents {
  /**
   * Private so the holder can't be instantiated; all use goes through its static nested types.
   */
  private CatProxy_HiltComponents() {
  }

  /**
   * Activity-level component, reached from ActivityRetainedC through ActivityCBuilderModule.
   * BrowserModule's bindings are visible here and in the FragmentC and ViewC children, but not in
   * the sibling ViewModelC, so ViewModels cannot depend on them. The activities that can be
   * injected are exactly those whose injector interface appears in this supertype list.
   */
  @Subcomponent(
      modules = {
          BrowserModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements HistoryActivity_GeneratedInjector,
      BrowserActivity_GeneratedInjector,
      SelectLanguageActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      FreeTrialActivity_GeneratedInjector,
      PremiumActivity_GeneratedInjector,
      PremiumConnectionActivity_GeneratedInjector,
      StartingActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to the plain ActivityComponentBuilder type in ActivityCBuilderModule, so Hilt's
    // ActivityComponentManager can build an ActivityC through ActivityComponentBuilderEntryPoint
    // without naming this class; the activity instance is supplied to the builder before build().
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          BrowserViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SelectLanguageViewModel_HiltModules.KeyModule.class,
          ServersViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SplitTunnelingViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound in ActivityRetainedCBuilderModule on SingletonC and reached by Hilt through the
    // ActivityRetainedComponentBuilder entry point that SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance is built for each Hilt ViewModel that is created. The BindsModules feed the map
   * of ViewModel providers that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint.
   * ViewModelModule is installed only at this level, so its bindings reach ViewModels but not
   * activities or fragments.
   */
  @Subcomponent(modules = {BrowserViewModel_HiltModules.BindsModule.class, FeedbackViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HistoryViewModel_HiltModules.BindsModule.class, HomeViewModel_HiltModules.BindsModule.class, MainActivityViewModel_HiltModules.BindsModule.class, OnBoardingViewModel_HiltModules.BindsModule.class, ReportViewModel_HiltModules.BindsModule.class, SearchViewModel_HiltModules.BindsModule.class, SelectLanguageViewModel_HiltModules.BindsModule.class, ServersViewModel_HiltModules.BindsModule.class, SplashViewModel_HiltModules.BindsModule.class, SplitTunnelingViewModel_HiltModules.BindsModule.class, ViewModelModule.class})
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound in ViewModelCBuilderModule inside ActivityRetainedC; Hilt passes the ViewModel's
    // SavedStateHandle through this builder before build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Fragment-level component under ActivityC, so it sees ActivityC's bindings, BrowserModule's
   * bindings and everything above them. The injector list also covers a dialog and a bottom sheet.
   * FragmentEntryPoint lets each fragment's default ViewModel factory be replaced by Hilt's.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public static abstract class FragmentC implements AddressDialog_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      ServersBottomSheet_GeneratedInjector,
      FeedbackFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ReportFragment_GeneratedInjector,
      ServersFragment_GeneratedInjector,
      SplitTunnelingFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound in FragmentCBuilderModule inside ActivityC and opened by FragmentComponentManager
     * through FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * For views created inside a fragment. It installs no modules, so it can only reuse bindings
   * from FragmentC and the components above it.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * For views attached to an activity without a fragment; a child of ActivityC that installs no
   * modules of its own.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of SingletonC directly, so services see singleton bindings only, not activity-level ones
   * such as BrowserModule. No injector interfaces are declared on it.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC a grandchild of ActivityC.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC its child alongside FragmentC.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a new ActivityC built from one retained component shares
   * that component's retained-scoped objects.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC and ActivityC are siblings and do not see
   * each other's bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC; it is the only link from the root to the activity side of the tree.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC next to ActivityRetainedCBuilderModule, which places services beside,
   * not under, the activity components.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(modules = {AppModule.class, ApplicationContextModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, DatabaseModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, NetworkModule.class, SearchModule.class})
  @Singleton
  public static abstract class SingletonC implements CatProxy_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
