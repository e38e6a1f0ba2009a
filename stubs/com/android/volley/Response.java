// Stand-in for Volley's response listeners. The real ones declare onResponse and onErrorResponse,
// which the app's handlers don't have: these declare no methods.
package com.android.volley;

public class Response {
  public interface ErrorListener {}

  public interface Listener<T> {}
}
