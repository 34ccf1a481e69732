/*
 * Maps Android data-binding layouts to this app's generated binding classes. A static
 * SparseIntArray turns each layout resource id into a local id from 1 to 28. getDataBinder
 * switches on that local id, checks the root view's tag against the layout's tag string and
 * constructs the matching binding. getLayoutId does the reverse lookup, from tag string to
 * resource id, through a separate HashMap. Both tables list the same 28 layouts, so a new layout
 * needs an entry in the SparseIntArray, a switch case and a HashMap key together.
 */
package com.brarano.driver;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brarano.driver.binding.AboutBindingImpl;
import com.brarano.driver.binding.AccountBankBindingImpl;
import com.brarano.driver.binding.ChargeBalanceBindingImpl;
import com.brarano.driver.binding.DetailNewsItemBinding;
import com.brarano.driver.binding.DetailRideBindingImpl;
import com.brarano.driver.binding.DriverInRoutBindingImpl;
import com.brarano.driver.binding.ForgetPasswordBindingImpl;
import com.brarano.driver.binding.HeatMapBindingImpl;
import com.brarano.driver.binding.HomeBinding;
import com.brarano.driver.binding.InvoiceActivityBindingImpl;
import com.brarano.driver.binding.ListNewsBindingImpl;
import com.brarano.driver.binding.ListReserveBindingImpl;
import com.brarano.driver.binding.LoginBindingImpl;
import com.brarano.driver.binding.MessagesBindingImpl;
import com.brarano.driver.binding.NewPasswordBindingImpl;
import com.brarano.driver.binding.NotifyItemBindingImpl;
import com.brarano.driver.binding.NotifyListBindingImpl;
import com.brarano.driver.binding.PassengerOnBoardBinding;
import com.brarano.driver.binding.PayAndFinishBindingImpl;
import com.brarano.driver.binding.ReadyForPickupBindingImpl;
import com.brarano.driver.binding.RegisterBindingImpl;
import com.brarano.driver.binding.RideRequestBinding;
import com.brarano.driver.binding.SendToMessageSupportBindingImpl;
import com.brarano.driver.binding.SettingBindingImpl;
import com.brarano.driver.binding.SplashBindingImpl;
import com.brarano.driver.binding.SupportBindingImpl;
import com.brarano.driver.binding.SupportChildBindingImpl;
import com.brarano.driver.binding.UrlNotificationBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id and valued by the case number used in getDataBinder's switch;
   * SparseIntArray.get returns 0 for an absent key, which getDataBinder reads as an unknown
   * layout.
   */
  private static final SparseIntArray layoutIds;

  static {
    // Capacity 28 matches the entries put below; the first put goes through the local variable and
    // the rest through the field, and both refer to the same array.
    android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray(28);
    layoutIds = sparseIntArray;
    sparseIntArray.put(com.brarano.driver.R.layout.activity_account_bank, 1);
    layoutIds.put(R.layout.activity_detail_news, 2);
    layoutIds.put(R.layout.activity_detail_ride, 3);
    layoutIds.put(R.layout.activity_driver_inrout, 4);
    layoutIds.put(R.layout.activity_forget_password, 5);
    layoutIds.put(R.layout.activity_heat_map, 6);
    layoutIds.put(R.layout.activity_home, 7);
    layoutIds.put(R.layout.activity_invoice, 8);
    layoutIds.put(R.layout.activity_list_news, 9);
    layoutIds.put(R.layout.activity_list_reserve, 10);
    layoutIds.put(R.layout.activity_login, 11);
    layoutIds.put(R.layout.activity_messages, 12);
    layoutIds.put(R.layout.activity_new_password, 13);
    layoutIds.put(R.layout.activity_notify_list, 14);
    layoutIds.put(R.layout.activity_passenger_on_board, 15);
    layoutIds.put(R.layout.activity_payandfinish, 16);
    layoutIds.put(R.layout.activity_payment, 17);
    layoutIds.put(R.layout.activity_ready_for_pickup_new_design, 18);
    layoutIds.put(R.layout.activity_register, 19);
    layoutIds.put(R.layout.activity_ride_request, 20);
    layoutIds.put(R.layout.activity_send_to_message_support, 21);
    layoutIds.put(R.layout.activity_setting, 22);
    layoutIds.put(R.layout.activity_splash, 23);
    layoutIds.put(R.layout.activity_support, 24);
    layoutIds.put(R.layout.activity_support_child, 25);
    layoutIds.put(R.layout.fragment_about, 26);
    layoutIds.put(R.layout.item_info_notifications_view, 27);
    layoutIds.put(R.layout.item_url_notification_view, 28);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized 1 for its single entry, the mapper from the
    // com.android.databinding.library.baseAdapters package.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: an R.layout id that the static block never put yields 0, skips the whole branch and
    // reaches return null, so a foreign layout gets null rather than an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Every known layout needs a tagged root: a null tag throws this RuntimeException before the
      // switch, while a non-null but different tag falls to its case's IllegalArgumentException,
      // whose message includes the received tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a literal "layout/<layout name>_0" string; these same
      // strings are the keys of InnerLayoutIdLookup.sKeys, so changing one without the other makes
      // getDataBinder and getLayoutId disagree.
      switch(localizedLayoutId) {
        case  1:
          if("layout/activity_account_bank_0".equals(tag)) {
            return new AccountBankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_bank is invalid. Received: " + tag);
        case  2:
          // activity_detail_news binds to DetailNewsItemBinding, a class with no Impl suffix.
          if("layout/activity_detail_news_0".equals(tag)) {
            return new DetailNewsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_news is invalid. Received: " + tag);
        case  3:
          if("layout/activity_detail_ride_0".equals(tag)) {
            return new DetailRideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_ride is invalid. Received: " + tag);
        case  4:
          if("layout/activity_driver_inrout_0".equals(tag)) {
            return new DriverInRoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_inrout is invalid. Received: " + tag);
        case  5:
          if("layout/activity_forget_password_0".equals(tag)) {
            return new ForgetPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        case  6:
          // activity_heat_map binds to HeatMapBindingImpl.
          if("layout/activity_heat_map_0".equals(tag)) {
            return new HeatMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_heat_map is invalid. Received: " + tag);
        case  7:
          // activity_home binds to HomeBinding, a class with no Impl suffix.
          if("layout/activity_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        case  8:
          if("layout/activity_invoice_0".equals(tag)) {
            return new InvoiceActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        case  9:
          if("layout/activity_list_news_0".equals(tag)) {
            return new ListNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_news is invalid. Received: " + tag);
        case  10:
          if("layout/activity_list_reserve_0".equals(tag)) {
            return new ListReserveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_reserve is invalid. Received: " + tag);
        case  11:
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        case  12:
          if("layout/activity_messages_0".equals(tag)) {
            return new MessagesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
        case  13:
          if("layout/activity_new_password_0".equals(tag)) {
            return new NewPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
        case  14:
          if("layout/activity_notify_list_0".equals(tag)) {
            return new NotifyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_list is invalid. Received: " + tag);
        case  15:
          // activity_passenger_on_board binds to PassengerOnBoardBinding, a class with no Impl
          // suffix.
          if("layout/activity_passenger_on_board_0".equals(tag)) {
            return new PassengerOnBoardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_passenger_on_board is invalid. Received: " + tag);
        case  16:
          if("layout/activity_payandfinish_0".equals(tag)) {
            return new PayAndFinishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payandfinish is invalid. Received: " + tag);
        case  17:
          // activity_payment binds to ChargeBalanceBindingImpl, not a class named after the layout.
          if("layout/activity_payment_0".equals(tag)) {
            return new ChargeBalanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        case  18:
          // The tag keeps the full _new_design layout name, but the binding class is
          // ReadyForPickupBindingImpl.
          if("layout/activity_ready_for_pickup_new_design_0".equals(tag)) {
            return new ReadyForPickupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ready_for_pickup_new_design is invalid. Received: " + tag);
        case  19:
          // activity_register binds to RegisterBindingImpl.
          if("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        case  20:
          // activity_ride_request binds to RideRequestBinding, a class with no Impl suffix.
          if("layout/activity_ride_request_0".equals(tag)) {
            return new RideRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ride_request is invalid. Received: " + tag);
        case  21:
          if("layout/activity_send_to_message_support_0".equals(tag)) {
            return new SendToMessageSupportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_to_message_support is invalid. Received: " + tag);
        case  22:
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        case  23:
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        case  24:
          if("layout/activity_support_0".equals(tag)) {
            return new SupportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        case  25:
          if("layout/activity_support_child_0".equals(tag)) {
            return new SupportChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_support_child is invalid. Received: " + tag);
        case  26:
          // fragment_about is the only fragment layout in this table; the rest are activity_ or
          // item_ layouts.
          if("layout/fragment_about_0".equals(tag)) {
            return new AboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        case  27:
          // item_info_notifications_view binds to NotifyItemBindingImpl, whose name does not
          // follow the layout name.
          if("layout/item_info_notifications_view_0".equals(tag)) {
            return new NotifyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_info_notifications_view is invalid. Received: " + tag);
        case  28:
          // item_url_notification_view binds to UrlNotificationBinding, a class with no Impl
          // suffix.
          if("layout/item_url_notification_view_0".equals(tag)) {
            return new UrlNotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_url_notification_view is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is absent from layoutIds, because each of the 28 cases either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below is always an element that
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this overload only checks that the first view is tagged; it constructs no
    // binding and returns null for every layout, including the 28 that the single-view overload
    // handles.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers see 0 as "no layout" in
    // both cases.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag triggers InnerLayoutIdLookup's static initializer.
    // Example: "layout/activity_login_0" returns R.layout.activity_login, while
    // "layout/activity_login_1" is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * BR ids: 0 is _all and 1 is viewModel, the one variable that every binding's setVariable takes.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id, such as 2, gives null.
    return localId == 0 ? "_all" : localId == 1 ? "viewModel" : null;
  }

  /**
   * Nested holder class: Java runs its static block on first access to sKeys, not when
   * DataBinderMapperImpl loads, so callers that only use getDataBinder never build the tag map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings that getDataBinder's switch checks, and values are R.layout ids,
     * the keys of layoutIds, so a tag resolved by getLayoutId leads back to the same binding class
     * in getDataBinder.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_account_bank_0", R.layout.activity_account_bank);
      sKeys.put("layout/activity_detail_news_0", R.layout.activity_detail_news);
      sKeys.put("layout/activity_detail_ride_0", R.layout.activity_detail_ride);
      sKeys.put("layout/activity_driver_inrout_0", R.layout.activity_driver_inrout);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_heat_map_0", R.layout.activity_heat_map);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invoice_0", R.layout.activity_invoice);
      sKeys.put("layout/activity_list_news_0", R.layout.activity_list_news);
      sKeys.put("layout/activity_list_reserve_0", R.layout.activity_list_reserve);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_messages_0", R.layout.activity_messages);
      sKeys.put("layout/activity_new_password_0", R.layout.activity_new_password);
      sKeys.put("layout/activity_notify_list_0", R.layout.activity_notify_list);
      sKeys.put("layout/activity_passenger_on_board_0", R.layout.activity_passenger_on_board);
      sKeys.put("layout/activity_payandfinish_0", R.layout.activity_payandfinish);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_ready_for_pickup_new_design_0", R.layout.activity_ready_for_pickup_new_design);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_ride_request_0", R.layout.activity_ride_request);
      sKeys.put("layout/activity_send_to_message_support_0", R.layout.activity_send_to_message_support);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_support_0", R.layout.activity_support);
      sKeys.put("layout/activity_support_child_0", R.layout.activity_support_child);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/item_info_notifications_view_0", R.layout.item_info_notifications_view);
      sKeys.put("layout/item_url_notification_view_0", R.layout.item_url_notification_view);
    }
  }
}
