/*
 * Dagger bindings for the messages screen: a vertical LinearLayoutManager, a notification adapter
 * built from a list and an empty-state callback, a new empty notification list, and the view model
 * built on the data manager. Each method creates a new object every time it is called.
 */
package com.brarano.driver.ui.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.brarano.driver.adapters.NotificationAdapter;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.notification.NotificationData;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class MessagesModule {

    @Provides
    LinearLayoutManager provideLayoutManager(Context context) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Provides
    NotificationAdapter provideAdapter(Context context
            , List<NotificationData> notificationData
            , EmptyStateListener emptyCallback) {
        // Dagger must supply the Context and the EmptyStateListener from other bindings before
        // this can be used.
        return new NotificationAdapter(context, notificationData, emptyCallback);
    }

    @Provides
    List<NotificationData> provideNotifications() {
        // A new list on each call, so two injections never share one.
        return new ArrayList<>();
    }

    @Provides
    MessagesViewModel provideViewModel(DataManager dataManager) {
        return new MessagesViewModel(dataManager);
    }
}
