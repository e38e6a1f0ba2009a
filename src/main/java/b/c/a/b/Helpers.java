/*
 * Static utilities used across the app: an executor and thread factory for image loading, cache
 * directory selection, and a stream copy that reports progress to an image-loading task and can be
 * cancelled by it. It also covers color arithmetic, dp conversion, theme color lookup, HTTP method
 * and URL helpers, a connectivity check and interstitial ad setup. copyStream calls
 * shouldStopLoading before and after each chunk. Static state is shared by all callers:
 * getThemeColor reuses one TypedValue, and each loadInterstitial call replaces the stored ad and
 * request.
 */
package b.c.a.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.TypedValue;

import app.keyboard.listeners.ads.IntentAdListener;
import b.c.a.c.CopyListener;

import com.google.android.gms.ads.AdRequest;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.utils.L;
import com.google.android.gms.ads.InterstitialAd;
import com.rhino.mamamookeyboard.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;

public class Helpers {
    /**
     * Produces named, non-daemon threads of a fixed priority in the thread group of whichever
     * thread created the factory.
     */
    public static class PoolThreadFactory implements ThreadFactory {

        /**
         * Shared by all factories, so each new factory gets a distinct pool number in its prefix,
         * such as "uil-pool-1-thread-" and then "uil-pool-2-thread-".
         */
        public static final AtomicInteger poolNumber = new AtomicInteger(1);

        /**
         * Counts per factory, so thread names end "-thread-1", "-thread-2" and so on.
         */
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;
        public final int threadPriority;

        public PoolThreadFactory(int priority, String poolNamePrefix) {
            threadPriority = priority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = poolNamePrefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the thread on the platform's default stack size.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status from their creator, so this forces non-daemon
            // whatever the caller is.
            if (t.isDaemon())
                t.setDaemon(false);
            t.setPriority(threadPriority);
            return t;
        }
    }

    public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
        // LIFO selects LIFOLinkedBlockingDeque, which hands out the newest task first; anything else
        // gets FIFO ordering from LinkedBlockingQueue.
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
        // Core and maximum sizes are equal, so the pool stays at threadPoolSize threads and extra
        // tasks wait in the queue; the zero keep-alive only concerns threads above core size.
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue,
                new PoolThreadFactory(threadPriority, "uil-pool-"));
    }

    /**
     * Chooses where cached files go, trying external storage first, then the context's internal
     * cache, then a path built from the package name. In the last case the returned File may not
     * exist.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        String state;
        // Some environments throw here instead of returning a state; the empty string then fails
        // the mounted check and external storage is skipped.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | java.lang.IncompatibleClassChangeError e) {
            state = "";
        }
        File appCacheDir = null;
        // External storage is used only when the caller prefers it, it is mounted and the app
        // holds the write permission.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(state)
                && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File externalCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            if (!externalCacheDir.exists()) {
                // A failed mkdirs leaves appCacheDir null, so the internal cache is used instead.
                if (!externalCacheDir.mkdirs()) {
                    L.w("Unable to create external cache directory");
                } else {
                    try {
                        // The empty ".nomedia" marker keeps media scanners from indexing cached
                        // files; if creating it fails, this is logged and the directory is still
                        // used.
                        new File(externalCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        L.i("Can't create \".nomedia\" file in application external cache directory");
                    }
                    appCacheDir = externalCacheDir;
                }
            } else {
                appCacheDir = externalCacheDir;
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // Reached only when getCacheDir also returned null.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            L.w("Can't define system cache directory! '%s' will be used.", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Decides whether copyStream should abort, given the bytes copied so far and the expected
     * total. A null listener never stops the copy; a non-null listener must be a
     * LoadAndDisplayImageTask or the cast fails.
     */
    public static boolean shouldStopLoading(CopyListener listener, int loaded, int size) {
        if (listener != null) {
            LoadAndDisplayImageTask task = (LoadAndDisplayImageTask) listener;
            boolean shouldContinue;
            // Synchronous loads always run to completion.
            if (task.syncLoading) {
                shouldContinue = true;
            } else if (task.isTaskNotActual() || task.isTaskInterrupted()) {
                shouldContinue = false;
            } else {
                // For a live task, progress is posted as a ProgressUpdate through the task's
                // handler and executor, but only when a progress listener is set.
                if (task.progressListener != null)
                    LoadAndDisplayImageTask.runTask(new ProgressUpdate(task, loaded, size), false, task.handler, task.executor);
                shouldContinue = true;
            }
            // stop only while less than 75% has been loaded
            if (!shouldContinue && loaded * 100 / size < 75) {
                // A stale or interrupted task is stopped only below 75%. For example, of 512000
                // bytes, 300000 (58%) stops the copy while 400000 (78%) lets it finish.
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the RGB bits and scales the existing alpha by the factor; for example, 0x80FF0000 with
     * 0.5 gives alpha round(128 * 0.5) = 64, which is 0x40FF0000.
     */
    public static int colorWithAlpha(int color, float alpha) {
        return (color & 0x00FFFFFF) | (Math.round(Color.alpha(color) * alpha) << 24);
    }

    public static int blendColors(int color1, int color2, float ratio) {
        // These early returns skip interpolation when the colors match or the ratio sits at either
        // end.
        if (color1 == color2) return color2;
        if (ratio == 0f) return color1;
        if (ratio == 1f) return color2;
        // Each ARGB channel is blended separately; for example, red 0 to 255 at 0.5 gives
        // round(127.5) = 128.
        return Color.argb(interpolate(Color.alpha(color1), Color.alpha(color2), ratio),
            interpolate(Color.red(color1), Color.red(color2), ratio),
            interpolate(Color.green(color1), Color.green(color2), ratio),
            interpolate(Color.blue(color1), Color.blue(color2), ratio));
    }

    public static int interpolate(int start, int end, float proportion) {
        // A proportion of 0 yields start and 1 yields end; values outside 0 to 1 extrapolate
        // beyond them.
        return Math.round((end - start) * proportion + start);
    }

    /**
     * Converts dp to px using the display density, adding 0.5 before truncating so positive
     * results round to nearest; for example, 15 dp at density 1.5 is 22.5 + 0.5, giving 23.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Created lazily and reused by every getThemeColor call, so no object is allocated per lookup.
     */
    public static TypedValue typedValue;
    /**
     * Resolves a theme attribute to a color, following references. It returns fallback when there
     * is no theme, the attribute is absent, the value is neither integer nor string typed, or any
     * exception is thrown.
     */
    public static int getThemeColor(Context context, int resId, int fallback) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }
        try {
            Resources.Theme theme = context.getTheme();
            if (theme != null && theme.resolveAttribute(resId, typedValue, true)) {
                // Check if the type of the value is an integer
                if (typedValue.type >= TypedValue.TYPE_FIRST_INT
                    && typedValue.type <= TypedValue.TYPE_LAST_INT) {
                    // Integer-typed values, which include the color types in this range, are
                    // returned as raw ARGB data.
                    return typedValue.data;
                } else if (typedValue.type == TypedValue.TYPE_STRING) {
                    // A string-typed value is treated as a reference to a color resource and
                    // loaded by its resourceId.
                    return context.getResources().getColor(typedValue.resourceId);
                }
            }
        }catch (Exception e){}
        return fallback;
    }

    /**
     * True for methods that change the resource, so that a cached response to it no longer holds.
     */
    public static boolean invalidatesCache(String method) {
        // The comparison is exact and case-sensitive, so "post" returns false, and a null method
        // throws.
        return method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE")
            || method.equals("MOVE");
    }

    public static boolean isNetworkAvailable(Activity activity){
        ConnectivityManager mgrCon = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable, as does a network that exists but is not connected.
        NetworkInfo networkInfo = mgrCon.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) return true;
        return false;
    }

    /**
     * Any method other than GET or HEAD may carry a request body, unknown ones included.
     */
    public static boolean permitsRequestBody(String method) {
        // Also case-sensitive, so "get" counts as permitting a body.
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    /**
     * Joins the encoded path and query with "?" only when there is a query.
     */
    public static String requestPath(HttpUrl url) {
        String req = url.encodedPath();
        String qu = url.encodedQuery();
        // A query that is present but empty still adds the "?". For example, path "/a" with query
        // "" gives "/a?", while query "x=1" gives "/a?x=1".
        if (qu != null)
            req = req.concat("?").concat(qu);
        return req;
    }
    /**
     * Copies is to os in chunks of up to size bytes. It returns false as soon as shouldStopLoading
     * says to abort, and true after copying everything and flushing os; neither stream is closed
     * here.
     */
    public static boolean copyStream(InputStream is, OutputStream os, CopyListener listener, int size) throws IOException {
        int current = 0;
        // available() may report less than the whole stream, so progress percentages are estimates
        // and can exceed 100.
        int total = is.available();
        // A non-positive estimate is replaced by 512000, so the percentage in shouldStopLoading
        // always has a nonzero divisor.
        if (total <= 0) total = 512000;

        byte[] bytes = new byte[size];
        int count;
        // Checked once before any read, so an already stale task copies nothing.
        if (shouldStopLoading(listener, current, total)) return false;
        while ((count = is.read(bytes, 0, size)) != -1) {
            os.write(bytes, 0, count);
            current += count;
            if (shouldStopLoading(listener, current, total)) return false;
        }
        os.flush();
        return true;
    }

    /**
     * Static, so only the most recently requested ad is kept and each new call drops the previous
     * reference.
     */
    public static InterstitialAd interstitialAd;
    public static AdRequest adRequest;
    /**
     * Builds a fresh request and interstitial for the given context, then starts loading it with
     * the ad unit id from resources. It attaches an IntentAdListener holding the intent and
     * context; the intent is not started here.
     */
    public static void loadInterstitial(final Intent intent, final Context context) {
        adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.INTRESTITIAL_AD_PUB_ID));
        interstitialAd.loadAd(adRequest);
        // The listener is attached only after loadAd has been called.
        interstitialAd.setAdListener(new IntentAdListener(intent, context));

    }

    /**
     * Returns false while the current time is before a fixed date parsed with the pattern below,
     * and true from that moment on.
     */
    public static boolean a(){
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            // SimpleDateFormat uses the default locale and time zone, so the switch moment depends
            // on the device's settings.
            date = formatter.parse("21/3/2020");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (new Date().before(date)) {
            return false;
        }
        return true;
    }
}
