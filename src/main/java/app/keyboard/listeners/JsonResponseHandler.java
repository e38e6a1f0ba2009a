package app.keyboard.listeners;

import com.rhino.mamamookeyboard.MainActivity;

import org.json.JSONObject;

import b.a.b.q.b_2;

/**
 * Keeps a reference to the activity for JSON responses.
 */
public class JsonResponseHandler implements b_2<JSONObject> {

  public final MainActivity activity;

  public JsonResponseHandler(MainActivity activity) {
    this.activity = activity;

  }
}
