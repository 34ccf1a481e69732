package ir.briletia.loadingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A button with a loading state. A click (from a ButtonClickListener or from android:onClick in
 * a layout) first switches the button to loading: the title is hidden, a progress spinner shows
 * and further clicks are ignored until hideLoading() is called.
 * Reads android:text (title) and android:src (icon, drawn before the title) from the layout.
 */
public class NormalButton extends FrameLayout {
    // Sorted ascending, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private TextView titleView;
    private ProgressBar progressBar;

    public NormalButton(Context context) {
        this(context, null);
    }

    public NormalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setCompoundDrawablePadding(8);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            Drawable icon = a.getDrawable(0);
            CharSequence title = a.getText(1);
            a.recycle();
            titleView.setText(title);
            titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The loading state is entered only when someone handles the click.
        if (hasOnClickListeners()) showLoading();
        return super.performClick();
    }

    public void setButtonClickListener(final ButtonClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(NormalButton.this);
            }
        });
    }

    public void setButtonLongClickListener(final ButtonClickListener listener) {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLoading();
                listener.onClick(NormalButton.this);
                return true;
            }
        });
    }

    public void showLoading() {
        setEnabled(false);
        titleView.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(GONE);
        titleView.setVisibility(VISIBLE);
        setEnabled(true);
    }

    public void setIconTint(int color) {
        for (Drawable d : titleView.getCompoundDrawables()) {
            if (d != null) d.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
}
