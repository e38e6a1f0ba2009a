// Stand-in for the ads SDK's ad listener. There is no ad network here: only a failed load is told.
package b.b.b.a.a;

public class c {
  /** No ad was loaded. */
  public void a(int errorCode) {}
}
