package ir.briletia.loadingbutton;

/**
 * Called when a NormalButton is clicked (or long-clicked). The button is already showing its
 * loading state; the receiver calls hideLoading() once the work is done.
 */
public interface ButtonClickListener {
    void onClick(NormalButton button);
}
