// Stand-in for the ads SDK's interstitial ad. There is no ad network here, so it never shows an ad:
// a load reports, posted to the main thread, that no ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
  public String adUnitId;
  private AdListener listener;

  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    });
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }
}
