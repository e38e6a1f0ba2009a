/*
 * Drives the app's screens under Robolectric: the launcher and its buttons, the exit dialog, the
 * keypad settings sliders and the popup menus of the five menu screens. Results are read from
 * started intents, dialog and popup state, saved preferences and KeyboardSettings fields. The
 * slider tests clear the keypad preferences first, since saved values carry over from one activity
 * to the next.
 */
package com.rhino.mamamookeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.keyboard.listeners.KeyboardSettings;
import com.rey.material.widget.Slider;
import java.util.function.IntSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  @Test
  public void launcherButtonsOpenEachScreen() {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The manifest's launch intent must target MainActivity.
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    int[] buttons = {R.id.btnTheme, R.id.btnFont, R.id.btnLang, R.id.btnChooseImage, R.id.btnCrop};
    Class<?>[] screens = {ThemeActivity.class, FontActivity.class, LangActivity.class,
        ChooseImageActivity.class, CropActivity.class};
    // Buttons and screens are paired by index, so each click must start the matching screen.
    for (int i = 0; i < buttons.length; i++) {
      main.findViewById(buttons[i]).performClick();
      // getNextStartedActivity removes the intent it returns, so each pass sees only the start
      // caused by its own click.
      assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test
  public void exitDialogYesFinishes() {
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    main.onBackPressed();
    assertTrue(main.exitDialog.isShowing());
    // Yes dismisses the dialog and finishes the activity.
    main.exitDialog.findViewById(R.id.cadbtnYes).performClick();
    assertFalse(main.exitDialog.isShowing());
    assertTrue(main.isFinishing());
  }

  @Test
  public void exitDialogNoOpensStorePage() {
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    main.onBackPressed();
    // No dismisses the dialog but keeps the activity, and starts a view intent for the app's store
    // page instead.
    main.exitDialog.findViewById(R.id.cadbtnNo).performClick();
    assertFalse(main.exitDialog.isShowing());
    assertFalse(main.isFinishing());
    Intent store = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=com.rhino.mamamookeyboard",
        store.getDataString());
  }

  @Test
  public void portraitSliderSavesGrowingHeights() {
    assertSliderSavesGrowingHeights(R.id.sliderPortrait, "keyboardHeight", "progressDefault", 1,
        () -> KeyboardSettings.keyboardHeight);
  }

  @Test
  public void landscapeSliderSavesGrowingHeights() {
    assertSliderSavesGrowingHeights(R.id.sliderLandscape, "keyboardHeightLand", "progressDefaultLand", 2,
        () -> KeyboardSettings.keyboardHeightLand);
  }

  /**
   * On both common phone screens: a fresh screen shows the default step, whose height is the default;
   * each step saves a taller height; the screen reopened shows the saved step.
   */
  private static void assertSliderSavesGrowingHeights(int sliderId, String heightKey, String stepKey,
      int defaultStep, IntSupplier current) {
    // Two common phone sizes, so the growing heights must hold on more than one screen height.
    for (String screen : new String[] {"w360dp-h640dp", "w411dp-h891dp"}) {
      RuntimeEnvironment.setQualifiers(screen);
      SharedPreferences saved = RuntimeEnvironment.getApplication()
          .getSharedPreferences(KeypadSettingActivity.PREFS, Context.MODE_PRIVATE);
      // Clearing first makes the new screen show the default step rather than one saved by an
      // earlier run; commit writes synchronously.
      saved.edit().clear().commit();
      KeypadSettingActivity activity = Robolectric.setupActivity(KeypadSettingActivity.class);
      Slider slider = activity.findViewById(sliderId);
      // getProgress is compared with the step numbers used below, so each step is one slider unit.
      assertEquals(defaultStep, slider.getProgress());
      int last = 0;
      // Steps 0 to 4 in order, each one saving a taller height than the one before it, starting
      // from above 0.
      for (int step = 0; step <= 4; step++) {
        // Animation is off, and the checks below rely on the listener having saved by the time
        // setValue returns.
        slider.setValue(step, false);
        int height = saved.getInt(heightKey, -1);
        assertTrue(screen + " step " + step, height > last);
        // The static KeyboardSettings field must match the saved height.
        assertEquals(height, current.getAsInt());
        assertEquals(step, saved.getInt(stepKey, -1));
        // Only at the default step must the saved height equal defaultHeight, which ties the
        // slider mapping to the height the service falls back on.
        if (step == defaultStep) {
          assertEquals(KeypadSettingActivity.defaultHeight(activity, sliderId == R.id.sliderLandscape), height);
        }
        last = height;
      }
      // A new activity reads the last saved step, 4, back from the preferences.
      Slider reopened = Robolectric.setupActivity(KeypadSettingActivity.class).findViewById(sliderId);
      assertEquals(4, reopened.getProgress());
    }
  }

  @Test
  public void backButtonLeavesSettings() {
    KeypadSettingActivity activity = Robolectric.setupActivity(KeypadSettingActivity.class);
    activity.findViewById(R.id.btnBack).performClick();
    // The back button finishes the settings screen.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void firstMenuEntryOpensKeypadSettingsAfterTheAd() {
    // On all five menu screens, the first entry opens keypad settings.
    assertMenuEntry(ThemeActivity.class, 0, true);
    assertMenuEntry(LangActivity.class, 0, true);
    assertMenuEntry(CropActivity.class, 0, true);
    assertMenuEntry(FontActivity.class, 0, true);
    assertMenuEntry(ChooseImageActivity.class, 0, true);
  }

  @Test
  public void laterMenuEntriesActOnlyOnThemeAndLang() {
    assertMenuEntry(ThemeActivity.class, 1, true);
    assertMenuEntry(LangActivity.class, 1, true);
    assertMenuEntry(CropActivity.class, 1, false);
    assertMenuEntry(FontActivity.class, 1, false);
    assertMenuEntry(ChooseImageActivity.class, 1, false);
  }

  /**
   * Opens the screen's menu and clicks the entry at position. Nothing may start until the main
   * looper runs. After that, the popup must be dismissed exactly when something opens, and what
   * opens is KeypadSettingActivity with backflg false.
   */
  private static void assertMenuEntry(Class<? extends MenuActivity> screen, int position, boolean opens) {
    MenuActivity activity = Robolectric.setupActivity(screen);
    activity.findViewById(R.id.btnMenu).performClick();
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ((ListView) popup.getContentView()).performItemClick(null, position, position);
    // The start waits for the ad's answer, which is delivered through the main looper.
    assertNull("nothing starts before the ad has answered", shadowOf(activity).getNextStartedActivity());
    shadowOf(getMainLooper()).idle();
    Intent started = shadowOf(activity).getNextStartedActivity();
    // An entry that acts also dismisses the popup, and one that does nothing leaves it showing.
    assertEquals(opens, !popup.isShowing());
    if (!opens) {
      assertNull(started);
      return;
    }
    // The interstitial was set up with the ad unit id from the app's resources.
    assertEquals(activity.getString(R.string.INTRESTITIAL_AD_PUB_ID), b.c.a.b.Helpers.interstitialAd.adUnitId);
    assertEquals(KeypadSettingActivity.class.getName(), started.getComponent().getClassName());
    assertFalse(started.getBooleanExtra("backflg", true));
  }
}
