/*
 * Keeps a reference to the main activity for use as the Volley listener that receives JSON object
 * responses.
 */
package app.keyboard.listeners;

import com.android.volley.Response;
import com.rhino.mamamookeyboard.MainActivity;

import org.json.JSONObject;

public class JsonResponseHandler implements Response.Listener<JSONObject> {

  public final MainActivity activity;

  public JsonResponseHandler(MainActivity activity) {
    this.activity = activity;

  }
}
