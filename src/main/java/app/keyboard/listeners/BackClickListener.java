/*
 * Routes a click on the attached view into the settings activity's back handling, so the button
 * acts like the system back key.
 */
package app.keyboard.listeners;

import android.view.View;

import com.rhino.mamamookeyboard.KeypadSettingActivity;

public class BackClickListener implements View.OnClickListener {
  public final KeypadSettingActivity activity;

  public BackClickListener(KeypadSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
