// Stand-in for the image loader's logger, through android.util.Log.
package b.c.a.c;

import android.util.Log;

public class c_2 {
  public static final String TAG = "ImageLoader";

  public static void c(String message, Object... args) {
    a(Log.WARN, null, message, args);
  }

  public static void a(int priority, Throwable error, String message, Object... args) {
    String text = args.length > 0 ? String.format(message, args) : message;
    if (error != null) text += "\n" + Log.getStackTraceString(error);
    Log.println(priority, TAG, text);
  }
}
