/*
 * Runs the driver's home screen: a three-page ViewPager (home, rides, profile), matching tab
 * views, and a navigation drawer. onCreate wires the tab clicks and a page listener that dims the
 * selected tab and records currentPage. It then builds the pager and fills the drawer through
 * setupNavigation. Opening the drawer can ask the view model for the balance, which comes back
 * through showBalance. homeFragment holds the page-0 fragment so location updates and going
 * offline reach it, and currentPage drives the back button.
 */
package com.brarano.driver.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarano.driver.R;
import com.brarano.driver.binding.BaseHomeBinding;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.reserve.ReserveManager;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.home.fragment.OfflineHomeFragment;
import com.brarano.driver.ui.home.fragment.OnlineMapFragment;
import com.brarano.driver.ui.home.fragment.ProfileFragment;
import com.brarano.driver.ui.home.fragment.RideListFragment;
import com.brarano.driver.ui.messages.MessagesActivity;
import com.brarano.driver.ui.setting.SettingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity<BaseHomeBinding, HomeViewModel> implements HomeView {
    BaseHomeBinding binding;
    private ViewPager pager;
    private HomeFragmentAdapter pagerAdapter;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    /**
     * Always the page-0 fragment, replaced whenever setupPager builds a new adapter.
     */
    private com.brarano.driver.ui.home.fragment.HomeView homeFragment;
    @Inject
    HomeViewModel viewModel;
    /**
     * Entry i must match pager page i (home, rides, account), in the order onCreate adds them.
     */
    private ArrayList<View> tabViews = new ArrayList<>();
    /**
     * Changed only by the page listener and read by goBack.
     */
    private int currentPage = 0;
    /**
     * Passed to startActivityForResult for settings and compared again in onActivityResult.
     */
    private int requestCode = 290;


    /**
     * Sends the device token and driver id. An exception while building or sending shows the
     * data-incorrect alert.
     */
    private void requestBalance() {
        try {
            HashMap<String,String> data = new HashMap();
            data.put("vDeviceToken", getViewModel().getDataManager().getDeviceToken());
            data.put("iDriverId", this.getViewModel().getDataManager().getDriverId());
            getViewModel().requestBalance(api, this, data);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, this.getResources().getString(R.string.text_attention), this.getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }


    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // setFlags replaces any flags already on the intent with this single combined value.
        intent.setFlags(335544320);
        return intent;
    }


    private void selectPage(int index) {
        this.pager.setCurrentItem(index);
    }

    private void selectFirstPage() {
        this.selectPage(0);
    }

    private void selectFirstPageNow() {
        this.selectPage(0);
    }


    /**
     * The payments and score buttons only show the not-usable toast.
     */
    private void onPaymentsClicked(View view) {
        this.showNotUsableMessage();
    }

    private void onScoreClicked(View v) {
        this.showNotUsableMessage();
    }

    private void onTabClicked(int index, View v) {
        this.selectPage(index);
    }

    private boolean onNavigationItemSelected(MenuItem menuItem) {
        this.drawerLayout.closeDrawer(5);
        int id = menuItem.getItemId();
        if (id == R.id.increaseCredit) {
            this.showNotUsableMessage();
        } else if (id == R.id.transactionlist) {
            this.showNotUsableMessage();
        } else if (id == R.id.rides) {
            // Page 1 is the ride list, the second fragment added in setupPager.
            this.selectPage(1);
        } else if (id == R.id.notification) {
            Intent intent = new Intent(BaseActivity.getCurrentActivity(), MessagesActivity.class);
            this.startActivity(intent);
        } else if (id == R.id.call_center) {
            this.showNotUsableMessage();
        } else if (id == R.id.settings) {
            Intent intent = new Intent(BaseActivity.getCurrentActivity(), SettingActivity.class);
            // Started for result so that onActivityResult can restart this screen when settings
            // reports back.
            this.startActivityForResult(intent, this.requestCode);
        } else if (id == R.id.navigation_getLatestVersion) {
            try {
                this.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + this.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // No store app installed: open the store page in a browser
                this.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        } else if (id == R.id.bank_info) {
            this.showNotUsableMessage();
        }
        // Returning true for every item, handled or not, marks the tapped item as selected.
        return true;
    }

    private void toggleDrawer(View v) {
        // The same value is used to test, close and open, so all three act on the same drawer.
        if (this.drawerLayout.isDrawerOpen(8388611)) {
            this.drawerLayout.closeDrawer(8388611);
        } else {
            this.drawerLayout.openDrawer(8388611);
        }
    }


    private void setupNavigation() {
        this.navigationView = (NavigationView)this.findViewById(R.id.nv);
        this.drawerLayout = (DrawerLayout)this.findViewById(R.id.dl);
        this.navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        View headerView = this.navigationView.getHeaderView(0);
        ((TextView)headerView.findViewById(R.id.code_driver)).setText(this.getViewModel().getDataManager().getDriverId());
        TextView nameUser = (TextView)headerView.findViewById(R.id.nameUser);
        // This label is a placeholder, overwritten further down with the first and last name.
        nameUser.setText(this.getResources().getString(R.string.name));
        ((TextView)headerView.findViewById(R.id.txt_code_driver)).setText(this.getResources().getString(R.string.code_driver) + " :");
        try {
            // A missing package is only logged and leaves the version text unchanged.
            PackageInfo pi = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            TextView nameText = (TextView)headerView.findViewById(R.id.version);
            nameText.setText(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        nameUser.setText((this.getViewModel().getDataManager().getFirstName() + " " + this.getViewModel().getDataManager().getLastName()).toString());
        CircleImageView driverImage = (CircleImageView)headerView.findViewById(R.id.image);
        // Glide loads the profile picture into the round image and caches both the original and
        // transformed data on disk.
        com.bumptech.glide.Glide.with(this)
                .load(this.getViewModel().getDataManager().getProfilePicture())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(driverImage);
        Menu menu = this.navigationView.getMenu();

        // Each known item's title is rewritten from string resources, while items with other ids
        // keep their titles.
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            switch (item.getItemId()) {
                case R.id.bank_info:
                    item.setTitle(this.getResources().getString(R.string.set_info_bank));
                    break;
                case R.id.call_center:
                    item.setTitle(this.getResources().getString(R.string.support));
                    break;
                case R.id.increaseCredit:
                    item.setTitle(this.getResources().getString(R.string.increase_cedit));
                    break;
                case R.id.navigation_getLatestVersion:
                    item.setTitle(this.getResources().getString(R.string.navigation_getLatestVersion));
                    break;
                case R.id.notification:
                    item.setTitle(this.getResources().getString(R.string.navigation_messages));
                    break;
                case R.id.rides:
                    item.setTitle(this.getResources().getString(R.string.rides));
                    break;
                case R.id.settings:
                    item.setTitle(this.getResources().getString(R.string.setting));
                    break;
                case R.id.transactionlist:
                    item.setTitle(this.getResources().getString(R.string.transactions));
            }
        }

        // Exactly one set is hidden: the bank entry when isIraq.get() is true, otherwise the credit
        // and transaction entries.
        if (this.getViewModel().isIraq.get()) {
            menu.findItem(R.id.bank_info).setVisible(false);
        } else {
            menu.findItem(R.id.increaseCredit).setVisible(false);
            menu.findItem(R.id.transactionlist).setVisible(false);
        }

        // Balance is fetched from this callback only under the same isIraq.get() condition that
        // keeps the credit entry visible.
        this.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View v) {
                if (HomeActivity.this.getViewModel().isIraq.get()) {
                    HomeActivity.this.requestBalance();
                }
            }
        });
        this.findViewById(R.id.toggleMainMenu).setOnClickListener((v) -> {
            this.toggleDrawer(v);
        });
    }


    private void setupPager(ViewPager viewPager) {
        this.pagerAdapter = new HomeFragmentAdapter(this.getSupportFragmentManager());
        // Only the text false, in any letter case, selects the offline fragment, and every other
        // value selects the online map.
        if (this.getViewModel().getDataManager().getGoOnline().equalsIgnoreCase("false")) {
            this.pagerAdapter.addFragment(new OfflineHomeFragment());
        } else {
            this.pagerAdapter.addFragment(new OnlineMapFragment());
        }

        this.pagerAdapter.addFragment(new RideListFragment());
        this.pagerAdapter.addFragment(new ProfileFragment());
        // The page-0 fragment must implement fragment.HomeView, or this cast throws.
        this.homeFragment = (com.brarano.driver.ui.home.fragment.HomeView)this.pagerAdapter.getItem(0);
        viewPager.setAdapter(this.pagerAdapter);

        // With three pages, a limit of 5 keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(5);
    }

    private void showNotUsableMessage() {
        Toast.makeText(this, this.getString(R.string.not_useable_message), Toast.LENGTH_SHORT).show();
    }

    public void refreshHomeFragment() {
        // Needs setupPager to have run, since homeFragment is set there.
        this.homeFragment.goOffline();
    }

    @Override
    public HomeViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Builds a fresh adapter and fragments, shows page 1, then posts a return to page 0 after 250
     * ms on this thread's looper.
     */
    public void openRidesPage() {
        this.setupPager(this.pager);
        this.selectPage(1);
        (new Handler()).postDelayed(() -> {
            this.selectFirstPage();
        }, 250L);
    }

    /**
     * Works like openRidesPage but shows page 2 before the delayed return to page 0.
     */
    public void openAccountPage() {
        this.setupPager(this.pager);
        this.selectPage(2);
        (new Handler()).postDelayed(() -> {
            this.selectFirstPageNow();
        }, 250L);
    }

    /**
     * The amount is formatted with the region from region.get().
     */
    @Override
    public void showBalance(String amount) {
        // Produces the driver-credit label, a colon and the formatted amount in the drawer header.
        View headerView = this.binding.navigationView.getHeaderView(0);
        ((TextView)headerView.findViewById(R.id.driver_header_balance)).setText(this.getString(R.string.driverCredit) + " : " + CurrencyFormatter.format(amount, this.getResources(), this.getViewModel().region.get()));
    }

    public void goBack() {
        // Back on page 0 closes the screen, and from any other page it returns to page 0. For
        // example, on page 2 one back shows page 0 and a second back finishes.
        if (this.currentPage == 0) {
            this.finish();
        } else {
            this.pager.setCurrentItem(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts only for the settings request, and only when its result code is -1.
        if (requestCode == this.requestCode && resultCode == -1) {
            this.restartActivity(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.currentPage >= 0) {
            this.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = this.getBinding();
        this.getViewModel().setNavigator(this);
        this.getViewModel().setActivity(this);
        // The order of these three adds fixes which tab index maps to which page.
        this.tabViews.add(this.findViewById(R.id.myhome));
        this.findViewById(R.id.payments).setOnClickListener((v) -> {
            this.onPaymentsClicked(v);
        });
        this.findViewById(R.id.score).setOnClickListener((v) -> {
            this.onScoreClicked(v);
        });
        this.tabViews.add(this.findViewById(R.id.rides));
        this.tabViews.add(this.findViewById(R.id.account));

        for (int i = 0; i < this.tabViews.size(); ++i) {
            // A copy is needed because the lambda may capture only an effectively final local.
            int finalI = i;
            this.tabViews.get(i).setOnClickListener((v) -> {
                this.onTabClicked(finalI, v);
            });
        }

        this.pager = (ViewPager) this.findViewById(R.id.pager);
        this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Restores the previous tab's alpha and dims the selected one
            private void updateTabAlpha(int position) {
                // For example, moving from page 0 to page 2 resets tab 0 to full opacity, dims tab
                // 2 to 0.7 and stores 2 in currentPage.
                HomeActivity.this.tabViews.get(HomeActivity.this.currentPage).setAlpha(1.0F);
                HomeActivity.this.tabViews.get(position).setAlpha(0.7F);
                HomeActivity.this.currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
                this.updateTabAlpha(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The pager is built before the drawer, and homeFragment is set here.
        this.setupPager(this.pager);
        this.setupNavigation();
        // Calling onNewIntent runs setupNavigation a second time, now for the launching intent.
        this.onNewIntent(this.getIntent());
        this.selectPage(0);
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        // Each update reaches the page-0 fragment after the base class has handled it.
        this.homeFragment.onLocationChanged(location);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The drawer header and menu are rebuilt for each new intent.
        this.setupNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReserveManager.getOrCreate(this);
        // If the network location provider is off, the location-settings prompt is shown on every
        // resume.
        if (!DialogUtils.isNetworkProviderEnabled(this)) {
            this.showLocationSettingsOnUi();
        }

    }
}
