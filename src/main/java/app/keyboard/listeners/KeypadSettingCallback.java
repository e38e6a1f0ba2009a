/*
 * Carries the keypad settings activity and a back flag into a SettingsHandler callback; both are
 * final and fixed at construction.
 */
package app.keyboard.listeners;

import com.rhino.mamamookeyboard.KeypadSettingActivity;

import app.keyboard.listeners.settings.SettingsHandler;

public class KeypadSettingCallback implements SettingsHandler.SettingsCallback {
  public final KeypadSettingActivity activity;
  public final boolean backFlag;

  public KeypadSettingCallback(KeypadSettingActivity activity, boolean backFlag) {
    this.activity = activity;
    this.backFlag = backFlag;
  }
}
