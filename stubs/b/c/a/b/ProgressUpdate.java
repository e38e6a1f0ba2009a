// Stand-in for the image loader's progress report: tells the task's listener how far a copy is.
package b.c.a.b;

public class ProgressUpdate implements Runnable {
  private final LoadAndDisplayImageTask task;
  private final int current;
  private final int total;

  public ProgressUpdate(LoadAndDisplayImageTask task, int current, int total) {
    this.task = task;
    this.current = current;
    this.total = total;
  }

  @Override
  public void run() {
    task.progressListener.onProgressUpdate(current, total);
  }
}
