// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose GIF decoder is
// native code built for Android only and cannot load on the JVM. It shows the still image that
// Android itself decodes from the resource (a GIF's first frame) and does not animate, so the loop
// count it keeps changes nothing on screen.
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class GifDrawable extends Drawable {

    private final Drawable frame;
    private int loopCount;

    public GifDrawable(Drawable frame) {
        this.frame = frame;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public void draw(Canvas canvas) {
        frame.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frame.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return frame.getOpacity();
    }
}
