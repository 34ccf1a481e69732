/*
 * Shows a choice notice over the activity's content view: a sheet with an optional title, message
 * and icon, a confirm button and one row per action, held in a full-screen frame. Instances are
 * shared through NoticeBase.current and handed out by obtain. showView builds the views hidden and
 * adds them, then ChoiceLayoutListener positions and slides them in once layout has measured them.
 * Taps that reach the frame slide the notice out through animateOut.
 */
package ui.notice;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.menu.ActionItem;

public class ChoiceNotice extends NoticeBase {

    /**
     * Takes position, stacking and listener from base, or defaults when base is null; any
     * exception during setup is printed and swallowed.
     */
    ChoiceNotice(AppCompatActivity activity, NoticeBase base) {
        try {
            this.activity = activity;
            this.container = (ViewGroup) activity.findViewById(android.R.id.content);
            copyStateFrom(base);
            if (stacked) onRestored();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses current only while it belongs to the same activity instance. Because current is shared, switching notice type
     * replaces it.
     */
    static ChoiceNotice obtain(AppCompatActivity activity, boolean reInitialise) {
        if (NoticeBase.current instanceof ChoiceNotice) {
            if (activity != NoticeBase.current.activity) {
                // A new instance for a different activity still inherits the old one's position,
                // stacking and listener.
                NoticeBase.current = new ChoiceNotice(activity, NoticeBase.current);
            }
        } else {
            NoticeBase.current = new ChoiceNotice(activity, NoticeBase.current);
        }
        // reInitialise resets position, stacking and listener to defaults, even on a reused
        // instance.
        if (reInitialise) NoticeBase.current.copyStateFrom(null);
        return (ChoiceNotice) NoticeBase.current;
    }

    /**
     * title and items must be non-null because they are dereferenced; when confirm is null, the
     * confirm button keeps its inflated text and gets no handler.
     */
    void showView(CharSequence message, int iconId, List<ActionItem> items, ActionItem title, final ActionItem confirm) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(NoticeLayouts.choiceLayout, null, false);
        // The position tag is read later by applyBackground, the layout listener and animateOut to
        // choose the direction.
        view.setTag(position);
        applyBackground(view);
        // Stays hidden until ChoiceAnimatorListener makes it visible when the slide-in starts.
        view.setVisibility(View.INVISIBLE);
        // The title row is filled only when the title's text is non-empty, with its icon on the
        // left.
        if (!title.toString().isEmpty()) {
            TextView textView = (TextView) view.findViewById(NoticeIds.notice_title);
            textView.setText(title.getTitle());
            textView.setCompoundDrawablesWithIntrinsicBounds(title.getIconId(), 0, 0, 0);
        }
        if (!message.toString().isEmpty())((TextView) view.findViewById(NoticeIds.notice_desc)).setText(message);
        if (iconId != 0) {
            ((ImageView) view.findViewById(NoticeIds.icon)).setImageResource(iconId);
        }
        // The confirm button's typeface is reused for the action rows so they match it.
        TextView confirmView = (TextView) view.findViewById(NoticeIds.confirm_button);
        if (confirm != null) {
            confirmView.setText(confirm.getTitle());
            confirmView.setCompoundDrawablesWithIntrinsicBounds(confirm.getIconId(), 0, 0, 0);
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm.getListener().onClick(v);
                }
            });
        }
        ViewGroup rowContainer = (ViewGroup) view.findViewById(NoticeIds.actionRowContainer);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each action adds a padded row with its icon on the right, followed by a 5-pixel divider,
        // so the last row also has a divider beneath it; a row tap calls only the action's
        // listener and leaves the notice open.
        for (final ActionItem action : items) {
            TextView actionTile = new TextView(activity);
            actionTile.setText(action.getTitle());
            actionTile.setTextColor(getActivity().getResources().getColor(NoticeColors.buttonTextColor));
            actionTile.setTypeface(confirmView.getTypeface());
            actionTile.setCompoundDrawablesWithIntrinsicBounds(0, 0, action.getIconId(), 0);
            actionTile.setCompoundDrawablePadding(8);
            actionTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.getListener().onClick(v);
                }
            });
            actionTile.setPadding(32, 16, 32, 16);
            rowContainer.addView(actionTile, params);

            View divider = new View(activity);
            divider.setBackgroundColor(getActivity().getResources().getColor(NoticeColors.buttonTextColor));
            rowContainer.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
        }
        final FrameLayout layout = new FrameLayout(activity);
        // The package-name tag is what dismiss() uses to find this frame in the container.
        layout.setTag(tag);
        layout.setBackgroundDrawable(activity.getResources().getDrawable(NoticeDrawables.frameBackground));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateOut(view, layout);
            }
        });
        layout.addView(view);
        container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener runs after the next layout pass, when the sheet's height is known for
        // positioning.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ChoiceLayoutListener(this, view, layout));
    }

    public void show(String message, int iconId, List<ActionItem> items, ActionItem title, ActionItem confirm) {
        showView(message, iconId, items, title, confirm);
    }

}
