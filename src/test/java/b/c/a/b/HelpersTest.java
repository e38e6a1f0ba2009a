/*
 * Exercises the Helpers utilities under Robolectric: the thread pool factory, the choice of cache
 * directory, and stream copying with progress and cancellation. It also covers colour maths, dp
 * conversion, theme colour lookup, the HTTP method rules and request path, and the network check.
 * Each test calls a helper directly and checks its results against Android shadows or known
 * values.
 */
package b.c.a.b;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

  @Test
  public void threadPoolRunsQueuedTasksInItsOrderOnNamedThreads() throws Exception {
    // FIFO runs the three queued tasks in submission order and LIFO runs them in reverse.
    assertEquals(List.of(1, 2, 3), runOrder(QueueProcessingType.FIFO));
    assertEquals(List.of(3, 2, 1), runOrder(QueueProcessingType.LIFO));
  }

  /**
   * Builds a pool with one thread and blocks that thread on a latch while tasks 1 to 3 queue, so
   * only the queue order decides the run order. It also checks the worker thread's name and
   * priority.
   */
  private static List<Integer> runOrder(QueueProcessingType order) throws Exception {
    ThreadPoolExecutor pool = (ThreadPoolExecutor) Helpers.createExecutor(1, Thread.MIN_PRIORITY, order);
    CountDownLatch gate = new CountDownLatch(1);
    List<Integer> ran = Collections.synchronizedList(new ArrayList<>());
    List<Thread> threads = new ArrayList<>();
    // Occupies the only worker, so the tasks below wait in the queue instead of running as they
    // arrive.
    pool.execute(() -> {
      threads.add(Thread.currentThread());
      try {
        gate.await();
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    });
    for (int i = 1; i <= 3; i++) {
      int task = i;
      pool.execute(() -> ran.add(task));
    }
    // Releases the worker only after all three tasks are queued.
    gate.countDown();
    pool.shutdown();
    // shutdown still runs the queued tasks; awaitTermination returns false if they take longer
    // than five seconds, which fails the test.
    assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
    // Pool threads are named with a pool number and a thread index that starts at 1.
    assertTrue(threads.get(0).getName().matches("uil-pool-\\d+-thread-1"));
    assertEquals(Thread.MIN_PRIORITY, threads.get(0).getPriority());
    return ran;
  }

  @Test
  public void cacheDirectoryIsExternalOnlyWhenAskedMountedAndPermitted() {
    Application context = RuntimeEnvironment.getApplication();
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // Mounted storage alone is not enough: without the write permission, the app's internal cache
    // dir comes back.
    assertEquals(context.getCacheDir(), Helpers.getCacheDirectory(context, true));
    shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // With the permission granted but external storage not requested, the internal cache dir is
    // still used.
    assertEquals(context.getCacheDir(), Helpers.getCacheDirectory(context, false));
    File external = Helpers.getCacheDirectory(context, true);
    assertEquals(new File(Environment.getExternalStorageDirectory(),
        "Android/data/" + context.getPackageName() + "/cache"), external);
    // Choosing the external dir also creates a .nomedia file inside it.
    assertTrue(new File(external, ".nomedia").exists());
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
    // Once storage is unmounted, the internal dir comes back even with the permission and the
    // external request.
    assertEquals(context.getCacheDir(), Helpers.getCacheDirectory(context, true));
  }

  @Test
  public void streamCopyReportsProgressAndAbortsOnlyBelowThreeQuarters() throws Exception {
    byte[] data = new byte[1000];
    for (int i = 0; i < data.length; i++) data[i] = (byte) i;

    List<Integer> progress = new ArrayList<>();
    ByteArrayOutputStream copied = new ByteArrayOutputStream();
    // Copies 1000 bytes through a 100-byte buffer with a cancel threshold of 2000 that is never
    // reached. Progress is reported 11 times: at 0 and after each 100-byte chunk, ending at 1000.
    assertTrue(Helpers.copyStream(new ByteArrayInputStream(data), new BufferedOutputStream(copied, 4096),
        task(progress, 2000), 100));
    assertArrayEquals(data, copied.toByteArray());
    assertEquals(11, progress.size());
    assertEquals(1000, (int) progress.get(10));

    // No longer wanted at 500 bytes: the copy stops at 600, unflushed.
    copied.reset();
    assertFalse(Helpers.copyStream(new ByteArrayInputStream(data), new BufferedOutputStream(copied, 4096),
        task(new ArrayList<>(), 500), 100));
    // The 4096-byte buffer is larger than the whole input, so bytes written before the stop stay
    // unflushed and copied stays empty.
    assertEquals(0, copied.size());

    // No longer wanted at 800 bytes: past three quarters, the copy goes on.
    assertTrue(Helpers.copyStream(new ByteArrayInputStream(data), new BufferedOutputStream(copied, 4096),
        task(new ArrayList<>(), 800), 100));
    // A cancel at 800 of 1000 bytes is 80 percent, past three quarters, so it is ignored and every
    // byte arrives.
    assertEquals(1000, copied.size());

    copied.reset();
    // A null task is accepted: the copy still returns true with all 1000 bytes.
    assertTrue(Helpers.copyStream(new ByteArrayInputStream(data), copied, null, 100));
    assertEquals(1000, copied.size());

    LoadAndDisplayImageTask posted = task(progress, 2000);
    // With syncLoading false and a handler set, progress is posted rather than reported at once.
    posted.handler = new Handler(getMainLooper());
    progress.clear();
    // A 500-byte buffer gives reports at 0, 500 and 1000, all held in the main looper's queue.
    Helpers.copyStream(new ByteArrayInputStream(data), new ByteArrayOutputStream(), posted, 500);
    assertEquals(0, progress.size());
    // Only once the looper idles do the posted reports reach the list, in order.
    shadowOf(getMainLooper()).idle();
    assertEquals(List.of(0, 500, 1000), progress);
  }

  /** A task that reports progress to the list at once and is no longer wanted from cancelAt bytes on. */
  private static LoadAndDisplayImageTask task(List<Integer> progress, int cancelAt) {
    LoadAndDisplayImageTask task = new LoadAndDisplayImageTask();
    // Runs any executed work inline on the calling thread.
    task.executor = Runnable::run;
    task.progressListener = (current, total) -> {
      progress.add(current);
      // Recomputed on every report, so cancelled turns true at the first report at or past
      // cancelAt and stays true after it.
      task.cancelled = current >= cancelAt;
    };
    return task;
  }

  @Test
  public void colourAlphaAndBlend() {
    // An alpha of 0x80 times 0.5 gives 0x40, and the red, green and blue channels are unchanged.
    assertEquals(0x40FF0000, Helpers.colorWithAlpha(0x80FF0000, 0.5f));
    // Each channel moves halfway from 0x00 to 0xFF and lands on 0x80; a ratio of 0 keeps the first
    // colour and 1 gives the second.
    assertEquals(0xFF808080, Helpers.blendColors(0xFF000000, 0xFFFFFFFF, 0.5f));
    assertEquals(0xFF000000, Helpers.blendColors(0xFF000000, 0xFFFFFFFF, 0f));
    assertEquals(0xFFFFFFFF, Helpers.blendColors(0xFF000000, 0xFFFFFFFF, 1f));
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void dpToPxAndThemeAttribute() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    // xhdpi has density 2, so 10 dp becomes 20 px.
    assertEquals(20, Helpers.dpToPx(activity, 10));
    int primary = activity.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary}).getColor(0, 7);
    // For a colour attribute, the helper matches what the theme resolves directly.
    assertEquals(primary, Helpers.getThemeColor(activity, android.R.attr.colorPrimary, 7));
    // An attribute that doesn't hold a colour, and attribute id 0, both fall back to the default
    // 7.
    assertEquals(7, Helpers.getThemeColor(activity, android.R.attr.textAppearanceLarge, 7));
    assertEquals(7, Helpers.getThemeColor(activity, 0, 7));
  }

  @Test
  public void httpMethodRulesAndRequestPath() {
    // Methods that change a resource invalidate the cache; reads such as GET and OPTIONS do not.
    for (String method : new String[] {"POST", "PATCH", "PUT", "DELETE", "MOVE"}) assertTrue(Helpers.invalidatesCache(method));
    assertFalse(Helpers.invalidatesCache("GET"));
    assertFalse(Helpers.invalidatesCache("OPTIONS"));
    // GET and HEAD may not carry a body, while OPTIONS may.
    assertFalse(Helpers.permitsRequestBody("GET"));
    assertFalse(Helpers.permitsRequestBody("HEAD"));
    assertTrue(Helpers.permitsRequestBody("OPTIONS"));
    // The path and query keep their percent-encoded form, joined by a question mark.
    assertEquals("/a%20b/c?x=1&y=%C3%A9", Helpers.requestPath(HttpUrl.get("https://example.test/a%20b/c?x=1&y=%C3%A9")));
    // With no query, no question mark is added.
    assertEquals("/a/c", Helpers.requestPath(HttpUrl.get("https://example.test/a/c")));
  }

  @Test
  public void networkCheck() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    // A connected active network counts as available, while a disconnected one or none at all does
    // not.
    assertTrue(Helpers.isNetworkAvailable(activity));
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        NetworkInfo.State.DISCONNECTED));
    assertFalse(Helpers.isNetworkAvailable(activity));
    shadowOf(connectivity).setActiveNetworkInfo(null);
    assertFalse(Helpers.isNetworkAvailable(activity));
  }

  @Test
  public void dateGateIsOpenAfterItsDate() {
    assertTrue(Helpers.a());
  }
}
