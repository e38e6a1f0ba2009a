/*
 * Keeps the keyboard's shared settings in static fields that any code may read or set; dpToPx
 * simply delegates to Helpers.dpToPx.
 */
package app.keyboard.listeners;

import android.content.Context;

import b.c.a.b.Helpers;

/**
 * The keyboard's current heights, slider steps, layout and mode.
 */
public class KeyboardSettings {
  public static int keyboardHeight;
  public static int keyboardHeightLand;
  public static int heightProgress;
  public static int heightProgressLand;
  public static int currentLayout;
  public static int keyboardMode;

  public static int dpToPx(Context context, int dp) {
    return Helpers.dpToPx(context, dp);
  }
}
