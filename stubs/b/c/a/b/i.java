// Stand-in for the image loader's progress report: tells the task's listener how far a copy is.
package b.c.a.b;

public class i implements Runnable {
  private final j task;
  private final int current;
  private final int total;

  public i(j task, int current, int total) {
    this.task = task;
    this.current = current;
    this.total = total;
  }

  @Override
  public void run() {
    task.p.onProgressUpdate(current, total);
  }
}
