/*
 * Immutable holder of nine values fixed by the constructor, plus one check that compares the
 * stored long g against a value the caller passes in.
 */
package io.fabric.sdk.android.m.e;

public class t {

    public final long g;
    public final e_2 a;
    public final p b;
    public final o c;
    public final m d;
    public final int h;
    public final int i;
    public final b_2 e;
    public final f f;

    public t(long g, e_2 a, p b, o c, m d, b_2 e, f f, int h, int i) {
        this.g = g;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.h = h;
        this.i = i;
        this.e = e;
        this.f = f;
    }

    /**
     * True only when g is strictly below l, so g=5 and l=5 gives false.
     */
    public boolean a(long l) {
        return g < l;
    }
}
