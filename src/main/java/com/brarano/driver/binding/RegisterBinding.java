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
 * input fields, date picker and photo image, plus a protected view model slot for subclasses.
 */
public abstract class RegisterBinding extends ViewDataBinding {
    protected RegisterViewModel mViewModel;
    public final TextView mLabelOne;
    public final RelativeLayout mSectionLayout;
    public final TextView mLabelTwo;
    public final TextView mLabelThree;
    public final Button mSubmitButton;
    public final TextView mLabelFour;
    public final TextView mLabelFive;
    public final TextView mLabelSix;
    public final RelativeLayout mDateLayout;
    public final DatePicker mDatePicker;
    public final EditText mFieldOne;
    public final TextView mLabelSeven;
    public final EditText mFieldTwo;
    public final TextView mLabelEight;
    public final TextView mLabelNine;
    public final EditText mFieldThree;
    public final LinearLayout mFieldContainer;
    public final TextView mLabelTen;
    public final EditText mFieldFour;
    public final TextView mLabelEleven;
    public final EditText mFieldFive;
    public final TextView mLabelTwelve;
    public final TextView mLabelThirteen;
    public final ImageView mPhotoImage;
    public final EditText mFieldSix;
    public final TextView mLabelFourteen;
    public final TextView mLabelFifteen;
    public final RelativeLayout mTopLayout;

    /**
     * Each view arrives from a subclass constructor and is stored once. The fields are final, so
     * the set of views cannot change after construction. Many parameters share a type, so a
     * reordered call still compiles but stores views under the wrong names.
     */
    protected RegisterBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView mLabelOne, RelativeLayout mSectionLayout, TextView mLabelTwo
        , TextView mLabelThree, Button mSubmitButton, TextView mLabelFour
        , TextView mLabelFive, TextView mLabelSix, RelativeLayout mDateLayout
        , DatePicker mDatePicker, EditText mFieldOne, TextView mLabelSeven
        , EditText mFieldTwo, TextView mLabelEight, TextView mLabelNine
        , EditText mFieldThree, LinearLayout mFieldContainer, TextView mLabelTen
        , EditText mFieldFour, TextView mLabelEleven, EditText mFieldFive
        , TextView mLabelTwelve, TextView mLabelThirteen, ImageView mPhotoImage
        , EditText mFieldSix, TextView mLabelFourteen, TextView mLabelFifteen
        , RelativeLayout mTopLayout) {
        // _localFieldCount sizes the observer slots in ViewDataBinding. A subclass must not
        // register a slot index at or above it.
        super(_bindingComponent, _root, _localFieldCount);
        this.mLabelOne = mLabelOne;
        this.mSectionLayout = mSectionLayout;
        this.mLabelTwo = mLabelTwo;
        this.mLabelThree = mLabelThree;
        this.mSubmitButton = mSubmitButton;
        this.mLabelFour = mLabelFour;
        this.mLabelFive = mLabelFive;
        this.mLabelSix = mLabelSix;
        this.mDateLayout = mDateLayout;
        this.mDatePicker = mDatePicker;
        this.mFieldOne = mFieldOne;
        this.mLabelSeven = mLabelSeven;
        this.mFieldTwo = mFieldTwo;
        this.mLabelEight = mLabelEight;
        this.mLabelNine = mLabelNine;
        this.mFieldThree = mFieldThree;
        this.mFieldContainer = mFieldContainer;
        this.mLabelTen = mLabelTen;
        this.mFieldFour = mFieldFour;
        this.mLabelEleven = mLabelEleven;
        this.mFieldFive = mFieldFive;
        this.mLabelTwelve = mLabelTwelve;
        this.mLabelThirteen = mLabelThirteen;
        this.mPhotoImage = mPhotoImage;
        this.mFieldSix = mFieldSix;
        this.mLabelFourteen = mLabelFourteen;
        this.mLabelFifteen = mLabelFifteen;
        this.mTopLayout = mTopLayout;
    }

}
