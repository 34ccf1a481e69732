// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif), whose GIF decoder is
// native code built for Android only and cannot load on the JVM. An ImageView for layout XML whose
// android:src image is held in a GifDrawable stand-in.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wrapSource();
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        wrapSource();
    }

    private void wrapSource() {
        Drawable source = getDrawable();
        if (source != null) {
            setImageDrawable(new GifDrawable(source));
        }
    }
}
