// Stand-in for the image loader's LIFO queue: a new task goes to the head, so it is handed out first.
package b.c.a.b.m.i;

import java.util.concurrent.LinkedBlockingDeque;

public class b_2<T> extends LinkedBlockingDeque<T> {
  @Override
  public boolean offer(T task) {
    return offerFirst(task);
  }
}
