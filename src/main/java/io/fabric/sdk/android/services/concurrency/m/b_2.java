/*
 * Holds one int, set by the constructor and defaulting to 1.
 */
package io.fabric.sdk.android.services.concurrency.m;

public class b_2 implements d_2 {
    private final int a;

    public b_2() {
        this(1);
    }

    public b_2(int a) {
        this.a = a;
    }
}
