// Stand-in for the ads SDK's interstitial ad. There is no ad network here, so it never shows an ad:
// a load reports, posted to the main thread, that no ad loaded.
package b.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
  public static final int NO_FILL = 3;

  public String adUnitId;
  private c listener;

  public j(Context context) {}

  public void a(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void a(d_2 request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) listener.a(NO_FILL);
    });
  }

  public void a(c listener) {
    this.listener = listener;
  }
}
