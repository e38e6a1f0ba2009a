package app.keyboard.listeners;

import com.rhino.mamamookeyboard.MainActivity;

import b.a.b.q.a_2;

/**
 * Keeps a reference to the activity for request errors.
 */
public class ErrorResponseHandler implements a_2 {

  public final MainActivity activity;

  public ErrorResponseHandler(MainActivity activity) {
    this.activity = activity;
  }
}
