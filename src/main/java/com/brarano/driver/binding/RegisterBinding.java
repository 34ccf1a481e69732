package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.register.RegisterViewModel;

/**
 * Base for the registration screen. It exposes public final references to the screen's labels,
 * input fields, date picker and password toggle, plus a protected view model slot for subclasses.
 */
public abstract class RegisterBinding extends ViewDataBinding {
    protected RegisterViewModel mViewModel;
    public final TextView mLabelOne;
    public final RelativeLayout mBrandLayout;
    public final TextView mLabelTwo;
    public final TextView mLabelThree;
    public final Button mSubmitButton;
    public final TextView mLabelFour;
    public final TextView mLabelFive;
    public final TextView mLabelSix;
    public final RelativeLayout mCompanyLayout;
    public final DatePicker mDatePicker;
    public final EditText mFieldOne;
    public final TextView mLabelSeven;
    public final EditText mFieldTwo;
    public final TextView mLabelEight;
    public final TextView mLoginLink;
    public final EditText mFieldThree;
    public final LinearLayout mFieldContainer;
    public final TextView mLabelTen;
    public final EditText mFieldFour;
    public final TextView mLabelEleven;
    public final EditText mFieldFive;
    public final TextView mLabelTwelve;
    public final TextView mCityNameText;
    public final ImageView mPasswordToggle;
    public final EditText mFieldSix;
    public final TextView mLabelFourteen;
    public final TextView mLabelFifteen;
    public final RelativeLayout mCityLayout;

    /**
     * Each view arrives from a subclass constructor and is stored once. The fields are final, so
     * the set of views cannot change after construction. Many parameters share a type, so a
     * reordered call still compiles but stores views under the wrong names.
     */
    protected RegisterBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView mLabelOne, RelativeLayout mBrandLayout, TextView mLabelTwo
        , TextView mLabelThree, Button mSubmitButton, TextView mLabelFour
        , TextView mLabelFive, TextView mLabelSix, RelativeLayout mCompanyLayout
        , DatePicker mDatePicker, EditText mFieldOne, TextView mLabelSeven
        , EditText mFieldTwo, TextView mLabelEight, TextView mLoginLink
        , EditText mFieldThree, LinearLayout mFieldContainer, TextView mLabelTen
        , EditText mFieldFour, TextView mLabelEleven, EditText mFieldFive
        , TextView mLabelTwelve, TextView mCityNameText, ImageView mPasswordToggle
        , EditText mFieldSix, TextView mLabelFourteen, TextView mLabelFifteen
        , RelativeLayout mCityLayout) {
        // _localFieldCount sizes the observer slots in ViewDataBinding. A subclass must not
        // register a slot index at or above it.
        super(_bindingComponent, _root, _localFieldCount);
        this.mLabelOne = mLabelOne;
        this.mBrandLayout = mBrandLayout;
        this.mLabelTwo = mLabelTwo;
        this.mLabelThree = mLabelThree;
        this.mSubmitButton = mSubmitButton;
        this.mLabelFour = mLabelFour;
        this.mLabelFive = mLabelFive;
        this.mLabelSix = mLabelSix;
        this.mCompanyLayout = mCompanyLayout;
        this.mDatePicker = mDatePicker;
        this.mFieldOne = mFieldOne;
        this.mLabelSeven = mLabelSeven;
        this.mFieldTwo = mFieldTwo;
        this.mLabelEight = mLabelEight;
        this.mLoginLink = mLoginLink;
        this.mFieldThree = mFieldThree;
        this.mFieldContainer = mFieldContainer;
        this.mLabelTen = mLabelTen;
        this.mFieldFour = mFieldFour;
        this.mLabelEleven = mLabelEleven;
        this.mFieldFive = mFieldFive;
        this.mLabelTwelve = mLabelTwelve;
        this.mCityNameText = mCityNameText;
        this.mPasswordToggle = mPasswordToggle;
        this.mFieldSix = mFieldSix;
        this.mLabelFourteen = mLabelFourteen;
        this.mLabelFifteen = mLabelFifteen;
        this.mCityLayout = mCityLayout;
    }

}
