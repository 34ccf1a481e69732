/*
 * Holds the home layout's views as public final fields, so code using the binding reaches them
 * without lookups. It also keeps a protected HomeViewModel slot for a subclass to fill.
 * HomeBinding, the subclass in this document, finds the views with mapBindings and casts each one
 * to its type. It passes them into this constructor, which stores each in the same-named field;
 * the DrawerLayout it passes is the layout root.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Abstract because the binding steps (executeBindings, setVariable and the dirty tracking) are
 * left to the subclass; this class only keeps the views.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {
    public final android.widget.LinearLayout accountLayout;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.TextView homeText;
    public final android.widget.TextView homeTitleText;
    public final android.widget.ImageView accountIcon;
    public final android.widget.ImageView homeIcon;
    public final android.widget.ImageView paymentIcon;
    public final android.widget.ImageView ridesIcon;
    public final android.widget.ImageView scoreIcon;
    public final android.widget.TextView incomeText;
    public final android.widget.LinearLayout menuButton;
    public final android.widget.LinearLayout homeLayout;
    public final android.support.design.widget.NavigationView navigationView;
    public final android.support.v4.view.ViewPager viewPager;
    public final android.widget.LinearLayout paymentsLayout;
    public final android.widget.TextView profileText;
    public final android.widget.ImageView reserveIcon;
    /**
     * Typed with a view class from another package, so the view at this slot must be that exact
     * class or the subclass's cast fails at construction.
     */
    public final ir.briletia.kenar_menu.KenarMenu reserveSideMenu;
    public final android.widget.TextView rideText;
    public final android.widget.LinearLayout ridesLayout;
    public final android.widget.LinearLayout scoreLayout;
    public final android.widget.TextView scoreText;
    public final android.widget.ImageView shadowImage;
    public final android.widget.ImageView toggleMenuIcon;
    /**
     * Not final, unlike the views: HomeBinding.setViewModel replaces it at any time, and it is
     * null until then.
     */
    protected com.brarano.driver.ui.home.HomeViewModel viewModel;

    /**
     * Arguments are positional and many share a type, so a subclass that swaps two TextViews or
     * two LinearLayouts still compiles but leaves each field pointing at the wrong view.
     */
    protected BaseHomeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout accountLayout
        , android.support.v4.widget.DrawerLayout drawerLayout
        , android.widget.TextView homeText
        , android.widget.TextView homeTitleText
        , android.widget.ImageView accountIcon
        , android.widget.ImageView homeIcon
        , android.widget.ImageView paymentIcon
        , android.widget.ImageView ridesIcon
        , android.widget.ImageView scoreIcon
        , android.widget.TextView incomeText
        , android.widget.LinearLayout menuButton
        , android.widget.LinearLayout homeLayout
        , android.support.design.widget.NavigationView navigationView
        , android.support.v4.view.ViewPager viewPager
        , android.widget.LinearLayout paymentsLayout
        , android.widget.TextView profileText
        , android.widget.ImageView reserveIcon
        , ir.briletia.kenar_menu.KenarMenu reserveSideMenu
        , android.widget.TextView rideText
        , android.widget.LinearLayout ridesLayout
        , android.widget.LinearLayout scoreLayout
        , android.widget.TextView scoreText
        , android.widget.ImageView shadowImage
        , android.widget.ImageView toggleMenuIcon
    ) {
        // Passes the local field count straight on; HomeBinding gives 0 because it registers no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.drawerLayout = drawerLayout;
        this.homeText = homeText;
        this.homeTitleText = homeTitleText;
        this.accountIcon = accountIcon;
        this.homeIcon = homeIcon;
        this.paymentIcon = paymentIcon;
        this.ridesIcon = ridesIcon;
        this.scoreIcon = scoreIcon;
        this.incomeText = incomeText;
        this.menuButton = menuButton;
        this.homeLayout = homeLayout;
        this.navigationView = navigationView;
        this.viewPager = viewPager;
        this.paymentsLayout = paymentsLayout;
        this.profileText = profileText;
        this.reserveIcon = reserveIcon;
        this.reserveSideMenu = reserveSideMenu;
        this.rideText = rideText;
        this.ridesLayout = ridesLayout;
        this.scoreLayout = scoreLayout;
        this.scoreText = scoreText;
        this.shadowImage = shadowImage;
        this.toggleMenuIcon = toggleMenuIcon;
    }
}
