package app.keyboard.listeners.ads;

import android.content.Context;
import android.content.Intent;

import b.b.b.a.a.c;

/**
 * Starts the intent once the interstitial has no ad to show.
 */
public class IntentAdListener extends c {
  public final Intent intent;
  public final Context context;

  public IntentAdListener(Intent intent, Context context) {
    this.intent = intent;
    this.context = context;
  }

  @Override
  public void a(int errorCode) {
    context.startActivity(intent);
  }
}
