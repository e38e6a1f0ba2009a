package com.rhino.mamamookeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;

import app.keyboard.listeners.BackClickListener;
import app.keyboard.listeners.KeypadSliderListener;
import app.keyboard.listeners.LandscapeSliderListener;

import com.rey.material.widget.Slider;

/**
 * Two sliders of steps 0 to 4 set the keyboard height, portrait and landscape; the keyboard service
 * reads what they save.
 */
public class KeypadSettingActivity extends Activity {
  public static final String PREFS = "keypad";

  public int screenHeight;
  public int screenHeightLand;
  public int defaultKeyboardHeight;
  public int defaultKeyboardHeightLand;
  public SharedPreferences.Editor editor;

  /**
   * The screen's height in portrait (its long side) or in landscape (its short side).
   */
  public static int screenHeight(Context context, boolean landscape) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // Example: on a 1080 x 1920 screen, portrait gives 1920 and landscape gives 1080, whichever
    // way the device is held.
    return landscape ? Math.min(metrics.widthPixels, metrics.heightPixels)
        : Math.max(metrics.widthPixels, metrics.heightPixels);
  }

  /**
   * The height used when none is saved: slider step 1 in portrait, step 2 in landscape.
   */
  public static int defaultHeight(Context context, boolean landscape) {
    // Multiplying before dividing keeps the fraction: 1920 * 2 / 5 = 768 in portrait, 1080 / 2 =
    // 540 in landscape.
    return landscape ? screenHeight(context, true) / 2 : screenHeight(context, false) * 2 / 5;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_keypad_setting);
    screenHeight = screenHeight(this, false);
    screenHeightLand = screenHeight(this, true);
    defaultKeyboardHeight = defaultHeight(this, false);
    defaultKeyboardHeightLand = defaultHeight(this, true);
    SharedPreferences preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
    editor = preferences.edit();

    Slider portrait = findViewById(R.id.sliderPortrait);
    // The value is set before the listener is attached, so opening the screen saves nothing;
    // default steps 1 and 2 match defaultHeight.
    portrait.setValue(preferences.getInt("progressDefault", 1), false);
    portrait.setOnPositionChangeListener(new KeypadSliderListener(this));
    Slider landscape = findViewById(R.id.sliderLandscape);
    // Same order as the portrait slider: value first, listener after.
    landscape.setValue(preferences.getInt("progressDefaultLand", 2), false);
    landscape.setOnPositionChangeListener(new LandscapeSliderListener(this));
    findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
  }
}
