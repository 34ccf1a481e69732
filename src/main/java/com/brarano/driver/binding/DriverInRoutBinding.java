/*
 * Declares the in-route layout's views as public final fields, including a KenarMenu side menu,
 * and keeps a protected DriverInRoutViewModel slot. DriverInRoutBindingImpl resolves every view
 * from its mapped bindings array and passes them to the constructor by position. This class only
 * forwards root and the observed-field count to ViewDataBinding and stores the views.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.driverInRout.DriverInRoutViewModel;

import ir.briletia.kenar_menu.KenarMenu;

/**
 * Data binding class for the driver in route screen.
 */
public abstract class DriverInRoutBinding extends ViewDataBinding {

    public final LinearLayout addressLayout;

    public final ImageView callImage;

    public final TextView callToPassengerText;

    /**
     * Receives a click listener from DriverInRoutBindingImpl on a full rebind, and that listener
     * calls the model's onCancelClick.
     */
    public final Button cancelButton;

    /**
     * Shares one visibility value with secondDestinationIcon, driven by hasSecondDestination.
     */
    public final TextView secondDestinationText;

    public final ImageView imageDestination;

    public final ImageView imageMessage;

    public final ImageView imageRoute;

    public final ImageView imageOrigin;

    /**
     * Gets a long-click listener, not a click listener: a short tap does nothing through the
     * binding, and a long press goes to onArrivedLongClick.
     */
    public final Button arrivedButton;

    /**
     * Found through sViewsWithIds by layout id; DriverInRoutBindingImpl never reads or sets it.
     */
    public final KenarMenu sideMenu;

    public final TextView routingText;

    public final TextView sendMessageText;

    public final RelativeLayout sourceDestinationLayout;

    /**
     * Parent of the call, routing and message cells that DriverInRoutBindingImpl makes clickable;
     * this row itself gets no listener.
     */
    public final LinearLayout tripActionsLayout;

    public final ImageView secondDestinationIcon;

    /**
     * Assigned by DriverInRoutBindingImpl.setModel and read by its handlers when an event fires,
     * so a later model takes over clicks without any listener being reattached. While it is null,
     * clicks are ignored and long presses return false.
     */
    protected DriverInRoutViewModel viewModel;

    /**
     * Stores views already resolved by the subclass; the fields are final. Of these the subclass
     * drives cancelButton and arrivedButton through listeners, secondDestinationText through text
     * and visibility and secondDestinationIcon through visibility only; the rest are exposed as
     * found.
     */
    protected DriverInRoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int viewCount,
                                  LinearLayout addressLayout,
                                  ImageView callImage,
                                  TextView callToPassengerText,
                                  Button cancelButton,
                                  TextView secondDestinationText,
                                  ImageView imageDestination,
                                  ImageView imageMessage,
                                  ImageView imageRoute,
                                  ImageView imageOrigin,
                                  Button arrivedButton,
                                  KenarMenu sideMenu,
                                  TextView routingText,
                                  TextView sendMessageText,
                                  RelativeLayout sourceDestinationLayout,
                                  LinearLayout tripActionsLayout,
                                  ImageView secondDestinationIcon) {
        super(bindingComponent, root, viewCount);

        this.addressLayout = addressLayout;
        this.callImage = callImage;
        this.callToPassengerText = callToPassengerText;
        this.cancelButton = cancelButton;
        this.secondDestinationText = secondDestinationText;
        this.imageDestination = imageDestination;
        this.imageMessage = imageMessage;
        this.imageRoute = imageRoute;
        this.imageOrigin = imageOrigin;
        this.arrivedButton = arrivedButton;
        this.sideMenu = sideMenu;
        this.routingText = routingText;
        this.sendMessageText = sendMessageText;
        this.sourceDestinationLayout = sourceDestinationLayout;
        this.tripActionsLayout = tripActionsLayout;
        this.secondDestinationIcon = secondDestinationIcon;
    }

}
