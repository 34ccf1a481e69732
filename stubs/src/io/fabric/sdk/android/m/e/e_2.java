// Stand-in for one of the Fabric SDK's settings-data types, under the shortened name that the
// first commit's io/fabric/sdk/android/m/e/t.java gives it (t holds one of each). The registry does
// not serve Fabric, and nothing reads these values.
package io.fabric.sdk.android.m.e;

public class e_2 {
}
