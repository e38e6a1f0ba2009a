/*
 * Checks the input method service end to end under Robolectric. The keyboard's height must follow
 * the defaults and the values saved by the settings sliders for each orientation. Tapped keys must
 * type into a bound text field, and shake detection must register and unregister with the service.
 * Height checks read the ScaledKeyboard's key rows, and the shake test installs its own
 * ShakeListener through ShakeDetector's static field.
 */
package com.rhino.mamamookeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.widget.EditText;

import app.keyboard.listeners.KeyboardSettings;
import app.keyboard.listeners.ScaledKeyboard;
import app.keyboard.listeners.ShakeDetector;
import com.rey.material.widget.Slider;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {

  /**
   * onCreateInputView always sets a ScaledKeyboard, so this cast holds.
   */
  private static ScaledKeyboard keyboardOf(KeyboardView view) {
    return (ScaledKeyboard) view.getKeyboard();
  }

  /** Five rows of keys that fill the keyboard's height. */
  private static void assertRowsFill(ScaledKeyboard keyboard, int height) {
    assertEquals(height, keyboard.getHeight());
    TreeSet<Integer> rows = new TreeSet<>();
    // Rows are counted by the distinct y positions of the keys.
    for (Keyboard.Key key : keyboard.getKeys()) rows.add(key.y);
    assertEquals(5, rows.size());
    int bottom = rows.last() + keyboard.keyHeight;
    // The top of the last row plus keyHeight must land within a twentieth of the height, for
    // example within 40 px of an 800 px keyboard.
    assertTrue(Math.abs(bottom - height) <= height / 20);
  }

  @Test
  public void keyboardTakesTheDefaultHeightThenTheOneSavedOnSettings() {
    KeyboardService service = Robolectric.setupService(KeyboardService.class);
    // Nothing has been saved yet in this test, so the portrait default applies.
    assertRowsFill(keyboardOf((KeyboardView) service.onCreateInputView()),
        KeypadSettingActivity.defaultHeight(service, false));

    KeypadSettingActivity settings = Robolectric.setupActivity(KeypadSettingActivity.class);
    ((Slider) settings.findViewById(R.id.sliderPortrait)).setValue(4, false);
    // A fresh onCreateInputView picks up the height saved at step 4 without restarting the
    // service.
    assertRowsFill(keyboardOf((KeyboardView) service.onCreateInputView()), KeyboardSettings.keyboardHeight);
  }

  @Test
  public void landscapeKeyboardTakesTheLandscapeHeight() {
    RuntimeEnvironment.setQualifiers("land");
    // Landscape is set to step 0 and portrait to step 4, so reading the wrong preference key would
    // give the wrong height.
    KeypadSettingActivity settings = Robolectric.setupActivity(KeypadSettingActivity.class);
    ((Slider) settings.findViewById(R.id.sliderLandscape)).setValue(0, false);
    ((Slider) settings.findViewById(R.id.sliderPortrait)).setValue(4, false);
    KeyboardService service = Robolectric.setupService(KeyboardService.class);
    assertRowsFill(keyboardOf((KeyboardView) service.onCreateInputView()), KeyboardSettings.keyboardHeightLand);
  }

  @Test
  public void keysTypeIntoTheInputConnection() {
    KeyboardService service = Robolectric.setupService(KeyboardService.class);
    EditText field = new EditText(service);
    // Binds the field's input connection so getCurrentInputConnection returns it.
    service.onCreateInputMethodInterface().bindInput(
        new InputBinding(field.onCreateInputConnection(new EditorInfo()), null, 0, 0));
    KeyboardView view = (KeyboardView) service.onCreateInputView();
    // The view on a window, as the system shows it.
    Robolectric.setupActivity(Activity.class).setContentView(view);
    // Runs pending layout so the view has a size before it is tapped.
    shadowOf(getMainLooper()).idle();
    for (Keyboard.Key key : view.getKeyboard().getKeys()) {
      // Only these four keys are tapped, in the order getKeys lists them.
      if ("q".equals(key.label) || "DEL".equals(key.label) || "w".equals(key.label) || "e".equals(key.label)) {
        tap(view, key.x + key.width / 2f, key.y + key.height / 2f);
      }
    }
    // q, w and e, in layout order, then DEL removes the e before the cursor.
    assertEquals("qw", field.getText().toString());
  }

  @Test
  public void shakeListenerRunsWithTheService() {
    SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.SENSOR_SERVICE);
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensors).addSensor(accelerometer);
    ShakeDetector.ShakeListener listener = new ShakeDetector.ShakeListener();
    // Installed before create, so ShakeDetector.start registers this listener.
    ShakeDetector.sensorListener = listener;

    ServiceController<KeyboardService> controller = Robolectric.buildService(KeyboardService.class).create();
    assertTrue(ShakeDetector.registered);
    assertTrue(shadowOf(sensors).hasListener(listener, accelerometer));

    shake(sensors, accelerometer, 1_000, 0f);
    shake(sensors, accelerometer, 2_000, 10f);
    // After the event at 1000, a change of 10 in x leaves lastShakeTime unchanged.
    assertEquals("a change of 10 is below the threshold", 1_000, listener.lastShakeTime);
    shake(sensors, accelerometer, 3_000, 30f);
    // The jump from 10 to 30 is a change of 20, which counts as a shake at 3000.
    assertEquals(3_000, listener.lastShakeTime);

    // Destroying the service stops detection and unregisters the listener.
    controller.destroy();
    assertFalse(ShakeDetector.registered);
    assertFalse(shadowOf(sensors).hasListener(listener));
  }

  private static void tap(KeyboardView view, float x, float y) {
    long now = SystemClock.uptimeMillis();
    view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    // A down and an up at the same point, 50 ms apart, form a single key press.
    view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  private static void shake(SensorManager sensors, Sensor accelerometer, long timestamp, float x) {
    // z holds gravity at 9.8 and only x varies between calls.
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
        .setValues(new float[] {x, 0f, 9.8f}).setTimestamp(timestamp).build());
  }
}
