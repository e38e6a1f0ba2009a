package app.keyboard.listeners;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Holds an accelerometer listener that tracks changes in acceleration
 * and compares them against a shake threshold.
 */
public class ShakeDetector {

  public static Boolean shakeEnabled;
  public static Context appContext;

  public static Sensor accelerometer;
  public static SensorManager sensorManager;

  /**
   * Defaults to a no-op so listener code never sees a null callback.
   */
  public static ShakeCallback shakeCallback = new NoOpShakeCallback();
  public static boolean registered;

  /**
   * Compared against the absolute change in the x+y+z sum between two readings.
   */
  public static float shakeThreshold = 15.0f;

  public static class ShakeListener implements SensorEventListener {
    /**
     * Absolute change in acceleration...
     */
    public float acceleration = 0.0f;
    public long lastShakeTime = 0;
    public long lastUpdate = 0;
    public float lastX = 0.0f;
    public float lastY = 0.0f;
    public float lastZ = 0.0f;
    public long timestamp = 0;
    public long timeDelta = 0;
    public float currentX = 0.0f;
    public float currentY = 0.0f;
    public float currentZ = 0.0f;

    @Override
    public void onSensorChanged(SensorEvent event) {
      timestamp = event.timestamp;
      currentX = event.values[0];
      currentY = event.values[1];
      currentZ = event.values[2];
      // The first reading only sets the baseline, since there is nothing to compare yet.
      if (lastUpdate == 0) {
        lastUpdate = timestamp;
        lastShakeTime = timestamp;
        lastX = currentX;
        lastY = currentY;
        lastZ = currentZ;
      } else {
        // See how long it has been since the last update
        timeDelta = timestamp - lastUpdate;
        // Readings with an equal or older timestamp are skipped and keep the old baseline.
        if (timeDelta > 0) {
          acceleration = Math.abs((currentX + currentY + currentZ - lastX - lastY - lastZ));
          // Has min acceleration threshold value hit been met?
          if (Float.compare(acceleration, shakeThreshold) > 0) {
            // 200 ms; sensor timestamps are in nanoseconds.
            if ((timestamp - lastShakeTime) >= 200_000_000L) {
              // the callback interface declares no methods
            }
            // Refreshed on every reading over the threshold, so continuous shaking keeps pushing
            // the window forward.
            lastShakeTime = timestamp;
          }
          lastX = currentX;
          lastY = currentY;
          lastZ = currentZ;
          lastUpdate = timestamp;
        }
      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
  }

  public static SensorEventListener sensorListener = new ShakeListener();

  /**
   * Registers sensorListener for the accelerometer; stop() undoes it.
   */
  public static void start(Context context) {
    appContext = context.getApplicationContext();
    sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    registered = sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
  }

  /**
   * Clears the flag before unregistering; any exception from the manager is swallowed.
   */
  public static void stop() {
    registered = false;
    try {
      if (sensorManager != null && sensorListener != null){
        sensorManager.unregisterListener(sensorListener);
      }
    } catch (Exception e){

    }
  }

  /**
   * no operation implementation
   */
  public static class NoOpShakeCallback implements ShakeCallback {
  }
}
