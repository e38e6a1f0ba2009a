// Stand-in for Volley's response listeners: the error listener a_2 and the response listener b_2.
package b.a.b;

public class q {
  public interface a_2 {}

  public interface b_2<T> {}
}
