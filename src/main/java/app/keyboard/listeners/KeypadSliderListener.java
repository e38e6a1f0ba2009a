/*
 * Turns the portrait height slider's integer position into a keyboard height in pixels. It
 * publishes that height through the KeyboardSettings statics, then persists both the height and
 * the raw position through the activity's editor in one commit.
 */
package app.keyboard.listeners;

import com.rey.material.widget.Slider;
import com.rhino.mamamookeyboard.KeypadSettingActivity;

public class KeypadSliderListener implements Slider.OnPositionChangeListener {
  public final KeypadSettingActivity activity;

  public KeypadSliderListener(KeypadSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositionChanged(Slider slider, boolean fromUser, float oldValue, float value, int oldIntValue, int intValue) {
    // Position 0 is a fraction of the screen, 1 is the default, and 2 to 4 subtract a shrinking
    // margin, so each is taller than the last. For example, with screenHeight 1920 and dpToPx
    // giving 3 px per dp, 0 gives (1920-420)/2.5 = 600, 2 gives 870, 3 gives 1080 and 4 gives
    // 1200.
    switch (intValue) {
      case 0:
        KeyboardSettings.keyboardHeight = (int) (((activity.screenHeight - KeyboardSettings.dpToPx (activity.getApplicationContext(), 140)) / 2.5));
        break;
      case 1:
        KeyboardSettings.keyboardHeight = activity.defaultKeyboardHeight;
        break;
      case 2:
        KeyboardSettings.keyboardHeight = activity.screenHeight - KeyboardSettings.dpToPx (activity.getApplicationContext(), 350);
        break;
      case 3:
        KeyboardSettings.keyboardHeight = activity.screenHeight - KeyboardSettings.dpToPx (activity.getApplicationContext(), 280);
        break;
      case 4:
        KeyboardSettings.keyboardHeight = activity.screenHeight - KeyboardSettings.dpToPx (activity.getApplicationContext(), 240);
        break;
      // Out-of-range positions fall back to the default height, but the raw position is still
      // stored below.
      default:
        KeyboardSettings.keyboardHeight = activity.defaultKeyboardHeight;
        break;
    }

    KeyboardSettings.heightProgress = intValue;
    // Both values are written before a single commit, so height and position are saved together.
    activity.editor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight);
    activity.editor.putInt("progressDefault", intValue);
    activity.editor.commit();
  }
}
