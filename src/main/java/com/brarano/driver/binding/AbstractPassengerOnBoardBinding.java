/*
 * Holds the passenger-on-board screen's twenty-four views (buttons, icons, texts and layouts) as
 * public final fields, plus a protected view model. A subclass looks the views up and passes them
 * to the constructor in a fixed parameter order. The constructor forwards the root, binding
 * component and observable-slot count to ViewDataBinding before storing each view. Many parameters
 * share a type, so swapping two arguments in the subclass still compiles but puts the wrong view
 * in a field.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardViewModel;

public abstract class AbstractPassengerOnBoardBinding extends ViewDataBinding {
    public final LinearLayout listLayout;
    public final Button finishRideButton;
    /**
     * The fully qualified android.widget.Button and android.widget.ImageView are the same classes
     * as the imported Button and ImageView, so mixing the two spellings does not change any
     * field's type.
     */
    public final android.widget.Button firstStopButton;
    public final Button thirdButton;
    public final android.widget.ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView firstText;
    public final TextView secondText;
    public final android.widget.ImageView thirdIcon;
    public final android.widget.ImageView fourthIcon;
    public final android.widget.ImageView fifthIcon;
    public final LinearLayout secondLayout;
    public final RelativeLayout payLayout;
    public final LinearLayout fourthLayout;
    public final RelativeLayout fifthLayout;
    public final ImageView sixthIcon;
    public final TextView thirdText;
    public final RelativeLayout sixthLayout;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView paymentStatusText;
    public final TextView seventhText;
    public final android.widget.ImageView seventhIcon;
    public final RelativeLayout seventhLayout;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it.
     */
    protected PassengerOnBoardViewModel viewModel;

    // constructor
    protected AbstractPassengerOnBoardBinding(
            android.databinding.DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout listLayout,
            Button finishRideButton,
            android.widget.Button firstStopButton,
            Button thirdButton,
            android.widget.ImageView firstIcon,
            ImageView secondIcon,
            TextView firstText,
            TextView secondText,
            android.widget.ImageView thirdIcon,
            android.widget.ImageView fourthIcon,
            android.widget.ImageView fifthIcon,
            LinearLayout secondLayout,
            RelativeLayout payLayout,
            LinearLayout fourthLayout,
            RelativeLayout fifthLayout,
            ImageView sixthIcon,
            TextView thirdText,
            RelativeLayout sixthLayout,
            TextView fourthText,
            TextView fifthText,
            TextView paymentStatusText,
            TextView seventhText,
            android.widget.ImageView seventhIcon,
            RelativeLayout seventhLayout
    ) {
        // The super call has to come first; each final view field can then be assigned exactly
        // once, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        this.finishRideButton = finishRideButton;
        this.firstStopButton = firstStopButton;
        this.thirdButton = thirdButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.secondLayout = secondLayout;
        this.payLayout = payLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthIcon = sixthIcon;
        this.thirdText = thirdText;
        this.sixthLayout = sixthLayout;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.paymentStatusText = paymentStatusText;
        this.seventhText = seventhText;
        this.seventhIcon = seventhIcon;
        this.seventhLayout = seventhLayout;
    }

}
