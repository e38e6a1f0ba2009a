/*
 * Keeps a reference to the main activity for use as a Volley error listener.
 */
package app.keyboard.listeners;

import com.android.volley.Response;
import com.rhino.mamamookeyboard.MainActivity;

public class ErrorResponseHandler implements Response.ErrorListener {

  public final MainActivity activity;

  public ErrorResponseHandler(MainActivity activity) {
    this.activity = activity;
  }
}
