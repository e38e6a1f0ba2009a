// Stand-in for the image loader's load task, as a stream copy sees it: it tells whether it is still
// wanted and reports copy progress to its listener.
package b.c.a.b;

import android.os.Handler;

import java.util.concurrent.Executor;

public class LoadAndDisplayImageTask implements b.c.a.c.CopyListener {
  public interface ProgressListener {
    void onProgressUpdate(int current, int total);
  }

  /** Synchronous: progress is reported at once. */
  public boolean syncLoading;
  public ProgressListener progressListener;
  public Handler handler;
  public Executor executor;
  /** Set when the task is no longer wanted. */
  public volatile boolean cancelled;

  public boolean isTaskNotActual() {
    return cancelled;
  }

  public boolean isTaskInterrupted() {
    return Thread.currentThread().isInterrupted();
  }

  /** Runs the runnable now when synchronous, else on the handler, or on the executor without one. */
  public static void runTask(Runnable runnable, boolean sync, Handler handler, Executor executor) {
    if (sync) {
      runnable.run();
    } else if (handler != null) {
      handler.post(runnable);
    } else {
      executor.execute(runnable);
    }
  }
}
