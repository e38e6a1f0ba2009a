// Stand-in for the ads SDK's ad listener. There is no ad network here: only a failed load is told.
package com.google.android.gms.ads;

public class AdListener {
  /** No ad was loaded. */
  public void onAdFailedToLoad(int errorCode) {}
}
