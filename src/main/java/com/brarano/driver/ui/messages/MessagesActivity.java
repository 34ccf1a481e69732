/*
 * Shows the driver's stored notifications in a vertical list, or a no-message layout when there
 * are none. onCreate finds the views, builds the adapter around an empty local list with an
 * empty-state callback, and sets up the list. It then loads notifications from the view model's
 * data manager and passes them to showMessages. onNewIntent reloads the same way when a new intent
 * of type Info or url arrives. The delete button asks for confirmation before the adapter clears
 * everything.
 */
package com.brarano.driver.ui.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.adapters.NotificationAdapter;
import com.brarano.driver.binding.MessagesBinding;
import com.brarano.driver.data.model.api.notification.NotificationData;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessagesActivity extends BaseActivity<MessagesBinding, MessagesViewModel> {

    /**
     * Set through MessagesActivityMembersInjector.injectViewModel; onCreate and getViewModel both
     * read it.
     */
    @Inject
    MessagesViewModel viewModel;

    RecyclerView recyclerView;
    ConstraintLayout noMessageLayout;

    NotificationAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * Starts empty and is passed to the adapter's constructor; onClickDelete tests it before
     * offering to delete.
     */
    List<NotificationData> notifications;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_messages;
    }

    @Override
    public MessagesViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Everything after super.onCreate sits in one try, so a failure at any step, such as a
        // missing view, is only logged and the later steps are skipped.
        try {
            viewModel.setActivity(this);

            notifications = new ArrayList<>();
            recyclerView = findViewById(R.id.rv_messages);
            noMessageLayout = findViewById(R.id.no_message);

            // The lambda is the EmptyStateListener; when the adapter calls it, the empty layout is
            // shown in place of the list.
            adapter = new NotificationAdapter(this, notifications, () -> showEmptyState());

            // Has to come after the views and the adapter exist, since it attaches the adapter to
            // recyclerView.
            setupRecyclerView();

            // The initial load takes the same two steps as loadMessages.
            List<NotificationData> messages = getViewModel().getDataManager().getNotifications();
            showMessages(messages);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same visibility change as the empty branch of showMessages, but the adapter's data is left
     * untouched.
     */
    private void showEmptyState(){
        noMessageLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        try {
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // With reverse layout, adapter position 0 is drawn at the bottom and later positions
            // stack above it.
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only scrolls with positive dy are checked; the end is reached when the
                    // attached child count plus the first visible position reaches the item count.
                    // Example: 5 visible from position 15 of 20 gives 20 >= 20, so
                    // loadMoreMessages runs.
                    if (dy > 0) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                            loadMoreMessages();
                        }
                    }

                }

            });

            adapter.setListener(new NotificationAdapter.NotificationListener() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadMoreMessages() {

    }

    private void loadMessages() {
        List<NotificationData> messages = getViewModel().getDataManager().getNotifications();
        showMessages(messages);
    }

    /**
     * Picks visibility from the list passed in, then gives that same list to the adapter, even
     * when it is empty. A null list throws here, because isEmpty is called before anything else.
     */
    public void showMessages(List<NotificationData> messages) {
        if (messages.isEmpty()) {
            noMessageLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noMessageLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter.setNotifications(messages);
    }

    public void onClickBack(View v) {
        onBackPressed();
    }

    /**
     * The confirm dialog appears only when the local notifications list has items; confirming
     * calls the adapter's clearAll, and cancelling does nothing.
     */
    public void onClickDelete(View v) {
        if (!notifications.isEmpty()) {
            DialogUtils.showQuestionDialog(this,
                    getResources().getString(R.string.btn_alert),
                    getResources().getString(R.string.would_you_like_to_delete_all_messages),
                    getResources().getString(R.string.btn_ok),
                    getResources().getString(R.string.cancel),
                    new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            adapter.clearAll();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Extras are read before the super call. A missing bundle gives a null type, which
        // TextUtils.equals compares without throwing, so no reload happens.
        Bundle extras = intent.getExtras();

        String type = extras != null ? extras.getString("eNotificationType") : null;

        super.onNewIntent(intent);

        if (TextUtils.equals(type, "Info") || TextUtils.equals(type, "url")) {
            // runOnUiThread runs the reload at once if already on the main thread and posts it
            // otherwise; the reload changes view visibility and adapter data.
            runOnUiThread(() -> {
                loadMessages();
            });
        }

    }


}
