/*
 * Maps the landscape height slider's integer position to a pixel height for landscape mode. It
 * publishes the result through the KeyboardSettings statics and saves the height and position
 * under their own keys through the activity's editor.
 */
package app.keyboard.listeners;

import com.rey.material.widget.Slider;
import com.rhino.mamamookeyboard.KeypadSettingActivity;

public class LandscapeSliderListener implements Slider.OnPositionChangeListener {
  public final KeypadSettingActivity activity;

  public LandscapeSliderListener(KeypadSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositionChanged(Slider slider, boolean fromUser, float oldValue, float value, int oldIntValue, int intValue) {
    // Positions 0 and 1 shave 20 and 15 dp off the landscape default, 2 keeps it, and 3 and 4
    // measure from the landscape screen height minus 135 and 115 dp. For example, with default
    // 600, screen 1080 and 3 px per dp this gives 540, 555, 600, 675 and 735.
    switch (intValue) {
      case 0:
        KeyboardSettings.keyboardHeightLand = activity.defaultKeyboardHeightLand - KeyboardSettings.dpToPx (activity.getApplicationContext(), 20);
        break;
      case 1:
        KeyboardSettings.keyboardHeightLand = activity.defaultKeyboardHeightLand - KeyboardSettings.dpToPx (activity.getApplicationContext(), 15);
        break;
      case 2:
        KeyboardSettings.keyboardHeightLand = activity.defaultKeyboardHeightLand;
        break;
      case 3:
        KeyboardSettings.keyboardHeightLand = activity.screenHeightLand -  KeyboardSettings.dpToPx (activity.getApplicationContext(), 135);
        break;
      case 4:
        KeyboardSettings.keyboardHeightLand = activity.screenHeightLand -  KeyboardSettings.dpToPx (activity.getApplicationContext(), 115);
        break;
      default:
        // Any other position uses the landscape default, while its raw value is still saved as
        // progress.
        KeyboardSettings.keyboardHeightLand = activity.defaultKeyboardHeightLand;
        break;
    }

    KeyboardSettings.heightProgressLand = intValue;
    // Separate "Land" keys keep the landscape values independent of the portrait height and
    // position.
    activity.editor.putInt("keyboardHeightLand", KeyboardSettings.keyboardHeightLand);
    activity.editor.putInt("progressDefaultLand", intValue);
    activity.editor.commit();
  }
}
