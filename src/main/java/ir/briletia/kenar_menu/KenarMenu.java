/*
 * A FrameLayout that inflates a menu with a swipe-to-refresh list, an action button, a switch, a
 * title, a container for a custom view and a sliding panel. Item data flows through an
 * ItemListener: a swipe, a button tap or scrolling to the end of the list calls onLoadMore with a
 * page number and enters a loading state. setItems ends that state and appends or replaces the
 * items shared with KenarAdapter. The panel moves between hidden, shown and expanded by rewriting
 * ConstraintSet guidelines inside delayed transitions, driven by drag, release and tap callbacks.
 * Construction needs an Activity context, and the adapter exists only after setItemLayout or the
 * first panel opening.
 */
package ir.briletia.kenar_menu;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.briletia.kenar_menu.listener.ItemClickListener;
import ir.briletia.kenar_menu.listener.ItemListener;
import ir.briletia.kenar_menu.listener.PanelListener;
import ir.briletia.loadingbutton.ButtonClickListener;
import ir.briletia.loadingbutton.NormalButton;
import lib.view.transition.Transitions;

import java.util.ArrayList;
import java.util.List;

public class KenarMenu<T> extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener, PanelListener {
    private SwipeRefreshLayout swipeRefresh;
    private String className = getClass().getSimpleName();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private KenarAdapter adapter;

    private LinearLayout panel;

    /**
     * Panel states are compared as plain ints; the panel starts hidden, and isPanelOpen counts
     * both shown and expanded as open.
     */
    private int stateHidden = 0;
    private int stateShown = 1;
    private int stateExpanded = 2;
    private int panelState = stateHidden;

    /**
     * This same list object is passed to every KenarAdapter built by setupAdapter, and setItems
     * changes it in place before notifying the adapter.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private NormalButton actionButton;
    private SwitchCompat switchView;
    private int itemLayoutId;
    /**
     * Alpha given to the list while loading; setLoading(false) restores it to 1.
     */
    private float loadingAlpha = 0.5f;
    /**
     * Both the minimum item count that allows paging on scroll and the divisor used to work out
     * the next page number.
     */
    private int pageSize = 15;

    /**
     * Between 0 and 1
     */
    private float peekRatio = 0.2f;
    /**
     * Used by openPanel to attach and reveal and by closePanel to collapse; the drag handle in
     * initDrawer is driven by a separate PanelTransition.
     */
    private PanelTransition transition = new PanelTransition();
    private ItemListener itemListener;
    private View customView;
    /**
     * Once set, setPanelVisible(true) takes the hiding branch instead of showing the panel.
     */
    private boolean locked = false;
    /**
     * Display width in pixels, read once in init and used as the scale for every drag, release and
     * alpha calculation.
     */
    private int screenWidth;

    /**
     * The context must be an Activity, because init casts it to one to read the display size.
     */
    public KenarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * Forwards each checked change to itemListener without a null check, so the listener must be
     * set before the switch can be toggled.
     */
    private void initSwitch() {
        switchView = findViewById(Ids.Id_Switch);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                itemListener.onSwitchChanged(b);
            }
        });
    }

    /**
     * itemLayoutId is checked here so the adapter is only built when an item layout is known;
     * otherwise setItemLayout or openPanel builds it later.
     */
    private void initRecycler() {
        swipeRefresh = findViewById(Ids.Id_SwipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView = findViewById(Ids.Id_Recycler);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (itemLayoutId != 0) {
            setupAdapter();
        }
        recyclerView.setOnScrollListener(scrollListener);
    }

    /**
     * Pages in more items when the last row comes into view.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            // The sum reaching totalItemCount means the last item is on screen; the isRefreshing
            // check stops repeat requests while a load is running, and pastVisibleItems >= 0 skips
            // the case where no item is visible.
            if (!swipeRefresh.isRefreshing() && visibleItemCount
                    + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                // A list shorter than one page never pages further. With pageSize 15, 30 items
                // request page 30/15+1 = 3, while 20 items request 20/15+1 = 2 because of integer
                // division.
                if (totalItemCount >= pageSize) {
                    loadMore(totalItemCount / pageSize + 1);
                }
            }
        }
    };

    /**
     * A tap on the action button reloads from page 1 through onRefresh.
     */
    private void initButton() {
        actionButton = findViewById(Ids.Id_Button);
        actionButton.setButtonClickListener(new ButtonClickListener() {
            @Override
            public void onClick(NormalButton normalButton) {
                onRefresh();
            }
        });
    }

    private void initDrawer() {
        findViewById(Ids.contentId).addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });

        // Drag-handle gestures move the anchor guideline; they do not go through the panelId
        // guideline used by this class's own onDrag.
        new PanelTransition().attach(new PanelListener() {
            @Override
            public void onRelease() {
                // Threshold is a third of the width, for example 360 px on a 1080 px screen.
                // panelState is forced to hidden before openPanel and to shown before closePanel,
                // so neither method's early-return guard skips the move.
                if (((ConstraintLayout.LayoutParams) findViewById(Ids.anchorId).getLayoutParams()).guideEnd > screenWidth / 3) {
                    panelState = stateHidden;
                    openPanel();
                } else {
                    panelState = stateShown;
                    closePanel();
                }
            }

            @Override
            public void onDrag(float v) {
                ConstraintLayout constraintLayout = findViewById(Ids.Id_Root);
                ConstraintSet con = new ConstraintSet();
                con.clone(constraintLayout);
                // The cast truncates toward zero, so a drag of -200.7 becomes -200.
                int offset = (int) (0 + v);
                // 1 = right-to-left layout
                if (ViewCompat.getLayoutDirection(KenarMenu.this) == 1) {
                    con.setGuidelineEnd(Ids.anchorId, (offset - findViewById(Ids.dragHandleId).getWidth()) * -1);
                } else {
                    con.setGuidelineEnd(Ids.anchorId, offset + screenWidth);
                }
                con.applyTo(constraintLayout);
                // Content fades as it widens, for example 540 px of 1080 gives an alpha of 0.5.
                float contentFraction = findViewById(Ids.contentId).getWidth() / (float) screenWidth;
                findViewById(Ids.contentId).setAlpha(1f-contentFraction);
            }

            @Override
            public void onTap() {

            }
        }, findViewById(Ids.dragHandleId));
    }

    /**
     * Pins the guide between the parent start and the panel, and ends the content at the panel. It
     * runs whatever the current state is, and returns the custom container to its top.
     */
    private void expandPanel() {
        ConstraintLayout constraintLayout = findViewById(Ids.Id_Root);
        Transitions.beginDelayed(this);
        ConstraintSet con = new ConstraintSet();
        con.clone(constraintLayout);
        con.connect(Ids.guideId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        con.connect(Ids.guideId, ConstraintSet.END, Ids.panelId, ConstraintSet.START);
        // The panel guideline sits at peekRatio of the width, for example 20% by default.
        con.setGuidelinePercent(Ids.panelId, peekRatio);
        con.connect(Ids.contentId, ConstraintSet.END, Ids.panelId, ConstraintSet.START);
        con.applyTo(constraintLayout);
        findViewById(Ids.customContainerId).scrollTo(0, 0);
        panelState = stateExpanded;
    }

    /**
     * Returns early only when the panel is already shown, so calling it from the expanded state
     * moves the panel back to shown.
     */
    private void openPanel() {
        if (panelState == stateShown) return;

        ConstraintLayout constraintLayout = findViewById(Ids.Id_Root);

        Transitions.beginDelayed(this);
        ConstraintSet con = new ConstraintSet();
        con.clone(constraintLayout);
        con.connect(Ids.guideId, ConstraintSet.START, Ids.panelId, ConstraintSet.END);
        con.connect(Ids.guideId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        con.connect(Ids.contentId, ConstraintSet.END, Ids.guideId, ConstraintSet.START);

        // With the default peekRatio of 0.2, the panel guideline sits at 20% of the width and the
        // content alpha becomes 0.8.
        con.setGuidelinePercent(Ids.panelId, peekRatio);
        con.applyTo(constraintLayout);
        findViewById(Ids.contentId).setAlpha(1f - peekRatio);
        // Builds the adapter on first open if setItemLayout was never called, then loads page 1
        // whenever the list is still empty.
        if (adapter == null) setupAdapter();
        if (adapter.getItemCount() == 0) onRefresh();
        transition.attach(this, this);
        transition.reveal(this, findViewById(Ids.contentId));
        panelState = stateShown;
    }

    private void stopLoading() {
        setLoading(false);
    }

    /**
     * Loading is switched on before the request so the scroll listener's isRefreshing check blocks
     * a second request until setItems arrives.
     */
    private void loadMore(int page) {
        setLoading(true);
        itemListener.onLoadMore(page);
    }

    /**
     * The adapter may not exist yet, so its loading row is only toggled when it does.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            actionButton.showLoading();
            swipeRefresh.setRefreshing(true);
            recyclerView.setAlpha(loadingAlpha);
            if (adapter != null) adapter.showLoading();
        } else {
            if (adapter != null) adapter.hideLoading();
            recyclerView.setAlpha(1);
            actionButton.hideLoading();
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Each call builds a new adapter over the shared items list and installs it on the
     * RecyclerView, replacing any earlier one.
     */
    private void setupAdapter() {
        adapter = new KenarAdapter(items, itemLayoutId, new KenarAdapter.AdapterCallback() {
            @Override
            public View createView(Object item, int pos, int viewType) {
                if (itemListener != null)
                    return itemListener.decorateView(item, pos, LayoutInflater.from(getContext()).inflate(itemLayoutId, null, false));
                return null;
            }

            @Override
            public void onProgressHide() {
                setProgressVisible(false);

            }

            @Override
            public void onProgressShow() {
                setProgressVisible(true);
            }

            @Override
            public void onItemBound(Object item, int pos) {
                if (itemListener != null)
                    if (itemListener.onItemAccepted(item, pos)) {
                        expandPanel();
                        setPanelVisible(true);
                    }
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns early only when the panel is already hidden, so both shown and expanded states
     * close.
     */
    private void closePanel() {
        if (panelState == stateHidden) return;

        ConstraintLayout constraintLayout = findViewById(Ids.Id_Root);
        Transitions.beginDelayed(this);
        ConstraintSet con = new ConstraintSet();
        con.clone(constraintLayout);
        con.connect(Ids.guideId, ConstraintSet.START, Ids.anchorId, ConstraintSet.END);
        con.connect(Ids.guideId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        con.setGuidelinePercent(Ids.panelId, peekRatio);
        // Resets the anchor guideline to 0 so the drag-handle gestures start from the closed
        // position.
        con.setGuidelineEnd(Ids.anchorId, 0);
        // The content fades to transparent over 500 ms while the constraints animate.
        findViewById(Ids.contentId).animate().alpha(0f).setDuration(500).start();
        con.applyTo(constraintLayout);
        transition.collapse(this);
        transition.collapse(findViewById(Ids.contentId));
        panelState = stateHidden;
    }

    private void setProgressVisible(boolean visible) {
        if (visible)
            findViewById(Ids.progressId).setVisibility(VISIBLE);
        else
            findViewById(Ids.progressId).setVisibility(GONE);
    }

    /**
     * The layout is inflated first because every init method below looks up views by id in it. The
     * screen width is read before initDrawer sets up callbacks that depend on it.
     */
    private void init() {
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(Layouts.kenarMenu, this, true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        initRecycler();
        initButton();
        initSwitch();
        initDrawer();
        initPanel();
    }

    private void initPanel() {
        panel = findViewById(Ids.panelLayoutId);
    }

    public boolean isSwitchChecked() {
        return switchView.isChecked();
    }

    /**
     * True for both the shown and the expanded states.
     */
    public boolean isPanelOpen() {
        return panelState != stateHidden;
    }

    /**
     * Does nothing if the panel is already shown.
     */
    public void showPanel() {
        openPanel();
    }

    /**
     * Fades the panel out if it is visible, then blocks later requests to show it.
     */
    public void lock() {
        if (panel.getVisibility() == VISIBLE) setPanelVisible(false);
        locked = true;
    }

    /**
     * The setters return this so calls can be chained.
     */
    public KenarMenu setSwitchTextRes(int res) {
        return setSwitchText(getResources().getString(res));
    }

    public KenarMenu setSwitchText(String text) {
        switchView.setText(text);
        return this;
    }

    /**
     * Resolves a color resource and applies it to the title, the button icon, the button title and
     * the switch text.
     */
    public KenarMenu setTextColorRes(int color) {
        int c = getResources().getColor(color);
        ((TextView) findViewById(Ids.titleId)).setTextColor(c);
        actionButton.setIconTint(c);
        actionButton.setTitleColor(c);
        switchView.setTextColor(c);
        return this;
    }

    /**
     * Removes the previous custom view before adding the new one, so the container holds at most
     * one view set through this method.
     */
    public KenarMenu setCustomView(View v) {
        if (customView != null)
            ((ViewGroup) findViewById(Ids.customContainerId)).removeView(customView);

        customView = v;
        ((ViewGroup) findViewById(Ids.customContainerId)).addView(customView);
        return this;
    }

    /**
     * Rebuilds the adapter each time, so an item click listener set on an earlier adapter is not
     * carried over.
     */
    public KenarMenu setItemLayout(int resId) {
        this.itemLayoutId = resId;
        setupAdapter();
        return this;
    }

    public KenarMenu setItemListener(ItemListener listener) {
        this.itemListener = listener;
        return this;
    }

    /**
     * Needs an existing adapter, so call it after setItemLayout.
     */
    public KenarMenu setItemClickListener(ItemClickListener listener) {
        adapter.setItemClickListener(listener);
        return this;
    }

    public KenarMenu setTitleRes(int res) {
        return setTitle(getResources().getString(res));
    }

    public KenarMenu setTitle(String text) {
        ((TextView) findViewById(Ids.titleId)).setText(text);
        return this;
    }

    /**
     * Always ends the loading state first. Type 1 clears the list before adding, any other type
     * appends.
     */
    public KenarMenu setItems(List<Object> items, int type) {
        stopLoading();
        // type 1 replaces the current items instead of appending
        if (type == 1) this.items.clear();
        this.items.addAll(items);

        if (adapter != null)
            adapter.notifyDataChanged();

        return this;
    }

    /**
     * Showing fades in from 0. Any other call, including a show request while locked, sets the
     * panel visible at alpha 1, fades it to 0 and then sets it to GONE when the animation ends.
     */
    public void setPanelVisible(boolean visible) {
        if (visible && !locked) {
            panel.setAlpha(0);
            panel.setVisibility(VISIBLE);
            panel.animate().alpha(1f).start();
        } else {
            panel.setAlpha(1);
            panel.setVisibility(VISIBLE);
            panel.animate().alpha(0f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    panel.setVisibility(GONE);
                }
            }).start();
        }
    }

    /**
     * Short snackbar whose text color marks success or failure.
     */
    public void showMessage(boolean success, String text) {
        Snackbar snackbar = Snackbar.make(this, text, Snackbar.LENGTH_SHORT);
        TextView tv = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        if (success)
            tv.setTextColor(getResources().getColor(Colors.positiveColor));
        else
            tv.setTextColor(getResources().getColor(Colors.negativeColor));
        snackbar.show();

    }

    @Override
    public void onRelease() {
        // Splits at half the width, for example 540 px on 1080 px. Past it, the expanded state
        // falls back to shown and the other states close. Before it, the expanded state is kept,
        // and the other states are forced to hidden so openPanel snaps back to shown.
        if (((ConstraintLayout.LayoutParams) findViewById(Ids.panelId).getLayoutParams()).guideBegin > screenWidth / 2) {
            if (panelState == stateExpanded) openPanel();
            else closePanel();
        } else {
            if (panelState == stateExpanded) expandPanel();
            else {
                panelState = stateHidden;
                openPanel();
            }
        }
    }

    @Override
    public void onDrag(float v) {
        ConstraintLayout constraintLayout = findViewById(Ids.Id_Root);

        ConstraintSet con = new ConstraintSet();
        con.clone(constraintLayout);
        // 1 = right-to-left layout
        v = (ViewCompat.getLayoutDirection(KenarMenu.this) == 1 ? 1 : -1) * v + screenWidth * peekRatio;
        con.setGuidelineBegin(Ids.panelId, (int) v);
        con.applyTo(constraintLayout);

        float contentFraction = findViewById(Ids.contentId).getWidth() / (float) screenWidth;
        findViewById(Ids.contentId).setAlpha(1f - contentFraction);
    }

    /**
     * Always requests page 1; with no listener set, nothing happens.
     */
    @Override
    public void onRefresh() {
        if (itemListener != null) {
            setLoading(true);
            itemListener.onLoadMore(1);
        }
    }

    /**
     * Shown closes; hidden and expanded both go to the shown state.
     */
    @Override
    public void onTap() {
        if (panelState == stateShown)
            closePanel();
        else if (panelState == stateHidden)
            openPanel();
        else if (panelState == stateExpanded)
            openPanel();

    }

    /**
     * Delegates to the adapter, so the adapter must already exist.
     */
    public ArrayList<Object> getHiddenItems() {
        return adapter.getHiddenItems();
    }

    /**
     * Expanded returns to shown; any other state closes, which does nothing when the panel is
     * already hidden.
     */
    public void togglePanel() {
        if (panelState == stateExpanded)
            openPanel();
        else
            closePanel();
    }
}
