/*
 * Holds twenty-eight view references that a subclass supplies through a single constructor. The
 * fields are final and cannot be replaced afterwards. The local field count passed to
 * ViewDataBinding is the number of observable slots the subclass will register.
 */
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
    /**
     * This class has no setter and never assigns it, so it stays null until a subclass sets it.
     */
    protected RegisterViewModel mViewModel;
    /**
     * Fields are declared in the same order as the constructor parameters, from mBirthDayLabel to
     * mCityLayout, so a new view belongs at the same position in both lists.
     */
    public final TextView mBirthDayLabel;
    public final RelativeLayout mBrandLayout;
    public final TextView mBrandNameText;
    public final TextView mBrandLabel;
    public final Button mSubmitButton;
    public final TextView mCityLabel;
    public final TextView mCompanyNameText;
    public final TextView mCompanyLabel;
    public final RelativeLayout mCompanyLayout;
    public final DatePicker mDatePicker;
    public final EditText mFamilyInput;
    public final TextView mFamilyLabel;
    public final EditText mIntroducerInput;
    public final TextView mIntroducerLabel;
    public final TextView mLoginLink;
    public final EditText mNameInput;
    public final LinearLayout mNameFamilyLayout;
    public final TextView mNameLabel;
    public final EditText mPasswordInput;
    public final TextView mPasswordLabel;
    public final EditText mPlaqueInput;
    public final TextView mPlaqueLabel;
    public final TextView mCityNameText;
    public final ImageView mPasswordToggle;
    public final EditText mTelNumberInput;
    public final TextView mTelNumberLabel;
    public final TextView mTitleText;
    public final RelativeLayout mCityLayout;

    /**
     * Fifteen parameters are TextView and six are EditText. The compiler cannot catch two of them
     * passed in swapped order; only their positions decide which field each view lands in.
     */
    protected RegisterBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView mBirthDayLabel, RelativeLayout mBrandLayout, TextView mBrandNameText
        , TextView mBrandLabel, Button mSubmitButton, TextView mCityLabel
        , TextView mCompanyNameText, TextView mCompanyLabel, RelativeLayout mCompanyLayout
        , DatePicker mDatePicker, EditText mFamilyInput, TextView mFamilyLabel
        , EditText mIntroducerInput, TextView mIntroducerLabel, TextView mLoginLink
        , EditText mNameInput, LinearLayout mNameFamilyLayout, TextView mNameLabel
        , EditText mPasswordInput, TextView mPasswordLabel, EditText mPlaqueInput
        , TextView mPlaqueLabel, TextView mCityNameText, ImageView mPasswordToggle
        , EditText mTelNumberInput, TextView mTelNumberLabel, TextView mTitleText
        , RelativeLayout mCityLayout) {
        // Java runs the superclass constructor first, so every field here is still null while
        // ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.mBirthDayLabel = mBirthDayLabel;
        this.mBrandLayout = mBrandLayout;
        this.mBrandNameText = mBrandNameText;
        this.mBrandLabel = mBrandLabel;
        this.mSubmitButton = mSubmitButton;
        this.mCityLabel = mCityLabel;
        this.mCompanyNameText = mCompanyNameText;
        this.mCompanyLabel = mCompanyLabel;
        this.mCompanyLayout = mCompanyLayout;
        this.mDatePicker = mDatePicker;
        this.mFamilyInput = mFamilyInput;
        this.mFamilyLabel = mFamilyLabel;
        this.mIntroducerInput = mIntroducerInput;
        this.mIntroducerLabel = mIntroducerLabel;
        this.mLoginLink = mLoginLink;
        this.mNameInput = mNameInput;
        this.mNameFamilyLayout = mNameFamilyLayout;
        this.mNameLabel = mNameLabel;
        this.mPasswordInput = mPasswordInput;
        this.mPasswordLabel = mPasswordLabel;
        this.mPlaqueInput = mPlaqueInput;
        this.mPlaqueLabel = mPlaqueLabel;
        this.mCityNameText = mCityNameText;
        this.mPasswordToggle = mPasswordToggle;
        this.mTelNumberInput = mTelNumberInput;
        this.mTelNumberLabel = mTelNumberLabel;
        this.mTitleText = mTitleText;
        this.mCityLayout = mCityLayout;
    }

}
