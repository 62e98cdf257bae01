/*
 * Declares the app's dependency-injection tree as one Dagger root component and a chain of
 * subcomponents. Each builder module names one subcomponent and binds its builder to a Hilt
 * builder interface, which links parent to child: SingletonC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. Each component's supertypes list the injector methods and entry points
 * that Hilt's managers reach through it. A class can only be injected through a component that
 * lists its injector interface.
 */
package com.calnotec.ndproxy.app;

import com.calnotec.ndproxy.app.di.ActivityModule;
import com.calnotec.ndproxy.app.di.AppModule;
import com.calnotec.ndproxy.app.di.DBModule;
import com.calnotec.ndproxy.app.di.NetworkModule;
import com.calnotec.ndproxy.app.di.ViewModelModule;
import com.calnotec.ndproxy.presentation.services.ProxyService_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.connect.ConnectFragment_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.connect.ConnectViewModel_HiltModules;
import com.calnotec.ndproxy.presentation.views.core.connected.ConnectedFragment_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.connected.ConnectedViewModel_HiltModules;
import com.calnotec.ndproxy.presentation.views.core.connection_report.ConnectionReportFragment_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.connection_report.ConnectionReportViewModel_HiltModules;
import com.calnotec.ndproxy.presentation.views.core.main.MainActivity_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.on_boarding.OnBoardingFragment_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.on_boarding.OnBoardingViewModel_HiltModules;
import com.calnotec.ndproxy.presentation.views.core.premium.PremiumFragment_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.premium.PremiumViewModel_HiltModules;
import com.calnotec.ndproxy.presentation.views.core.select_language.SelectLanguageFragmentInner_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.select_language.SelectLanguageFragment_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.select_language.SelectLanguageViewModel_HiltModules;
import com.calnotec.ndproxy.presentation.views.core.server_selection.ServerSelectionFragment_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.server_selection.ServerSelectionViewModel_HiltModules;
import com.calnotec.ndproxy.presentation.views.core.splash.SplashFragment_GeneratedInjector;
import com.calnotec.ndproxy.presentation.views.core.splash.SplashViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
 * Only a holder; every member is a nested type.
 */
public final class ProxyApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated.
   */
  private ProxyApplication_HiltComponents() {
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC becomes a child of FragmentC and inherits its
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC a child of each activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a sibling of FragmentC under the activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a ViewModelC sees retained-scope bindings but none from
   * ActivityC or FragmentC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built from a retained component and
   * shares its bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC the root of the activity branch.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC beside the activity branch.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Leaf of the tree with no modules or injectors of its own; all it can supply comes from
   * FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One injector interface per fragment is listed here, and a fragment is injected by reaching its
   * method through this type, so a new injectable fragment needs its interface added. It also
   * exposes the fragment-level ViewModel factory entry point and, through
   * ViewWithFragmentCBuilderModule, the builder the view manager fetches.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ConnectFragment_GeneratedInjector,
      ConnectedFragment_GeneratedInjector,
      ConnectionReportFragment_GeneratedInjector,
      OnBoardingFragment_GeneratedInjector,
      PremiumFragment_GeneratedInjector,
      SelectLanguageFragmentInner_GeneratedInjector,
      SelectLanguageFragment_GeneratedInjector,
      ServerSelectionFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules, so it only supplies bindings inherited from ActivityC and
   * above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Built through the builder bound in ViewModelCBuilderModule. Each BindsModule adds one view
   * model to the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint, and
   * ViewModelModule is installed alongside them. The same eight view models appear as KeyModule
   * entries in ActivityRetainedC. The factory uses those keys to decide which view models it
   * builds, so the two lists must change together.
   */
  @Subcomponent(
      modules = {
          ConnectViewModel_HiltModules.BindsModule.class,
          ConnectedViewModel_HiltModules.BindsModule.class,
          ConnectionReportViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          PremiumViewModel_HiltModules.BindsModule.class,
          SelectLanguageViewModel_HiltModules.BindsModule.class,
          ServerSelectionViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injects MainActivity and supplies activity-level ViewModel factories. Through
   * FragmentCBuilderModule and ViewCBuilderModule it holds the builders that the fragment and view
   * managers fetch through the two builder entry points. Because it has no scope annotation,
   * nothing here is shared between activity instances.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ConnectViewModel_HiltModules.KeyModule.class,
          ConnectedViewModel_HiltModules.KeyModule.class,
          ConnectionReportViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          PremiumViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SelectLanguageViewModel_HiltModules.KeyModule.class,
          ServerSelectionViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Hilt's activity manager obtains this builder through the builder entry point on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A child of SingletonC, not of the activity chain, so ProxyService, injected through the
   * interface listed here, sees only singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ProxyService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DBModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ProxyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
