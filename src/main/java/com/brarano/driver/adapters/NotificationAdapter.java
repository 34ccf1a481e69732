/*
 * Shows stored notifications in a RecyclerView and picks one of two row layouts from each item's
 * notification type. An "Info" type, matched case-insensitively, gets an info row with a delete
 * button. Any other type gets a URL row whose container opens the item's URL. The list passed to
 * the constructor is the backing list, and setNotifications, clear and the delete handlers change
 * it in place. Deleting a row also removes the entry from DriverPreferences, and the empty-state
 * listener is called once the list has no items left.
 */
package com.brarano.driver.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.data.model.api.notification.NotificationData;
import com.brarano.driver.preferences.DriverPreferences;
import com.brarano.driver.ui.messages.EmptyStateListener;

import java.util.List;

public class NotificationAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NotificationData> notifications;

    /**
     * These are the view-type codes that getItemViewType returns and onCreateViewHolder tests. Any
     * code other than TYPE_INFO builds a URL holder.
     */
    private final int TYPE_INFO = 1;
    private final int TYPE_OTHER = 2;
    private NotificationListener listener;
    private EmptyStateListener messagesListener;


    public NotificationAdapter(Context mContext, List<NotificationData> notifications, EmptyStateListener listener) {
        this.context = mContext;
        this.notifications = notifications;
        messagesListener = listener;
    }


    /**
     * The id must be read from the list before the entry is removed from it. The full
     * notifyDataSetChanged after notifyItemRemoved rebinds the visible rows, which refreshes the
     * positions the click lambdas captured at bind time. Without it, a tap on a later row would
     * act on the wrong index.
     */
    private void deleteInfoNotification(int position, View view) {
        DriverPreferences.getInstance(context).removeNotification(notifications.get(position).getNotifiId());
        notifications.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        if (notifications.isEmpty())
            messagesListener.onEmptyState();

    }

    /**
     * Builds an ACTION_VIEW intent from the item's URL so the system picks an app to show it. The
     * intent is started from the adapter's context.
     */
    private void openUrl(int position, View view) {
        String url = notifications.get(position).getOther().getData().getUrl();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Follows the same steps as the info deletion: remove from the store by id, remove from the
     * list, rebind the rows, then report the empty state when nothing is left.
     */
    private void deleteUrlNotification(int position, View view) {
        DriverPreferences.getInstance(context).removeNotification(notifications.get(position).getNotifiId());
        notifications.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        if (notifications.isEmpty())
            messagesListener.onEmptyState();
    }

    /**
     * Caches the title, message and delete views once per holder so that binding does not look
     * them up again.
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder {
        TextView messageView;
        TextView titleView;
        ImageView deleteButton;


        InfoViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.message_title);
            messageView = (TextView) view.findViewById(R.id.message_detail);
            deleteButton = (ImageView) view.findViewById(R.id.delete_info_notif);

        }
    }

    /**
     * Clears the backing list first, so the incoming items replace the current ones rather than
     * being appended to them.
     */
    public void setNotifications(List<NotificationData> notifications) {
        clear();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    public void clear() {
        notifications.clear();
        notifyDataSetChanged();
    }

    /**
     * removeAll with the list itself as argument empties it. The empty-state callback fires on
     * every call, even when the list was already empty.
     */
    public void clearAll() {
        DriverPreferences.getInstance(context).clearNotifications();
        notifications.removeAll(notifications);

        notifyDataSetChanged();

        messagesListener.onEmptyState();
    }

    /**
     * Adds the clickable container that opens the URL, alongside the same title, message and
     * delete views.
     */
    public class UrlViewHolder extends RecyclerView.ViewHolder {
        TextView messageView;
        TextView titleView;
        ConstraintLayout containerView;
        ImageView deleteButton;

        UrlViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.message_title);
            messageView = (TextView) view.findViewById(R.id.message_detail);
            containerView = (ConstraintLayout) view.findViewById(R.id.url_notification_container);
            deleteButton = (ImageView) view.findViewById(R.id.delete_url_notif);


        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * A type string that equals "Info", ignoring case, maps to TYPE_INFO. For example, "INFO"
     * gives 1, and "url" or any other text gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        return notifications.get(position).getOther().getNotificationType().equalsIgnoreCase("Info") ? TYPE_INFO : TYPE_OTHER;
    }

    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    public interface NotificationListener {}

    /**
     * The cast to a holder type works because this branch repeats the exact test in
     * getItemViewType, so the holder built for this position always matches. The position is
     * captured in each lambda and stays valid only until the next rebind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (notifications.get(position).getOther().getNotificationType().equalsIgnoreCase("Info")) {
            ((InfoViewHolder) holder).messageView.setText(notifications.get(position).getMessage());
            ((InfoViewHolder) holder).titleView.setText(notifications.get(position).getTitle());
            ((InfoViewHolder) holder).deleteButton.setOnClickListener(view -> deleteInfoNotification(position, view));
        } else {
            ((UrlViewHolder) holder).messageView.setText(notifications.get(position).getMessage());
            ((UrlViewHolder) holder).titleView.setText(notifications.get(position).getTitle());
            ((UrlViewHolder) holder).containerView.setOnClickListener(view -> openUrl(position, view));
            ((UrlViewHolder) holder).deleteButton.setOnClickListener(view -> deleteUrlNotification(position, view));


        }
    }

    /**
     * statusCode carries the view type from getItemViewType. Inflating with the parent but attach
     * false applies the parent's layout params, and the RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int statusCode) {

        if (statusCode == TYPE_INFO) { // Info notification
            View infoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_notifications_view, parent, false);
            return new InfoViewHolder(infoView);
        } else { // URL notification
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_url_notification_view, parent, false);
            return new UrlViewHolder(view);
        }


    }
}
