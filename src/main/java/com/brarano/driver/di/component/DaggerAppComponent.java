/*
 * Builds the driver app's object graph: one application-level set of shared objects, plus a small
 * child graph for each of 25 activity types that gives that activity its view model. A caller gets
 * a builder from newBuilder, supplies the Application, calls build, and then calls inject(App),
 * which hands the App a dispatcher built from a map of activity class to builder provider. When an
 * activity is injected through that dispatcher, the provider for its class yields a new child
 * builder. That builder's build checks that the activity was set and creates the child, whose
 * inject method passes the child's module and the shared DataManager to a view-model factory. The
 * Context, DriverPreferenceStore and DataManager sit behind DoubleCheck providers, so every child
 * graph of one component reuses the same instance of each.
 */
package com.brarano.driver.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.brarano.driver.App;
import com.brarano.driver.AppMembersInjector;
import com.brarano.driver.appdata.AppDataManagerFactory;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.preferences.DriverPreferenceStore;
import com.brarano.driver.preferences.DriverPreferencesFactory;
import com.brarano.driver.di.activity.AccountBankSubcomponent;
import com.brarano.driver.di.activity.ChargeBalanceSubcomponent;
import com.brarano.driver.di.activity.DetailNewsSubcomponent;
import com.brarano.driver.di.activity.DetailRideSubcomponent;
import com.brarano.driver.di.activity.DriverInRoutSubcomponent;
import com.brarano.driver.di.activity.ForgetPasswordSubcomponent;
import com.brarano.driver.di.activity.HeatMapSubcomponent;
import com.brarano.driver.di.activity.HomeSubcomponent;
import com.brarano.driver.di.activity.InvoiceSubcomponent;
import com.brarano.driver.di.activity.ListNewsSubcomponent;
import com.brarano.driver.di.activity.ListReserveSubcomponent;
import com.brarano.driver.di.activity.LoginSubcomponent;
import com.brarano.driver.di.activity.MessagesSubcomponent;
import com.brarano.driver.di.activity.NewPasswordSubcomponent;
import com.brarano.driver.di.activity.NotifyListSubcomponent;
import com.brarano.driver.di.activity.PassengerOnBoardSubcomponent;
import com.brarano.driver.di.activity.PayAndFinishSubcomponent;
import com.brarano.driver.di.activity.ReadyForPickupSubcomponent;
import com.brarano.driver.di.activity.RegisterSubcomponent;
import com.brarano.driver.di.activity.RideRequestSubcomponent;
import com.brarano.driver.di.activity.SendToMessageSupportSubcomponent;
import com.brarano.driver.di.activity.SettingSubcomponent;
import com.brarano.driver.di.activity.SplashSubcomponent;
import com.brarano.driver.di.activity.SupportChildSubcomponent;
import com.brarano.driver.di.activity.SupportSubcomponent;
import com.brarano.driver.di.module.ApiHelperFactory;
import com.brarano.driver.di.module.AppModule;
import com.brarano.driver.di.module.ContextFactory;
import com.brarano.driver.di.module.DataManagerFactory;
import com.brarano.driver.di.module.PreferenceNameFactory;
import com.brarano.driver.ui.accountBank.AccountBankActivity;
import com.brarano.driver.ui.accountBank.AccountBankMembersInjector;
import com.brarano.driver.ui.accountBank.AccountBankModule;
import com.brarano.driver.ui.accountBank.AccountBankViewModel;
import com.brarano.driver.ui.accountBank.AccountBankViewModelFactory;
import com.brarano.driver.ui.chargeBalance.ChargeBalanceActivity;
import com.brarano.driver.ui.chargeBalance.ChargeBalanceActivityMembersInjector;
import com.brarano.driver.ui.chargeBalance.ChargeBalanceModule;
import com.brarano.driver.ui.chargeBalance.ChargeBalanceViewModel;
import com.brarano.driver.ui.chargeBalance.ChargeBalanceViewModelFactory;
import com.brarano.driver.ui.detailNews.DetailNewsActivity;
import com.brarano.driver.ui.detailNews.DetailNewsActivityMembersInjector;
import com.brarano.driver.ui.detailNews.DetailNewsModule;
import com.brarano.driver.ui.detailNews.DetailNewsViewModel;
import com.brarano.driver.ui.detailNews.DetailNewsViewModelFactory;
import com.brarano.driver.ui.detailRide.DetailRideActivity;
import com.brarano.driver.ui.detailRide.DetailRideActivity_MembersInjector;
import com.brarano.driver.ui.detailRide.DetailRideModule;
import com.brarano.driver.ui.detailRide.DetailRideViewModel;
import com.brarano.driver.ui.detailRide.DetailRideViewModel_Factory;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivityMembersInjector;
import com.brarano.driver.ui.driverInRout.DriverInRoutModule;
import com.brarano.driver.ui.driverInRout.DriverInRoutViewModel;
import com.brarano.driver.ui.driverInRout.DriverInRoutViewModelFactory;
import com.brarano.driver.ui.forgetPassword.ForgetPasswordActivity;
import com.brarano.driver.ui.forgetPassword.ForgetPasswordActivityMembersInjector;
import com.brarano.driver.ui.forgetPassword.ForgetPasswordModule;
import com.brarano.driver.ui.forgetPassword.ForgetPasswordViewModel;
import com.brarano.driver.ui.forgetPassword.ForgetPasswordViewModelFactory;
import com.brarano.driver.ui.heatMap.HeatMapActivity;
import com.brarano.driver.ui.heatMap.HeatMapActivity_MembersInjector;
import com.brarano.driver.ui.heatMap.HeatMapModule;
import com.brarano.driver.ui.heatMap.HeatMapViewModel;
import com.brarano.driver.ui.heatMap.HeatMapViewModel_Factory;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.home.HomeActivity_MembersInjector;
import com.brarano.driver.ui.home.HomeModule;
import com.brarano.driver.ui.home.HomeViewModel;
import com.brarano.driver.ui.home.HomeViewModel_Factory;
import com.brarano.driver.ui.invoice.InvoiceActivity;
import com.brarano.driver.ui.invoice.InvoiceActivityVM;
import com.brarano.driver.ui.invoice.InvoiceActivityVM_Factory;
import com.brarano.driver.ui.invoice.InvoiceActivity_MembersInjector;
import com.brarano.driver.ui.invoice.InvoiceModule;
import com.brarano.driver.ui.listNews.ListNewsActivity;
import com.brarano.driver.ui.listNews.ListNewsActivity_MembersInjector;
import com.brarano.driver.ui.listNews.ListNewsModule;
import com.brarano.driver.ui.listNews.ListNewsViewModel;
import com.brarano.driver.ui.listNews.ListNewsViewModel_Factory;
import com.brarano.driver.ui.listReserve.ListReserveActivity;
import com.brarano.driver.ui.listReserve.ListReserveActivity_MembersInjector;
import com.brarano.driver.ui.listReserve.ListReserveModule;
import com.brarano.driver.ui.listReserve.ListReserveViewModel;
import com.brarano.driver.ui.listReserve.ListReserveViewModel_Factory;
import com.brarano.driver.ui.login.LoginActivity;
import com.brarano.driver.ui.login.LoginActivity_MembersInjector;
import com.brarano.driver.ui.login.LoginModule;
import com.brarano.driver.ui.login.LoginViewModel;
import com.brarano.driver.ui.login.LoginViewModel_Factory;
import com.brarano.driver.ui.messages.MessagesActivity;
import com.brarano.driver.ui.messages.MessagesActivityMembersInjector;
import com.brarano.driver.ui.messages.MessagesModule;
import com.brarano.driver.ui.messages.MessagesViewModel;
import com.brarano.driver.ui.messages.MessagesViewModelFactory;
import com.brarano.driver.ui.newPassword.NewPasswordActivity;
import com.brarano.driver.ui.newPassword.NewPasswordActivityMembersInjector;
import com.brarano.driver.ui.newPassword.NewPasswordModule;
import com.brarano.driver.ui.newPassword.NewPasswordViewModel;
import com.brarano.driver.ui.newPassword.NewPasswordViewModelFactory;
import com.brarano.driver.ui.notifylist.NotifyListActivity;
import com.brarano.driver.ui.notifylist.NotifyListActivity_MembersInjector;
import com.brarano.driver.ui.notifylist.NotifyListViewModel;
import com.brarano.driver.ui.notifylist.NotifyListViewModelModule;
import com.brarano.driver.ui.notifylist.NotifyListViewModel_Factory;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity_MembersInjector;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardViewModel;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardViewModelModule;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardViewModel_Factory;
import com.brarano.driver.ui.payandfinish.PayAndFinishActivity;
import com.brarano.driver.ui.payandfinish.PayAndFinishActivity_MembersInjector;
import com.brarano.driver.ui.payandfinish.PayAndFinishModule;
import com.brarano.driver.ui.payandfinish.PayAndFinishModule_ProvideViewModelFactory;
import com.brarano.driver.ui.payandfinish.PayAndFinishViewModel;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity_MembersInjector;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupModule;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupViewModel;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupViewModel_Factory;
import com.brarano.driver.ui.register.RegisterActivity;
import com.brarano.driver.ui.register.RegisterActivity_MembersInjector;
import com.brarano.driver.ui.register.RegisterModule;
import com.brarano.driver.ui.register.RegisterViewModel;
import com.brarano.driver.ui.register.RegisterViewModel_Factory;
import com.brarano.driver.ui.rideRequest.RideRequestActivity;
import com.brarano.driver.ui.rideRequest.RideRequestMembersInjector;
import com.brarano.driver.ui.rideRequest.RideRequestModule;
import com.brarano.driver.ui.rideRequest.RideRequestViewModel;
import com.brarano.driver.ui.rideRequest.RideRequestViewModel_Factory;
import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportActivity;
import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportMembersInjector;
import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportModule;
import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportViewModel;
import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportViewModel_Factory;
import com.brarano.driver.ui.setting.SettingActivity;
import com.brarano.driver.ui.setting.SettingMembersInjector;
import com.brarano.driver.ui.setting.SettingModule;
import com.brarano.driver.ui.setting.SettingViewModel;
import com.brarano.driver.ui.setting.SettingViewModel_Factory;
import com.brarano.driver.ui.splash.GoogleApiAvailabilityFactory;
import com.brarano.driver.ui.splash.SplashActivity;
import com.brarano.driver.ui.splash.SplashActivityMembersInjector;
import com.brarano.driver.ui.splash.SplashModule;
import com.brarano.driver.ui.splash.SplashViewModel;
import com.brarano.driver.ui.splash.SplashViewModelFactory;
import com.brarano.driver.ui.support.SupportActivity;
import com.brarano.driver.ui.support.SupportActivity_MembersInjector;
import com.brarano.driver.ui.support.SupportModule;
import com.brarano.driver.ui.support.SupportViewModel;
import com.brarano.driver.ui.support.SupportViewModel_Factory;
import com.brarano.driver.ui.supportChild.SupportChildActivity;
import com.brarano.driver.ui.supportChild.SupportChildActivity_MembersInjector;
import com.brarano.driver.ui.supportChild.SupportChildModule;
import com.brarano.driver.ui.supportChild.SupportChildViewModel;
import com.brarano.driver.ui.supportChild.SupportChildViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Every field below is assigned only in initialize, which only the constructor calls. Each
 * component is therefore tied to the one Application given to its builder, and a second
 * Application needs a second builder and build.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized provider of the DriverPreferenceStore, built from the AppModule and the
   * DriverPreferencesFactory. The first get() runs the factory and later calls return that same
   * object. AppDataManagerFactory receives this provider, so the DataManager path sees the cached
   * store.
   */
  private Provider<DriverPreferenceStore> apiServiceProvider;

  /**
   * AppDataManagerFactory that combines the shared Context provider with the DriverPreferenceStore
   * provider. It is not wrapped in DoubleCheck here; its only consumer in this component is
   * DataManagerFactory, whose result is cached in appRepositoryProvider.
   */
  private AppDataManagerFactory localStore;

  /**
   * Memoized DataManager provider that every child view-model factory reads through
   * DaggerAppComponent.this. Because DoubleCheck keeps the first result, all 25 screens share one
   * DataManager per component. It stays null until initialize has finished.
   */
  private Provider<DataManager> appRepositoryProvider;

  /**
   * Created from the AppModule. DriverPreferencesFactory takes it as its second input, so it has
   * to be assigned before networkClient in initialize.
   */
  private PreferenceNameFactory preferencesModule;

  /**
   * DriverPreferencesFactory that combines the shared Context provider with the
   * PreferenceNameFactory. It is not memoized here; its only consumer in this component is
   * ApiHelperFactory, which sits under the memoized apiServiceProvider.
   */
  private DriverPreferencesFactory networkClient;

  /**
   * Memoized Context made by ContextFactory from the AppModule and the Application.
   * DriverPreferencesFactory and AppDataManagerFactory are both given this same provider, so both
   * see one Context.
   */
  private Provider<Context> contextProvider;

  /**
   * Wraps the Application passed to the builder in an InstanceFactory, which returns that same
   * object on every get(). It is the root input of the Context chain.
   */
  private Provider<Application> applicationProvider;

  /**
   * Each builder-provider field from here through homeSubcomponentBuilderProvider holds an
   * anonymous Provider set in initialize, whose get() returns a brand-new child builder. No
   * builder state therefore carries over from one activity injection to the next.
   * activityInjectorMap reads these fields, so initialize must have run before inject(App).
   */
  private Provider<SplashSubcomponent.SplashSubcomponentBuilder> splashComponentBuilderProvider;

  private Provider<LoginSubcomponent.LoginSubcomponentBuilder> loginSubcomponentBuilderProvider;

  private Provider<RideRequestSubcomponent.RideRequestSubcomponentBuilder> rideRequestSubcomponentBuilderProvider;

  private Provider<DriverInRoutSubcomponent.DriverInRoutSubcomponentBuilder> driverInRoutSubcomponentBuilderProvider;

  private Provider<InvoiceSubcomponent.InvoiceSubcomponentBuilder> invoiceSubcomponentBuilderProvider;

  private Provider<ReadyForPickupSubcomponent.ReadyForPickupSubcomponentBuilder> readyForPickupSubcomponentBuilderProvider;

  private Provider<PassengerOnBoardSubcomponent.PassengerOnBoardSubcomponentBuilder> passengerOnBoardSubcomponentBuilderProvider;

  private Provider<DetailRideSubcomponent.DetailRideSubcomponentBuilder> detailRideSubcomponentBuilderProvider;

  private Provider<AccountBankSubcomponent.AccountBankSubcomponentBuilder> accountBankSubcomponentBuilderProvider;

  private Provider<SettingSubcomponent.SettingSubcomponentBuilder> settingSubcomponentBuilderProvider;

  private Provider<SupportSubcomponent.SupportSubcomponentBuilder> supportSubcomponentBuilderProvider;

  private Provider<SupportChildSubcomponent.SupportChildSubcomponentBuilder> supportChildSubcomponentBuilderProvider;

  private Provider<SendToMessageSupportSubcomponent.SendToMessageSupportSubcomponentBuilder> sendToMessageSupportSubcomponentBuilderProvider;

  private Provider<ListReserveSubcomponent.ListReserveSubcomponentBuilder> listReserveSubcomponentBuilderProvider;

  private Provider<ListNewsSubcomponent.ListNewsSubcomponentBuilder> listNewsSubcomponentBuilderProvider;

  private Provider<RegisterSubcomponent.RegisterSubcomponentBuilder> registerSubcomponentBuilderProvider;

  private Provider<HeatMapSubcomponent.HeatMapSubcomponentBuilder> heatMapSubcomponentBuilderProvider;

  private Provider<ForgetPasswordSubcomponent.ForgetPasswordSubcomponentBuilder> forgetPasswordSubcomponentBuilderProvider;

  private Provider<NewPasswordSubcomponent.NewPasswordSubcomponentBuilder> newPasswordSubcomponentBuilderProvider;

  private Provider<DetailNewsSubcomponent.DetailNewsSubcomponentBuilder> detailNewsSubcomponentBuilderProvider;

  private Provider<ChargeBalanceSubcomponent.ChargeBalanceSubcomponentBuilder> chargeBalanceSubcomponentBuilderProvider;

  private Provider<NotifyListSubcomponent.NotifyListSubcomponentBuilder> notifyListSubcomponentBuilderProvider;

  private Provider<MessagesSubcomponent.MessagesSubcomponentBuilder> messagesSubcomponentBuilderProvider;

  private Provider<PayAndFinishSubcomponent.PayAndFinishSubcomponentBuilder> payAndFinishSubcomponentBuilderProvider;

  private Provider<HomeSubcomponent.HomeSubcomponentBuilder> homeSubcomponentBuilderProvider;

  /**
   * Reached only through AppComponentBuilderImpl.build, which has already required the Application
   * and defaulted the AppModule. initialize can therefore read both builder fields directly.
   */
  private DaggerAppComponent(AppComponentBuilderImpl builder) {
    initialize(builder);

  }

  /**
   * Each call returns a separate builder with no Application set. application(...) must be called
   * before build(), otherwise build throws IllegalStateException.
   */
  public static AppComponent.Builder newBuilder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Builds the class-to-provider map afresh on every call and wraps it in a
   * DispatchingAndroidInjector. Only injectApp calls it, so each inject(App) produces a new
   * dispatcher over the same provider fields.
   */
  private DispatchingAndroidInjector<Activity> dispatchingActivityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * Maps 25 activity classes to the builder providers assigned in initialize; 25 is also the size
   * hint given to MapBuilder. Each provider is cast to a raw Provider so the specific builder type
   * fits the map's value type. That cast is unchecked, so it relies on each builder type being
   * usable as an AndroidInjector.Factory. An activity class with no entry here gets no injector
   * from the dispatcher.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(25).put(SplashActivity.class, (Provider) splashComponentBuilderProvider).put(LoginActivity.class, (Provider) loginSubcomponentBuilderProvider).put(com.brarano.driver.ui.rideRequest.RideRequestActivity.class, (Provider) rideRequestSubcomponentBuilderProvider).put(com.brarano.driver.ui.driverInRout.DriverInRoutActivity.class, (Provider) driverInRoutSubcomponentBuilderProvider).put(InvoiceActivity.class, (Provider) invoiceSubcomponentBuilderProvider).put(com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity.class, (Provider) readyForPickupSubcomponentBuilderProvider).put(com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity.class, (Provider) passengerOnBoardSubcomponentBuilderProvider).put(com.brarano.driver.ui.detailRide.DetailRideActivity.class, (Provider) detailRideSubcomponentBuilderProvider).put(AccountBankActivity.class, (Provider) accountBankSubcomponentBuilderProvider).put(com.brarano.driver.ui.setting.SettingActivity.class, (Provider) settingSubcomponentBuilderProvider).put(com.brarano.driver.ui.support.SupportActivity.class, (Provider) supportSubcomponentBuilderProvider).put(com.brarano.driver.ui.supportChild.SupportChildActivity.class, (Provider) supportChildSubcomponentBuilderProvider).put(com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportActivity.class, (Provider) sendToMessageSupportSubcomponentBuilderProvider).put(com.brarano.driver.ui.listReserve.ListReserveActivity.class, (Provider) listReserveSubcomponentBuilderProvider).put(com.brarano.driver.ui.listNews.ListNewsActivity.class, (Provider) listNewsSubcomponentBuilderProvider).put(RegisterActivity.class, (Provider) registerSubcomponentBuilderProvider).put(com.brarano.driver.ui.heatMap.HeatMapActivity.class, (Provider) heatMapSubcomponentBuilderProvider).put(com.brarano.driver.ui.forgetPassword.ForgetPasswordActivity.class, (Provider) forgetPasswordSubcomponentBuilderProvider).put(com.brarano.driver.ui.newPassword.NewPasswordActivity.class, (Provider) newPasswordSubcomponentBuilderProvider).put(com.brarano.driver.ui.detailNews.DetailNewsActivity.class, (Provider) detailNewsSubcomponentBuilderProvider).put(ChargeBalanceActivity.class, (Provider) chargeBalanceSubcomponentBuilderProvider).put(NotifyListActivity.class, (Provider) notifyListSubcomponentBuilderProvider).put(MessagesActivity.class, (Provider) messagesSubcomponentBuilderProvider).put(PayAndFinishActivity.class, (Provider) payAndFinishSubcomponentBuilderProvider).put(HomeActivity.class, (Provider) homeSubcomponentBuilderProvider).build();
  }

  /**
   * First stores the 25 builder providers, which capture only this component, then builds the
   * shared chain in dependency order: Application, Context, PreferenceNameFactory,
   * DriverPreferencesFactory, DriverPreferenceStore, AppDataManagerFactory, DataManager. Each
   * factory receives its input provider references as arguments at creation. Moving a line above
   * the line that assigns one of its inputs would therefore hand it null.
   */
  private void initialize(final AppComponentBuilderImpl builder) {
    // get() builds a new SplashComponentBuilder. Because it is an inner class, the resulting child
    // can later reach appRepositoryProvider through DaggerAppComponent.this.
    this.splashComponentBuilderProvider = new Provider<SplashSubcomponent.SplashSubcomponentBuilder>() {
      @Override
      public SplashSubcomponent.SplashSubcomponentBuilder get() {
        return new SplashComponentBuilder();
      }
    };
    // Same pattern for LoginActivity: every get() returns a fresh LoginSubcomponentBuilder whose
    // module and activity fields start null.
    this.loginSubcomponentBuilderProvider = new Provider<LoginSubcomponent.LoginSubcomponentBuilder>() {
      @Override
      public LoginSubcomponent.LoginSubcomponentBuilder get() {
        return new LoginSubcomponentBuilder();
      }
    };
    this.rideRequestSubcomponentBuilderProvider = new Provider<RideRequestSubcomponent.RideRequestSubcomponentBuilder>() {
      @Override
      public RideRequestSubcomponent.RideRequestSubcomponentBuilder get() {
        return new RideRequestSubcomponentBuilder();
      }
    };
    this.driverInRoutSubcomponentBuilderProvider = new Provider<DriverInRoutSubcomponent.DriverInRoutSubcomponentBuilder>() {
      @Override
      public DriverInRoutSubcomponent.DriverInRoutSubcomponentBuilder get() {
        return new DriverInRoutSubcomponentBuilder();
      }
    };
    this.invoiceSubcomponentBuilderProvider = new Provider<InvoiceSubcomponent.InvoiceSubcomponentBuilder>() {
      @Override
      public InvoiceSubcomponent.InvoiceSubcomponentBuilder get() {
        return new InvoiceSubcomponentBuilder();
      }
    };
    this.readyForPickupSubcomponentBuilderProvider = new Provider<ReadyForPickupSubcomponent.ReadyForPickupSubcomponentBuilder>() {
      @Override
      public ReadyForPickupSubcomponent.ReadyForPickupSubcomponentBuilder get() {
        return new ReadyForPickupSubcomponentBuilder();
      }
    };
    // PassengerOnBoard is one of the two screens whose module type is a view-model module
    // (PassengerOnBoardViewModelModule); its builder defaults that module just as the others do.
    this.passengerOnBoardSubcomponentBuilderProvider = new Provider<PassengerOnBoardSubcomponent.PassengerOnBoardSubcomponentBuilder>() {
      @Override
      public PassengerOnBoardSubcomponent.PassengerOnBoardSubcomponentBuilder get() {
        return new PassengerOnBoardSubcomponentBuilder();
      }
    };
    this.detailRideSubcomponentBuilderProvider = new Provider<DetailRideSubcomponent.DetailRideSubcomponentBuilder>() {
      @Override
      public DetailRideSubcomponent.DetailRideSubcomponentBuilder get() {
        return new DetailRideSubcomponentBuilder();
      }
    };
    this.accountBankSubcomponentBuilderProvider = new Provider<AccountBankSubcomponent.AccountBankSubcomponentBuilder>() {
      @Override
      public AccountBankSubcomponent.AccountBankSubcomponentBuilder get() {
        return new AccountBankSubcomponentBuilder();
      }
    };
    this.settingSubcomponentBuilderProvider = new Provider<SettingSubcomponent.SettingSubcomponentBuilder>() {
      @Override
      public SettingSubcomponent.SettingSubcomponentBuilder get() {
        return new SettingSubcomponentBuilder();
      }
    };
    this.supportSubcomponentBuilderProvider = new Provider<SupportSubcomponent.SupportSubcomponentBuilder>() {
      @Override
      public SupportSubcomponent.SupportSubcomponentBuilder get() {
        return new SupportSubcomponentBuilder();
      }
    };
    this.supportChildSubcomponentBuilderProvider = new Provider<SupportChildSubcomponent.SupportChildSubcomponentBuilder>() {
      @Override
      public SupportChildSubcomponent.SupportChildSubcomponentBuilder get() {
        return new SupportChildSubcomponentBuilder();
      }
    };
    this.sendToMessageSupportSubcomponentBuilderProvider = new Provider<SendToMessageSupportSubcomponent.SendToMessageSupportSubcomponentBuilder>() {
      @Override
      public SendToMessageSupportSubcomponent.SendToMessageSupportSubcomponentBuilder get() {
        return new SendToMessageSupportSubcomponentBuilder();
      }
    };
    this.listReserveSubcomponentBuilderProvider = new Provider<ListReserveSubcomponent.ListReserveSubcomponentBuilder>() {
      @Override
      public ListReserveSubcomponent.ListReserveSubcomponentBuilder get() {
        return new ListReserveSubcomponentBuilder();
      }
    };
    this.listNewsSubcomponentBuilderProvider = new Provider<ListNewsSubcomponent.ListNewsSubcomponentBuilder>() {
      @Override
      public ListNewsSubcomponent.ListNewsSubcomponentBuilder get() {
        return new ListNewsSubcomponentBuilder();
      }
    };
    this.registerSubcomponentBuilderProvider = new Provider<RegisterSubcomponent.RegisterSubcomponentBuilder>() {
      @Override
      public RegisterSubcomponent.RegisterSubcomponentBuilder get() {
        return new RegisterSubcomponentBuilder();
      }
    };
    this.heatMapSubcomponentBuilderProvider = new Provider<HeatMapSubcomponent.HeatMapSubcomponentBuilder>() {
      @Override
      public HeatMapSubcomponent.HeatMapSubcomponentBuilder get() {
        return new HeatMapSubcomponentBuilder();
      }
    };
    this.forgetPasswordSubcomponentBuilderProvider = new Provider<ForgetPasswordSubcomponent.ForgetPasswordSubcomponentBuilder>() {
      @Override
      public ForgetPasswordSubcomponent.ForgetPasswordSubcomponentBuilder get() {
        return new ForgetPasswordSubcomponentBuilder();
      }
    };
    this.newPasswordSubcomponentBuilderProvider = new Provider<NewPasswordSubcomponent.NewPasswordSubcomponentBuilder>() {
      @Override
      public NewPasswordSubcomponent.NewPasswordSubcomponentBuilder get() {
        return new NewPasswordSubcomponentBuilder();
      }
    };
    this.detailNewsSubcomponentBuilderProvider = new Provider<DetailNewsSubcomponent.DetailNewsSubcomponentBuilder>() {
      @Override
      public DetailNewsSubcomponent.DetailNewsSubcomponentBuilder get() {
        return new DetailNewsSubcomponentBuilder();
      }
    };
    this.chargeBalanceSubcomponentBuilderProvider = new Provider<ChargeBalanceSubcomponent.ChargeBalanceSubcomponentBuilder>() {
      @Override
      public ChargeBalanceSubcomponent.ChargeBalanceSubcomponentBuilder get() {
        return new ChargeBalanceSubcomponentBuilder();
      }
    };
    // NotifyList is the other screen that uses a view-model module type,
    // NotifyListViewModelModule.
    this.notifyListSubcomponentBuilderProvider = new Provider<NotifyListSubcomponent.NotifyListSubcomponentBuilder>() {
      @Override
      public NotifyListSubcomponent.NotifyListSubcomponentBuilder get() {
        return new NotifyListSubcomponentBuilder();
      }
    };
    this.messagesSubcomponentBuilderProvider = new Provider<MessagesSubcomponent.MessagesSubcomponentBuilder>() {
      @Override
      public MessagesSubcomponent.MessagesSubcomponentBuilder get() {
        return new MessagesSubcomponentBuilder();
      }
    };
    this.payAndFinishSubcomponentBuilderProvider = new Provider<PayAndFinishSubcomponent.PayAndFinishSubcomponentBuilder>() {
      @Override
      public PayAndFinishSubcomponent.PayAndFinishSubcomponentBuilder get() {
        return new PayAndFinishSubcomponentBuilder();
      }
    };
    // Last of the 25 builder providers. Adding a screen takes a field, a provider here and a
    // matching put in activityInjectorMap; the map is keyed by class, so the position in the chain
    // does not matter.
    this.homeSubcomponentBuilderProvider = new Provider<HomeSubcomponent.HomeSubcomponentBuilder>() {
      @Override
      public HomeSubcomponent.HomeSubcomponentBuilder get() {
        return new HomeSubcomponentBuilder();
      }
    };
    // build() already rejected a missing Application, so this InstanceFactory holds a real
    // Application for the life of the component.
    this.applicationProvider = InstanceFactory.create((Application) builder.application);
    // DoubleCheck wraps ContextFactory so that its result is computed at most once; the first
    // caller fixes the Context that every later caller receives.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule, applicationProvider));
    // Not memoized; the reference is used directly as an input of DriverPreferencesFactory on the
    // next line.
    this.preferencesModule = PreferenceNameFactory.create(builder.appModule);
    // Needs contextProvider and preferencesModule, both assigned just above. Swapping this line
    // with either of them would pass null into the factory.
    this.networkClient = DriverPreferencesFactory.create(contextProvider, preferencesModule);
    // Memoized, so every later consumer of apiServiceProvider gets the DriverPreferenceStore
    // produced by the first get() through networkClient.
    this.apiServiceProvider = DoubleCheck.provider(ApiHelperFactory.create(builder.appModule, networkClient));
    // Takes the memoized apiServiceProvider rather than networkClient, so the DataManager path
    // shares the cached DriverPreferenceStore instead of asking the factory again.
    this.localStore = AppDataManagerFactory.create(contextProvider, apiServiceProvider);
    // Assigned last because it depends on every provider above. A second screen's
    // appRepositoryProvider.get() returns the cached DataManager without running
    // DataManagerFactory again.
    this.appRepositoryProvider = DoubleCheck.provider(DataManagerFactory.create(builder.appModule, localStore));
  }

  /**
   * The App receives its activity dispatcher only through this call. It therefore has to run
   * before any activity is injected through the App's injector.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Hands the App a newly built dispatcher and returns the same App instance, which inject does
   * not use.
   */
  private App injectApp(App instance) {
    AppMembersInjector.injectActivityInjector(instance, dispatchingActivityInjector());
    return instance;
  }

  /**
   * Static because it is used before any component exists. It holds only the AppModule and the
   * Application that the component's initialize reads.
   */
  private static final class AppComponentBuilderImpl implements AppComponent.Builder {
    /**
     * This builder has no setter for it, so it is null until the first build() fills it with a new
     * AppModule.
     */
    private AppModule appModule;

    /**
     * Set only through application(...), which rejects null; build() refuses to proceed without
     * it.
     */
    private Application application;

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        // The message is the Application class's canonical name followed by " must be set".
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public AppComponentBuilderImpl application(
        Application app) {
      // checkNotNull throws NullPointerException on null, so build's own check only catches the
      // case where this method was never called. Returns this so calls can be chained.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }
  }

  /**
   * One instance is made per get() of splashComponentBuilderProvider, so both of its fields start
   * null for every injection.
   */
  private final class SplashComponentBuilder extends SplashSubcomponent.SplashSubcomponentBuilder {
    private SplashModule splashComponentModule;

    /**
     * Has to be supplied through setActivity before build().
     */
    private SplashActivity splashActivity;

    @Override
    public SplashSubcomponent build() {
      // No setter for the module exists here, so build() always supplies a new
      // SplashModule.
      if (splashComponentModule == null) {
        this.splashComponentModule = new SplashModule();
      }
      // Checked after the module default, so only a missing activity can make this build fail. The
      // exception names SplashActivity's canonical class name.
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashComponentImpl(this);
    }

    @Override
    public void setActivity(SplashActivity activity) {
      this.splashActivity = Preconditions.checkNotNull((SplashActivity) activity);
    }
  }

  /**
   * Keeps only the SplashModule it received; the shared DataManager is fetched from the outer
   * component each time a view model is made.
   */
  private final class SplashComponentImpl implements SplashSubcomponent {
    private SplashModule splashComponentModule;

    private SplashComponentImpl(SplashComponentBuilder builder) {
      initialize(builder);

    }

    /**
     * Copies the module the builder defaulted, so builder and child refer to one SplashModule.
     */
    private void initialize(final SplashComponentBuilder builder) {
      this.splashComponentModule = builder.splashComponentModule;
    }

    /**
     * Asks the memoized DataManager provider on every call, so repeated injections always receive
     * the same DataManager. The view model, though, comes from a new SplashViewModelFactory call
     * each time.
     */
    private SplashViewModel createSplashViewModel() {
      return SplashViewModelFactory.provideInstance(splashComponentModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Sets the view model first, then a GoogleApiAvailability obtained from the same SplashModule.
     * Splash is the only screen here that gets a second injected member. Returns the instance it
     * was given.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityMembersInjector.injectViewModel(instance, createSplashViewModel());
      SplashActivityMembersInjector.injectGoogleApiAvailability(instance, GoogleApiAvailabilityFactory.provideInstance(splashComponentModule));
      return instance;
    }
  }

  /**
   * Holds the LoginModule and LoginActivity for one build. There is no module setter, so a
   * successful build always creates a new LoginModule.
   */
  private final class LoginSubcomponentBuilder extends LoginSubcomponent.LoginSubcomponentBuilder {
    private LoginModule loginModule;

    private LoginActivity loginActivity;

    @Override
    public LoginSubcomponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // Throws IllegalStateException naming LoginActivity when setActivity was never called on
      // this builder.
      if (loginActivity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponentImpl(this);
    }

    @Override
    public void setActivity(LoginActivity activity) {
      this.loginActivity = Preconditions.checkNotNull((LoginActivity) activity);
    }
  }

  private final class LoginSubcomponentImpl implements LoginSubcomponent {
    private LoginModule loginModule;

    /**
     * The parameter is qualified with DaggerAppComponent because, inside a class implementing
     * LoginSubcomponent, the bare name LoginSubcomponentBuilder would resolve to the inherited
     * nested type, which has no loginModule field.
     */
    private LoginSubcomponentImpl(DaggerAppComponent.LoginSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.LoginSubcomponentBuilder builder) {
      this.loginModule = builder.loginModule;
    }

    /**
     * Combines this child's LoginModule with the shared DataManager through
     * LoginViewModel_Factory.proxyProvideLoginViewModel.
     */
    private LoginViewModel createLoginViewModel() {
      return LoginViewModel_Factory.proxyProvideLoginViewModel(loginModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Login receives only its view model; the same instance is returned.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModel(instance, createLoginViewModel());
      return instance;
    }
  }

  /**
   * Per-injection builder for the ride-request screen. It defaults a RideRequestModule and
   * requires the activity, just like the other screen builders.
   */
  private final class RideRequestSubcomponentBuilder extends RideRequestSubcomponent.RideRequestSubcomponentBuilder {
    private RideRequestModule rideRequestModule;

    private RideRequestActivity rideRequestActivity;

    @Override
    public RideRequestSubcomponent build() {
      if (rideRequestModule == null) {
        this.rideRequestModule = new RideRequestModule();
      }
      if (rideRequestActivity == null) {
        throw new IllegalStateException(RideRequestActivity.class.getCanonicalName() + " must be set");
      }
      return new RideRequestSubcomponentImpl(this);
    }

    @Override
    public void setActivity(RideRequestActivity activity) {
      this.rideRequestActivity = Preconditions.checkNotNull((RideRequestActivity) activity);
    }
  }

  private final class RideRequestSubcomponentImpl implements RideRequestSubcomponent {
    private RideRequestModule rideRequestModule;

    /**
     * Qualified for the same reason as the other child constructors: the bare name would point to
     * RideRequestSubcomponent's nested builder type, not to this inner class.
     */
    private RideRequestSubcomponentImpl(DaggerAppComponent.RideRequestSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.RideRequestSubcomponentBuilder builder) {
      this.rideRequestModule = builder.rideRequestModule;
    }

    /**
     * RideRequestViewModel_Factory.provideRideRequestViewModel receives this child's module and
     * the single DataManager held by the outer component.
     */
    private RideRequestViewModel createRideRequestViewModel() {
      return RideRequestViewModel_Factory.provideRideRequestViewModel(rideRequestModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(RideRequestActivity activity) {
      injectRideRequestActivity(activity);
    }

    /**
     * Injects the view model through RideRequestMembersInjector and returns the given instance.
     */
    private RideRequestActivity injectRideRequestActivity(RideRequestActivity instance) {
      RideRequestMembersInjector.injectViewModel(instance, createRideRequestViewModel());
      return instance;
    }
  }

  /**
   * Builder for the driver-in-route screen; build() creates a DriverInRoutModule when none is set
   * and throws if no activity was supplied.
   */
  private final class DriverInRoutSubcomponentBuilder extends DriverInRoutSubcomponent.DriverInRoutSubcomponentBuilder {
    private DriverInRoutModule driverInRoutModule;

    private DriverInRoutActivity driverInRoutActivity;

    @Override
    public DriverInRoutSubcomponent build() {
      if (driverInRoutModule == null) {
        this.driverInRoutModule = new DriverInRoutModule();
      }
      if (driverInRoutActivity == null) {
        // The exception text is DriverInRoutActivity's canonical name followed by " must be set".
        throw new IllegalStateException(DriverInRoutActivity.class.getCanonicalName() + " must be set");
      }
      return new DriverInRoutSubcomponentImpl(this);
    }

    @Override
    public void setActivity(DriverInRoutActivity activity) {
      this.driverInRoutActivity = Preconditions.checkNotNull((DriverInRoutActivity) activity);
    }
  }

  private final class DriverInRoutSubcomponentImpl implements DriverInRoutSubcomponent {
    private DriverInRoutModule driverInRoutModule;

    private DriverInRoutSubcomponentImpl(DaggerAppComponent.DriverInRoutSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.DriverInRoutSubcomponentBuilder builder) {
      this.driverInRoutModule = builder.driverInRoutModule;
    }

    /**
     * Goes through DriverInRoutViewModelFactory.proxyProvideDriverInRoutViewModel. The DataManager
     * argument comes from the memoized outer provider, so it is the same object the other screens
     * use.
     */
    private DriverInRoutViewModel createDriverInRoutViewModel() {
      return DriverInRoutViewModelFactory.proxyProvideDriverInRoutViewModel(driverInRoutModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(DriverInRoutActivity activity) {
      injectDriverInRoutActivity(activity);
    }

    /**
     * Only the view model is set on the activity.
     */
    private DriverInRoutActivity injectDriverInRoutActivity(DriverInRoutActivity instance) {
      DriverInRoutActivityMembersInjector.injectViewModel(instance, createDriverInRoutViewModel());
      return instance;
    }
  }

  /**
   * Builder for InvoiceActivity. Its view-model type is InvoiceActivityVM, and the child below
   * creates it through InvoiceActivityVM_Factory.
   */
  private final class InvoiceSubcomponentBuilder extends InvoiceSubcomponent.InvoiceSubcomponentBuilder {
    private InvoiceModule invoiceModule;

    private InvoiceActivity invoiceActivity;

    @Override
    public InvoiceSubcomponent build() {
      if (invoiceModule == null) {
        this.invoiceModule = new InvoiceModule();
      }
      if (invoiceActivity == null) {
        throw new IllegalStateException(InvoiceActivity.class.getCanonicalName() + " must be set");
      }
      return new InvoiceSubcomponentImpl(this);
    }

    @Override
    public void setActivity(InvoiceActivity activity) {
      this.invoiceActivity = Preconditions.checkNotNull((InvoiceActivity) activity);
    }
  }

  private final class InvoiceSubcomponentImpl implements InvoiceSubcomponent {
    private InvoiceModule invoiceModule;

    private InvoiceSubcomponentImpl(DaggerAppComponent.InvoiceSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.InvoiceSubcomponentBuilder builder) {
      this.invoiceModule = builder.invoiceModule;
    }

    /**
     * Despite its name, this method returns an InvoiceActivityVM, made by
     * InvoiceActivityVM_Factory.createViewModel from the InvoiceModule and the shared DataManager.
     */
    private InvoiceActivityVM createInvoiceViewModel() {
      return InvoiceActivityVM_Factory.createViewModel(invoiceModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(InvoiceActivity activity) {
      injectInvoiceActivity(activity);
    }

    /**
     * Passes that InvoiceActivityVM to InvoiceActivity_MembersInjector.injectViewModel.
     */
    private InvoiceActivity injectInvoiceActivity(InvoiceActivity instance) {
      InvoiceActivity_MembersInjector.injectViewModel(instance, createInvoiceViewModel());
      return instance;
    }
  }

  /**
   * Builder for the ready-for-pickup screen; every get() of its provider starts from empty fields.
   */
  private final class ReadyForPickupSubcomponentBuilder extends ReadyForPickupSubcomponent.ReadyForPickupSubcomponentBuilder {
    private ReadyForPickupModule readyForPickupModule;

    private ReadyForPickupActivity readyForPickupActivity;

    @Override
    public ReadyForPickupSubcomponent build() {
      if (readyForPickupModule == null) {
        this.readyForPickupModule = new ReadyForPickupModule();
      }
      if (readyForPickupActivity == null) {
        throw new IllegalStateException(ReadyForPickupActivity.class.getCanonicalName() + " must be set");
      }
      return new ReadyForPickupSubcomponentImpl(this);
    }

    @Override
    public void setActivity(ReadyForPickupActivity activity) {
      this.readyForPickupActivity = Preconditions.checkNotNull((ReadyForPickupActivity) activity);
    }
  }

  private final class ReadyForPickupSubcomponentImpl implements ReadyForPickupSubcomponent {
    private ReadyForPickupModule readyForPickupModule;

    private ReadyForPickupSubcomponentImpl(DaggerAppComponent.ReadyForPickupSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.ReadyForPickupSubcomponentBuilder builder) {
      this.readyForPickupModule = builder.readyForPickupModule;
    }

    /**
     * Uses ReadyForPickupViewModel_Factory.provideViewModel with this child's module and the
     * cached DataManager.
     */
    private ReadyForPickupViewModel createReadyForPickupViewModel() {
      return ReadyForPickupViewModel_Factory.provideViewModel(readyForPickupModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(ReadyForPickupActivity activity) {
      injectReadyForPickupActivity(activity);
    }

    /**
     * Sets the view model and returns the activity it was given.
     */
    private ReadyForPickupActivity injectReadyForPickupActivity(ReadyForPickupActivity instance) {
      ReadyForPickupActivity_MembersInjector.injectViewModel(instance, createReadyForPickupViewModel());
      return instance;
    }
  }

  /**
   * Builder whose module type is PassengerOnBoardViewModelModule instead of a plain screen module;
   * the defaulting rule is the same.
   */
  private final class PassengerOnBoardSubcomponentBuilder extends PassengerOnBoardSubcomponent.PassengerOnBoardSubcomponentBuilder {
    private PassengerOnBoardViewModelModule passengerOnBoardViewModelModule;

    private PassengerOnBoardActivity passengerOnBoardActivity;

    @Override
    public PassengerOnBoardSubcomponent build() {
      if (passengerOnBoardViewModelModule == null) {
        this.passengerOnBoardViewModelModule = new PassengerOnBoardViewModelModule();
      }
      if (passengerOnBoardActivity == null) {
        // Throws IllegalStateException with PassengerOnBoardActivity's canonical name if
        // setActivity was skipped.
        throw new IllegalStateException(PassengerOnBoardActivity.class.getCanonicalName() + " must be set");
      }
      return new PassengerOnBoardSubcomponentImpl(this);
    }

    @Override
    public void setActivity(PassengerOnBoardActivity activity) {
      this.passengerOnBoardActivity = Preconditions.checkNotNull((PassengerOnBoardActivity) activity);
    }
  }

  private final class PassengerOnBoardSubcomponentImpl implements PassengerOnBoardSubcomponent {
    private PassengerOnBoardViewModelModule passengerOnBoardViewModelModule;

    private PassengerOnBoardSubcomponentImpl(DaggerAppComponent.PassengerOnBoardSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.PassengerOnBoardSubcomponentBuilder builder) {
      this.passengerOnBoardViewModelModule = builder.passengerOnBoardViewModelModule;
    }

    /**
     * Made through PassengerOnBoardViewModel_Factory.create with the view-model module and the
     * shared DataManager.
     */
    private PassengerOnBoardViewModel createPassengerOnBoardViewModel() {
      return PassengerOnBoardViewModel_Factory.create(passengerOnBoardViewModelModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(PassengerOnBoardActivity activity) {
      injectPassengerOnBoardActivity(activity);
    }

    /**
     * Injects only the view model through PassengerOnBoardActivity_MembersInjector.
     */
    private PassengerOnBoardActivity injectPassengerOnBoardActivity(
        PassengerOnBoardActivity instance) {
      PassengerOnBoardActivity_MembersInjector.injectViewModel(instance, createPassengerOnBoardViewModel());
      return instance;
    }
  }

  /**
   * Builder for the ride-detail screen; it holds a DetailRideModule and a DetailRideActivity for a
   * single build.
   */
  private final class DetailRideSubcomponentBuilder extends DetailRideSubcomponent.DetailRideSubcomponentBuilder {
    private DetailRideModule detailRideModule;

    private DetailRideActivity detailRideActivity;

    @Override
    public DetailRideSubcomponent build() {
      if (detailRideModule == null) {
        this.detailRideModule = new DetailRideModule();
      }
      if (detailRideActivity == null) {
        throw new IllegalStateException(DetailRideActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailRideSubcomponentImpl(this);
    }

    @Override
    public void setActivity(DetailRideActivity activity) {
      this.detailRideActivity = Preconditions.checkNotNull((DetailRideActivity) activity);
    }
  }

  private final class DetailRideSubcomponentImpl implements DetailRideSubcomponent {
    private DetailRideModule detailRideModule;

    private DetailRideSubcomponentImpl(DaggerAppComponent.DetailRideSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.DetailRideSubcomponentBuilder builder) {
      this.detailRideModule = builder.detailRideModule;
    }

    /**
     * DetailRideViewModel_Factory.provideViewModel receives this child's DetailRideModule and the
     * component-wide DataManager.
     */
    private DetailRideViewModel createDetailRideViewModel() {
      return DetailRideViewModel_Factory.provideViewModel(detailRideModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(DetailRideActivity activity) {
      injectDetailRideActivity(activity);
    }

    /**
     * Sets the view model on the activity; no other member is injected.
     */
    private DetailRideActivity injectDetailRideActivity(DetailRideActivity instance) {
      DetailRideActivity_MembersInjector.injectViewModel(instance, createDetailRideViewModel());
      return instance;
    }
  }

  /**
   * Builder for AccountBankActivity; build() requires the activity and creates its own
   * AccountBankModule.
   */
  private final class AccountBankSubcomponentBuilder extends AccountBankSubcomponent.AccountBankSubcomponentBuilder {
    private AccountBankModule accountBankModule;

    private AccountBankActivity accountBankActivity;

    @Override
    public AccountBankSubcomponent build() {
      if (accountBankModule == null) {
        this.accountBankModule = new AccountBankModule();
      }
      if (accountBankActivity == null) {
        throw new IllegalStateException(AccountBankActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountBankSubcomponentImpl(this);
    }

    @Override
    public void setActivity(AccountBankActivity activity) {
      this.accountBankActivity = Preconditions.checkNotNull((AccountBankActivity) activity);
    }
  }

  private final class AccountBankSubcomponentImpl implements AccountBankSubcomponent {
    private AccountBankModule accountBankModule;

    private AccountBankSubcomponentImpl(DaggerAppComponent.AccountBankSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.AccountBankSubcomponentBuilder builder) {
      this.accountBankModule = builder.accountBankModule;
    }

    /**
     * Obtained through AccountBankViewModelFactory.proxyProvideAccountBankViewModel. Every inject
     * call goes through that factory again, while the DataManager stays the cached one.
     */
    private AccountBankViewModel createAccountBankViewModel() {
      return AccountBankViewModelFactory.proxyProvideAccountBankViewModel(accountBankModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(AccountBankActivity activity) {
      injectAccountBankActivity(activity);
    }

    /**
     * Uses AccountBankMembersInjector to set the view model.
     */
    private AccountBankActivity injectAccountBankActivity(AccountBankActivity instance) {
      AccountBankMembersInjector.injectViewModel(instance, createAccountBankViewModel());
      return instance;
    }
  }

  /**
   * Builder for the settings screen, following the same default-module and required-activity rule.
   */
  private final class SettingSubcomponentBuilder extends SettingSubcomponent.SettingSubcomponentBuilder {
    private SettingModule settingModule;

    private SettingActivity settingActivity;

    @Override
    public SettingSubcomponent build() {
      if (settingModule == null) {
        this.settingModule = new SettingModule();
      }
      if (settingActivity == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingSubcomponentImpl(this);
    }

    @Override
    public void setActivity(SettingActivity activity) {
      this.settingActivity = Preconditions.checkNotNull((SettingActivity) activity);
    }
  }

  private final class SettingSubcomponentImpl implements SettingSubcomponent {
    private SettingModule settingModule;

    private SettingSubcomponentImpl(DaggerAppComponent.SettingSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.SettingSubcomponentBuilder builder) {
      this.settingModule = builder.settingModule;
    }

    /**
     * Uses SettingViewModel_Factory.proxyProvideSettingViewModel with the SettingModule and the
     * shared DataManager.
     */
    private SettingViewModel createSettingViewModel() {
      return SettingViewModel_Factory.proxyProvideSettingViewModel(settingModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * Sets the view model through SettingMembersInjector and returns the activity.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingMembersInjector.injectViewModel(instance, createSettingViewModel());
      return instance;
    }
  }

  /**
   * Builder for SupportActivity; one is created per dispatch, so its fields never hold values from
   * an earlier support screen.
   */
  private final class SupportSubcomponentBuilder extends SupportSubcomponent.SupportSubcomponentBuilder {
    private SupportModule supportModule;

    private SupportActivity supportActivity;

    @Override
    public SupportSubcomponent build() {
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      if (supportActivity == null) {
        throw new IllegalStateException(SupportActivity.class.getCanonicalName() + " must be set");
      }
      return new SupportSubcomponentImpl(this);
    }

    @Override
    public void setActivity(SupportActivity activity) {
      this.supportActivity = Preconditions.checkNotNull((SupportActivity) activity);
    }
  }

  private final class SupportSubcomponentImpl implements SupportSubcomponent {
    private SupportModule supportModule;

    private SupportSubcomponentImpl(DaggerAppComponent.SupportSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.SupportSubcomponentBuilder builder) {
      this.supportModule = builder.supportModule;
    }

    /**
     * Made by SupportViewModel_Factory.provideViewModel from this child's SupportModule and the
     * shared DataManager.
     */
    private SupportViewModel createSupportViewModel() {
      return SupportViewModel_Factory.provideViewModel(supportModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(SupportActivity activity) {
      injectSupportActivity(activity);
    }

    /**
     * Only the view model is injected into the support screen.
     */
    private SupportActivity injectSupportActivity(SupportActivity instance) {
      SupportActivity_MembersInjector.injectViewModel(instance, createSupportViewModel());
      return instance;
    }
  }

  /**
   * Builder for SupportChildActivity, which has its own class key in activityInjectorMap separate
   * from SupportActivity.
   */
  private final class SupportChildSubcomponentBuilder extends SupportChildSubcomponent.SupportChildSubcomponentBuilder {
    private SupportChildModule supportChildModule;

    private SupportChildActivity supportChildActivity;

    @Override
    public SupportChildSubcomponent build() {
      if (supportChildModule == null) {
        this.supportChildModule = new SupportChildModule();
      }
      if (supportChildActivity == null) {
        throw new IllegalStateException(SupportChildActivity.class.getCanonicalName() + " must be set");
      }
      return new SupportChildSubcomponentImpl(this);
    }

    @Override
    public void setActivity(SupportChildActivity activity) {
      this.supportChildActivity = Preconditions.checkNotNull((SupportChildActivity) activity);
    }
  }

  private final class SupportChildSubcomponentImpl implements SupportChildSubcomponent {
    private SupportChildModule supportChildModule;

    private SupportChildSubcomponentImpl(DaggerAppComponent.SupportChildSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.SupportChildSubcomponentBuilder builder) {
      this.supportChildModule = builder.supportChildModule;
    }

    /**
     * SupportChildViewModel_Factory.provideViewModel receives the SupportChildModule and the
     * DataManager cached in the outer component.
     */
    private SupportChildViewModel createSupportChildViewModel() {
      return SupportChildViewModel_Factory.provideViewModel(supportChildModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(SupportChildActivity activity) {
      injectSupportChildActivity(activity);
    }

    /**
     * Injects the view model through SupportChildActivity_MembersInjector.
     */
    private SupportChildActivity injectSupportChildActivity(SupportChildActivity instance) {
      SupportChildActivity_MembersInjector.injectViewModel(instance, createSupportChildViewModel());
      return instance;
    }
  }

  /**
   * Builder for the send-to-support-message screen; build() defaults a SendToMessageSupportModule
   * and demands the activity.
   */
  private final class SendToMessageSupportSubcomponentBuilder extends SendToMessageSupportSubcomponent.SendToMessageSupportSubcomponentBuilder {
    private SendToMessageSupportModule sendToMessageSupportModule;

    private SendToMessageSupportActivity sendToMessageSupportActivity;

    @Override
    public SendToMessageSupportSubcomponent build() {
      if (sendToMessageSupportModule == null) {
        this.sendToMessageSupportModule = new SendToMessageSupportModule();
      }
      if (sendToMessageSupportActivity == null) {
        throw new IllegalStateException(SendToMessageSupportActivity.class.getCanonicalName() + " must be set");
      }
      return new SendToMessageSupportSubcomponentImpl(this);
    }

    @Override
    public void setActivity(SendToMessageSupportActivity activity) {
      this.sendToMessageSupportActivity = Preconditions.checkNotNull((SendToMessageSupportActivity) activity);
    }
  }

  private final class SendToMessageSupportSubcomponentImpl implements SendToMessageSupportSubcomponent {
    private SendToMessageSupportModule sendToMessageSupportModule;

    /**
     * The qualified builder type is needed here too, because SendToMessageSupportSubcomponent
     * declares a nested type with the same simple name.
     */
    private SendToMessageSupportSubcomponentImpl(
        DaggerAppComponent.SendToMessageSupportSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.SendToMessageSupportSubcomponentBuilder builder) {
      this.sendToMessageSupportModule = builder.sendToMessageSupportModule;
    }

    /**
     * Uses SendToMessageSupportViewModel_Factory.proxyProvideSendToMessageSupportViewModel with
     * the module and the shared DataManager.
     */
    private SendToMessageSupportViewModel createSendToMessageSupportViewModel() {
      return SendToMessageSupportViewModel_Factory.proxyProvideSendToMessageSupportViewModel(sendToMessageSupportModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(SendToMessageSupportActivity activity) {
      injectSendToMessageSupportActivity(activity);
    }

    /**
     * Sets the view model through SendToMessageSupportMembersInjector.
     */
    private SendToMessageSupportActivity injectSendToMessageSupportActivity(
        SendToMessageSupportActivity instance) {
      SendToMessageSupportMembersInjector.injectViewModel(instance, createSendToMessageSupportViewModel());
      return instance;
    }
  }

  /**
   * Builder for the reserve-list screen, with the same fresh-per-injection fields as the others.
   */
  private final class ListReserveSubcomponentBuilder extends ListReserveSubcomponent.ListReserveSubcomponentBuilder {
    private ListReserveModule listReserveModule;

    private ListReserveActivity listReserveActivity;

    @Override
    public ListReserveSubcomponent build() {
      if (listReserveModule == null) {
        this.listReserveModule = new ListReserveModule();
      }
      if (listReserveActivity == null) {
        throw new IllegalStateException(ListReserveActivity.class.getCanonicalName() + " must be set");
      }
      return new ListReserveSubcomponentImpl(this);
    }

    @Override
    public void setActivity(ListReserveActivity activity) {
      this.listReserveActivity = Preconditions.checkNotNull((ListReserveActivity) activity);
    }
  }

  private final class ListReserveSubcomponentImpl implements ListReserveSubcomponent {
    private ListReserveModule listReserveModule;

    private ListReserveSubcomponentImpl(DaggerAppComponent.ListReserveSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.ListReserveSubcomponentBuilder builder) {
      this.listReserveModule = builder.listReserveModule;
    }

    /**
     * ListReserveViewModel_Factory.createViewModel receives the ListReserveModule and the cached
     * DataManager.
     */
    private ListReserveViewModel createListReserveViewModel() {
      return ListReserveViewModel_Factory.createViewModel(listReserveModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(ListReserveActivity activity) {
      injectListReserveActivity(activity);
    }

    /**
     * Injects the view model and returns the same ListReserveActivity.
     */
    private ListReserveActivity injectListReserveActivity(ListReserveActivity instance) {
      ListReserveActivity_MembersInjector.injectViewModel(instance, createListReserveViewModel());
      return instance;
    }
  }

  /**
   * Builder for the news-list screen; the DetailNews screen has a separate builder and map entry.
   */
  private final class ListNewsSubcomponentBuilder extends ListNewsSubcomponent.ListNewsSubcomponentBuilder {
    private ListNewsModule listNewsModule;

    private ListNewsActivity listNewsActivity;

    @Override
    public ListNewsSubcomponent build() {
      if (listNewsModule == null) {
        this.listNewsModule = new ListNewsModule();
      }
      if (listNewsActivity == null) {
        throw new IllegalStateException(ListNewsActivity.class.getCanonicalName() + " must be set");
      }
      return new ListNewsSubcomponentImpl(this);
    }

    @Override
    public void setActivity(ListNewsActivity activity) {
      this.listNewsActivity = Preconditions.checkNotNull((ListNewsActivity) activity);
    }
  }

  private final class ListNewsSubcomponentImpl implements ListNewsSubcomponent {
    private ListNewsModule listNewsModule;

    private ListNewsSubcomponentImpl(DaggerAppComponent.ListNewsSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.ListNewsSubcomponentBuilder builder) {
      this.listNewsModule = builder.listNewsModule;
    }

    /**
     * Made through ListNewsViewModel_Factory.createViewModel with this child's module and the
     * shared DataManager.
     */
    private ListNewsViewModel createListNewsViewModel() {
      return ListNewsViewModel_Factory.createViewModel(listNewsModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(ListNewsActivity activity) {
      injectListNewsActivity(activity);
    }

    /**
     * Only the view model is set on the news-list activity.
     */
    private ListNewsActivity injectListNewsActivity(ListNewsActivity instance) {
      ListNewsActivity_MembersInjector.injectViewModel(instance, createListNewsViewModel());
      return instance;
    }
  }

  /**
   * Builder for RegisterActivity; it throws IllegalStateException from build() when no activity
   * was set.
   */
  private final class RegisterSubcomponentBuilder extends RegisterSubcomponent.RegisterSubcomponentBuilder {
    private RegisterModule registerModule;

    private RegisterActivity registerActivity;

    @Override
    public RegisterSubcomponent build() {
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      if (registerActivity == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterSubcomponentImpl(this);
    }

    @Override
    public void setActivity(RegisterActivity activity) {
      this.registerActivity = Preconditions.checkNotNull((RegisterActivity) activity);
    }
  }

  private final class RegisterSubcomponentImpl implements RegisterSubcomponent {
    private RegisterModule registerModule;

    private RegisterSubcomponentImpl(DaggerAppComponent.RegisterSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.RegisterSubcomponentBuilder builder) {
      this.registerModule = builder.registerModule;
    }

    /**
     * RegisterViewModel_Factory.provideRegisterViewModel receives the RegisterModule and the
     * component-wide DataManager.
     */
    private RegisterViewModel createRegisterViewModel() {
      return RegisterViewModel_Factory.provideRegisterViewModel(registerModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * Sets the view model through RegisterActivity_MembersInjector.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectViewModel(instance, createRegisterViewModel());
      return instance;
    }
  }

  /**
   * Builder for the heat-map screen; its HeatMapModule is created by build() because nothing else
   * sets it.
   */
  private final class HeatMapSubcomponentBuilder extends HeatMapSubcomponent.HeatMapSubcomponentBuilder {
    private HeatMapModule heatMapModule;

    private HeatMapActivity heatMapActivity;

    @Override
    public HeatMapSubcomponent build() {
      if (heatMapModule == null) {
        this.heatMapModule = new HeatMapModule();
      }
      if (heatMapActivity == null) {
        throw new IllegalStateException(HeatMapActivity.class.getCanonicalName() + " must be set");
      }
      return new HeatMapSubcomponentImpl(this);
    }

    @Override
    public void setActivity(HeatMapActivity activity) {
      this.heatMapActivity = Preconditions.checkNotNull((HeatMapActivity) activity);
    }
  }

  private final class HeatMapSubcomponentImpl implements HeatMapSubcomponent {
    private HeatMapModule heatMapModule;

    private HeatMapSubcomponentImpl(DaggerAppComponent.HeatMapSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.HeatMapSubcomponentBuilder builder) {
      this.heatMapModule = builder.heatMapModule;
    }

    /**
     * Uses HeatMapViewModel_Factory.provideViewModel; the DataManager argument is the one cached
     * by appRepositoryProvider.
     */
    private HeatMapViewModel createHeatMapViewModel() {
      return HeatMapViewModel_Factory.provideViewModel(heatMapModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(HeatMapActivity activity) {
      injectHeatMapActivity(activity);
    }

    /**
     * Injects only the view model into HeatMapActivity.
     */
    private HeatMapActivity injectHeatMapActivity(HeatMapActivity instance) {
      HeatMapActivity_MembersInjector.injectViewModel(instance, createHeatMapViewModel());
      return instance;
    }
  }

  /**
   * Builder for the forgotten-password screen; a separate builder serves NewPasswordActivity.
   */
  private final class ForgetPasswordSubcomponentBuilder extends ForgetPasswordSubcomponent.ForgetPasswordSubcomponentBuilder {
    private ForgetPasswordModule forgetPasswordModule;

    private ForgetPasswordActivity forgetPasswordActivity;

    @Override
    public ForgetPasswordSubcomponent build() {
      if (forgetPasswordModule == null) {
        this.forgetPasswordModule = new ForgetPasswordModule();
      }
      if (forgetPasswordActivity == null) {
        throw new IllegalStateException(ForgetPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgetPasswordSubcomponentImpl(this);
    }

    @Override
    public void setActivity(ForgetPasswordActivity activity) {
      this.forgetPasswordActivity = Preconditions.checkNotNull((ForgetPasswordActivity) activity);
    }
  }

  private final class ForgetPasswordSubcomponentImpl implements ForgetPasswordSubcomponent {
    private ForgetPasswordModule forgetPasswordModule;

    private ForgetPasswordSubcomponentImpl(DaggerAppComponent.ForgetPasswordSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.ForgetPasswordSubcomponentBuilder builder) {
      this.forgetPasswordModule = builder.forgetPasswordModule;
    }

    /**
     * Goes through ForgetPasswordViewModelFactory.proxyProvideForgetPasswordViewModel with the
     * module and the shared DataManager.
     */
    private ForgetPasswordViewModel createForgetPasswordViewModel() {
      return ForgetPasswordViewModelFactory.proxyProvideForgetPasswordViewModel(forgetPasswordModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(ForgetPasswordActivity activity) {
      injectForgetPasswordActivity(activity);
    }

    /**
     * Sets the view model through ForgetPasswordActivityMembersInjector.
     */
    private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
      ForgetPasswordActivityMembersInjector.injectViewModel(instance, createForgetPasswordViewModel());
      return instance;
    }
  }

  /**
   * Builder for NewPasswordActivity, following the same default-module and required-activity rule.
   */
  private final class NewPasswordSubcomponentBuilder extends NewPasswordSubcomponent.NewPasswordSubcomponentBuilder {
    private NewPasswordModule newPasswordModule;

    private NewPasswordActivity newPasswordActivity;

    @Override
    public NewPasswordSubcomponent build() {
      if (newPasswordModule == null) {
        this.newPasswordModule = new NewPasswordModule();
      }
      if (newPasswordActivity == null) {
        throw new IllegalStateException(NewPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new NewPasswordSubcomponentImpl(this);
    }

    @Override
    public void setActivity(NewPasswordActivity activity) {
      this.newPasswordActivity = Preconditions.checkNotNull((NewPasswordActivity) activity);
    }
  }

  private final class NewPasswordSubcomponentImpl implements NewPasswordSubcomponent {
    private NewPasswordModule newPasswordModule;

    private NewPasswordSubcomponentImpl(DaggerAppComponent.NewPasswordSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.NewPasswordSubcomponentBuilder builder) {
      this.newPasswordModule = builder.newPasswordModule;
    }

    /**
     * Made by NewPasswordViewModelFactory.create from this child's NewPasswordModule and the
     * cached DataManager.
     */
    private NewPasswordViewModel createNewPasswordViewModel() {
      return NewPasswordViewModelFactory.create(newPasswordModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(NewPasswordActivity activity) {
      injectNewPasswordActivity(activity);
    }

    /**
     * Only the view model is injected here.
     */
    private NewPasswordActivity injectNewPasswordActivity(NewPasswordActivity instance) {
      NewPasswordActivityMembersInjector.injectViewModel(instance, createNewPasswordViewModel());
      return instance;
    }
  }

  /**
   * Builder for the news-detail screen.
   */
  private final class DetailNewsSubcomponentBuilder extends DetailNewsSubcomponent.DetailNewsSubcomponentBuilder {
    private DetailNewsModule detailNewsModule;

    private DetailNewsActivity detailNewsActivity;

    @Override
    public DetailNewsSubcomponent build() {
      if (detailNewsModule == null) {
        this.detailNewsModule = new DetailNewsModule();
      }
      if (detailNewsActivity == null) {
        throw new IllegalStateException(DetailNewsActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailNewsSubcomponentImpl(this);
    }

    @Override
    public void setActivity(DetailNewsActivity activity) {
      this.detailNewsActivity = Preconditions.checkNotNull((DetailNewsActivity) activity);
    }
  }

  private final class DetailNewsSubcomponentImpl implements DetailNewsSubcomponent {
    private DetailNewsModule detailNewsModule;

    private DetailNewsSubcomponentImpl(DaggerAppComponent.DetailNewsSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.DetailNewsSubcomponentBuilder builder) {
      this.detailNewsModule = builder.detailNewsModule;
    }

    /**
     * DetailNewsViewModelFactory.provideViewModel receives the DetailNewsModule and the shared
     * DataManager.
     */
    private DetailNewsViewModel createDetailNewsViewModel() {
      return DetailNewsViewModelFactory.provideViewModel(detailNewsModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(DetailNewsActivity activity) {
      injectDetailNewsActivity(activity);
    }

    /**
     * Sets the view model through DetailNewsActivityMembersInjector.
     */
    private DetailNewsActivity injectDetailNewsActivity(DetailNewsActivity instance) {
      DetailNewsActivityMembersInjector.injectViewModel(instance, createDetailNewsViewModel());
      return instance;
    }
  }

  /**
   * Builder for the charge-balance screen; its module and activity fields live only for the one
   * build that uses them.
   */
  private final class ChargeBalanceSubcomponentBuilder extends ChargeBalanceSubcomponent.ChargeBalanceSubcomponentBuilder {
    private ChargeBalanceModule chargeBalanceModule;

    private ChargeBalanceActivity chargeBalanceActivity;

    @Override
    public ChargeBalanceSubcomponent build() {
      if (chargeBalanceModule == null) {
        this.chargeBalanceModule = new ChargeBalanceModule();
      }
      if (chargeBalanceActivity == null) {
        throw new IllegalStateException(ChargeBalanceActivity.class.getCanonicalName() + " must be set");
      }
      return new ChargeBalanceSubcomponentImpl(this);
    }

    @Override
    public void setActivity(ChargeBalanceActivity activity) {
      this.chargeBalanceActivity = Preconditions.checkNotNull((ChargeBalanceActivity) activity);
    }
  }

  private final class ChargeBalanceSubcomponentImpl implements ChargeBalanceSubcomponent {
    private ChargeBalanceModule chargeBalanceModule;

    private ChargeBalanceSubcomponentImpl(DaggerAppComponent.ChargeBalanceSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.ChargeBalanceSubcomponentBuilder builder) {
      this.chargeBalanceModule = builder.chargeBalanceModule;
    }

    /**
     * Uses ChargeBalanceViewModelFactory.provideViewModel with this child's module and the
     * DataManager held by the outer component.
     */
    private ChargeBalanceViewModel createChargeBalanceViewModel() {
      return ChargeBalanceViewModelFactory.provideViewModel(chargeBalanceModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(ChargeBalanceActivity activity) {
      injectChargeBalanceActivity(activity);
    }

    /**
     * Injects the view model into ChargeBalanceActivity and returns it.
     */
    private ChargeBalanceActivity injectChargeBalanceActivity(ChargeBalanceActivity instance) {
      ChargeBalanceActivityMembersInjector.injectViewModel(instance, createChargeBalanceViewModel());
      return instance;
    }
  }

  /**
   * Builder whose module type is NotifyListViewModelModule; it is defaulted in build() like the
   * other modules.
   */
  private final class NotifyListSubcomponentBuilder extends NotifyListSubcomponent.NotifyListSubcomponentBuilder {
    private NotifyListViewModelModule notifyListViewModelModule;

    private NotifyListActivity notifyListActivity;

    @Override
    public NotifyListSubcomponent build() {
      if (notifyListViewModelModule == null) {
        this.notifyListViewModelModule = new NotifyListViewModelModule();
      }
      if (notifyListActivity == null) {
        throw new IllegalStateException(NotifyListActivity.class.getCanonicalName() + " must be set");
      }
      return new NotifyListSubcomponentImpl(this);
    }

    @Override
    public void setActivity(NotifyListActivity activity) {
      this.notifyListActivity = Preconditions.checkNotNull((NotifyListActivity) activity);
    }
  }

  private final class NotifyListSubcomponentImpl implements NotifyListSubcomponent {
    private NotifyListViewModelModule notifyListViewModelModule;

    private NotifyListSubcomponentImpl(DaggerAppComponent.NotifyListSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.NotifyListSubcomponentBuilder builder) {
      this.notifyListViewModelModule = builder.notifyListViewModelModule;
    }

    /**
     * NotifyListViewModel_Factory.provideNotifyListViewModel receives the view-model module and
     * the shared DataManager.
     */
    private NotifyListViewModel createNotifyListViewModel() {
      return NotifyListViewModel_Factory.provideNotifyListViewModel(notifyListViewModelModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(NotifyListActivity activity) {
      injectNotifyListActivity(activity);
    }

    /**
     * Sets only the view model on NotifyListActivity.
     */
    private NotifyListActivity injectNotifyListActivity(NotifyListActivity instance) {
      NotifyListActivity_MembersInjector.injectViewModel(instance, createNotifyListViewModel());
      return instance;
    }
  }

  /**
   * Builder for the messages screen.
   */
  private final class MessagesSubcomponentBuilder extends MessagesSubcomponent.MessagesSubcomponentBuilder {
    private MessagesModule messagesModule;

    private MessagesActivity messagesActivity;

    @Override
    public MessagesSubcomponent build() {
      if (messagesModule == null) {
        this.messagesModule = new MessagesModule();
      }
      if (messagesActivity == null) {
        throw new IllegalStateException(MessagesActivity.class.getCanonicalName() + " must be set");
      }
      return new MessagesSubcomponentImpl(this);
    }

    @Override
    public void setActivity(MessagesActivity activity) {
      this.messagesActivity = Preconditions.checkNotNull((MessagesActivity) activity);
    }
  }

  private final class MessagesSubcomponentImpl implements MessagesSubcomponent {
    private MessagesModule messagesModule;

    private MessagesSubcomponentImpl(DaggerAppComponent.MessagesSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.MessagesSubcomponentBuilder builder) {
      this.messagesModule = builder.messagesModule;
    }

    /**
     * Made by MessagesViewModelFactory.create from the MessagesModule and the cached DataManager.
     */
    private MessagesViewModel createMessagesViewModel() {
      return MessagesViewModelFactory.create(messagesModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(MessagesActivity activity) {
      injectMessagesActivity(activity);
    }

    /**
     * Injects the view model through MessagesActivityMembersInjector.
     */
    private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
      MessagesActivityMembersInjector.injectViewModel(instance, createMessagesViewModel());
      return instance;
    }
  }

  /**
   * Builder for the pay-and-finish screen; build() defaults a PayAndFinishModule and requires the
   * activity.
   */
  private final class PayAndFinishSubcomponentBuilder extends PayAndFinishSubcomponent.PayAndFinishSubcomponentBuilder {
    private PayAndFinishModule payAndFinishModule;

    private PayAndFinishActivity payAndFinishActivity;

    @Override
    public PayAndFinishSubcomponent build() {
      if (payAndFinishModule == null) {
        this.payAndFinishModule = new PayAndFinishModule();
      }
      if (payAndFinishActivity == null) {
        throw new IllegalStateException(PayAndFinishActivity.class.getCanonicalName() + " must be set");
      }
      return new PayAndFinishSubcomponentImpl(this);
    }

    @Override
    public void setActivity(PayAndFinishActivity activity) {
      this.payAndFinishActivity = Preconditions.checkNotNull((PayAndFinishActivity) activity);
    }
  }

  private final class PayAndFinishSubcomponentImpl implements PayAndFinishSubcomponent {
    private PayAndFinishModule payAndFinishModule;

    private PayAndFinishSubcomponentImpl(DaggerAppComponent.PayAndFinishSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.PayAndFinishSubcomponentBuilder builder) {
      this.payAndFinishModule = builder.payAndFinishModule;
    }

    /**
     * Unlike the other screens, this view model comes from
     * PayAndFinishModule_ProvideViewModelFactory.provideViewModel. Its inputs are still this
     * child's module and the shared DataManager.
     */
    private PayAndFinishViewModel createPayAndFinishViewModel() {
      return PayAndFinishModule_ProvideViewModelFactory.provideViewModel(payAndFinishModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(PayAndFinishActivity activity) {
      injectPayAndFinishActivity(activity);
    }

    /**
     * Sets the view model through PayAndFinishActivity_MembersInjector.
     */
    private PayAndFinishActivity injectPayAndFinishActivity(PayAndFinishActivity instance) {
      PayAndFinishActivity_MembersInjector.injectViewModel(instance, createPayAndFinishViewModel());
      return instance;
    }
  }

  /**
   * Builder for HomeActivity, the last entry put into activityInjectorMap.
   */
  private final class HomeSubcomponentBuilder extends HomeSubcomponent.HomeSubcomponentBuilder {
    private HomeModule homeModule;

    private HomeActivity homeActivity;

    @Override
    public HomeSubcomponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (homeActivity == null) {
        // Throws IllegalStateException naming HomeActivity when setActivity was never called on
        // this builder.
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeSubcomponentImpl(this);
    }

    @Override
    public void setActivity(HomeActivity activity) {
      this.homeActivity = Preconditions.checkNotNull((HomeActivity) activity);
    }
  }

  private final class HomeSubcomponentImpl implements HomeSubcomponent {
    private HomeModule homeModule;

    private HomeSubcomponentImpl(DaggerAppComponent.HomeSubcomponentBuilder builder) {
      initialize(builder);

    }

    private void initialize(final DaggerAppComponent.HomeSubcomponentBuilder builder) {
      this.homeModule = builder.homeModule;
    }

    /**
     * HomeViewModel_Factory.provideHomeViewModel receives the HomeModule and the same DataManager
     * every other screen of this component gets.
     */
    private HomeViewModel createHomeViewModel() {
      return HomeViewModel_Factory.provideHomeViewModel(homeModule, (DataManager) DaggerAppComponent.this.appRepositoryProvider.get());
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Injects only the view model into HomeActivity and returns the given instance.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectViewModel(instance, createHomeViewModel());
      return instance;
    }
  }
}
