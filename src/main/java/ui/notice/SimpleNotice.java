/*
 * Shows a simple notice over the activity's content view: a sheet with a title, an optional
 * message and icon, held in a full-screen frame. Instances are shared through NoticeBase.current
 * and handed out by obtain, and Notices.simple or NoticeBase.simple() lead here. showView builds
 * the views hidden and adds them, then ShowLayoutListener slides them in once their height is
 * known. Taps that reach the frame slide the notice out through animateOut.
 */
package ui.notice;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.menu.ActionItem;

public class SimpleNotice extends NoticeBase {

    /**
     * Takes position, stacking and listener from base, or defaults when base is null; any
     * exception during setup is printed and swallowed.
     */
    SimpleNotice(AppCompatActivity activity, NoticeBase base) {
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
     * Reuses current when it is a SimpleNotice from the same activity instance. Otherwise a new one
     * is built that carries over the previous notice's position, stacking and listener.
     */
    static SimpleNotice obtain(AppCompatActivity activity, boolean reInitialise) {
        if (NoticeBase.current instanceof SimpleNotice) {
            if (activity != NoticeBase.current.activity) {
                NoticeBase.current = new SimpleNotice(activity, NoticeBase.current);
            }
        } else {
            NoticeBase.current = new SimpleNotice(activity, NoticeBase.current);
        }
        // reInitialise resets position, stacking and listener to defaults, even when the instance
        // was reused.
        if (reInitialise) NoticeBase.current.copyStateFrom(null);
        return (SimpleNotice) NoticeBase.current;
    }

    /**
     * message must be non-null because it is dereferenced; an empty message keeps the layout's
     * text.
     */
    void showView(CharSequence message, CharSequence title, int iconId, ActionItem action) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(NoticeLayouts.simpleLayout, null, false);
        // The position tag is read later by applyBackground, the layout listener and animateOut to
        // choose the direction.
        view.setTag(position);
        applyBackground(view);
        view.setVisibility(View.INVISIBLE);
        ((TextView) view.findViewById(NoticeIds.notice_title)).setText(title);
        if (!message.toString().isEmpty())((TextView) view.findViewById(NoticeIds.notice_desc)).setText(message);
        // A zero or negative icon id removes the icon from the layout with GONE, so it takes no
        // space.
        if (iconId > 0) {
            ((ImageView) view.findViewById(NoticeIds.icon)).setImageResource(iconId);
        } else {
            view.findViewById(NoticeIds.icon).setVisibility(View.GONE);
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
        // The listener runs after the next layout pass, when the sheet's height is known, and
        // receives the optional action.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ShowLayoutListener(this, view, layout, action));
    }

    public void show(CharSequence message, CharSequence title, int iconId) {
        // show always passes a null action, so notices shown through it get no link handler.
        showView(message, title, iconId, null);
    }

}
