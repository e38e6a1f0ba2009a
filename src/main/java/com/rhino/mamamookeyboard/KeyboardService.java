/*
 * Runs the input method: onCreate starts shake detection and onDestroy stops it, so detection
 * lasts only while the service lives. Each onCreateInputView call builds a new KeyboardView from
 * the height saved for the current orientation. A changed setting therefore shows on the next view
 * without restarting the service. Key presses come through onKey, which edits the current input
 * connection, and the other listener callbacks do nothing.
 */
package com.rhino.mamamookeyboard;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputConnection;

import app.keyboard.listeners.ScaledKeyboard;
import app.keyboard.listeners.ShakeDetector;

/**
 * The keyboard: a ScaledKeyboard at the height saved on the settings screen; shake detection runs
 * while the service does.
 */
public class KeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

  @Override
  public void onCreate() {
    super.onCreate();
    ShakeDetector.start(this);
  }

  @Override
  public View onCreateInputView() {
    boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    // Landscape reads keyboardHeightLand and any other orientation reads keyboardHeight; with
    // nothing saved, the settings screen's default for that orientation is used.
    int height = getSharedPreferences(KeypadSettingActivity.PREFS, MODE_PRIVATE).getInt(
        landscape ? "keyboardHeightLand" : "keyboardHeight", KeypadSettingActivity.defaultHeight(this, landscape));
    KeyboardView keyboardView = new KeyboardView(this, null);
    keyboardView.setKeyboard(new ScaledKeyboard(this, R.xml.keys, height, 0));
    keyboardView.setOnKeyboardActionListener(this);
    return keyboardView;
  }

  @Override
  public void onKey(int primaryCode, int[] keyCodes) {
    InputConnection connection = getCurrentInputConnection();
    // With no bound input connection the key press is dropped.
    if (connection == null) return;
    if (primaryCode == Keyboard.KEYCODE_DELETE) {
      // Removes one character before the cursor and none after it.
      connection.deleteSurroundingText(1, 0);
    } else {
      connection.commitText(String.valueOf((char) primaryCode), 1);
    }
  }

  @Override
  public void onDestroy() {
    ShakeDetector.stop();
    super.onDestroy();
  }

  @Override public void onPress(int primaryCode) {}
  @Override public void onRelease(int primaryCode) {}
  @Override public void onText(CharSequence text) {}
  @Override public void swipeLeft() {}
  @Override public void swipeRight() {}
  @Override public void swipeDown() {}
  @Override public void swipeUp() {}
}
