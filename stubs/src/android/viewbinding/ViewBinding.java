// Stand-in for the view-binding interface that data binding's ViewDataBinding implements; the
// registry does not serve that artifact.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
