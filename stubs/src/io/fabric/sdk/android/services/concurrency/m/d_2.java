// Stand-in for the Fabric SDK's retry-policy interface, under the shortened name that the first
// commit's io/fabric/sdk/android/services/concurrency/m/b_2.java implements. The registry does not
// serve Fabric, and nothing calls it.
package io.fabric.sdk.android.services.concurrency.m;

public interface d_2 {
}
