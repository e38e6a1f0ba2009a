package app.keyboard.listeners.ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Starts the intent once the interstitial has no ad to show.
 */
public class IntentAdListener extends AdListener {
  public final Intent intent;
  public final Context context;

  public IntentAdListener(Intent intent, Context context) {
    this.intent = intent;
    this.context = context;
  }

  /**
   * The intent starts only when loading fails; no other AdListener callback is overridden here.
   */
  @Override
  public void onAdFailedToLoad(int errorCode) {
    context.startActivity(intent);
  }
}
