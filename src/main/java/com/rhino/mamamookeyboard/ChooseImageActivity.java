/*
 * Gives the MenuActivity popup a ChooseImageItemClickListener. handleMenuSelection stores request
 * code 101 on the activity and passes a KeypadSettingActivity intent to Helpers.loadInterstitial
 * instead of starting it itself.
 */
package com.rhino.mamamookeyboard;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import app.keyboard.listeners.ChooseImageItemClickListener;
import b.c.a.b.Helpers;

public class ChooseImageActivity extends MenuActivity {
  @Override
  protected AdapterView.OnItemClickListener itemListener(PopupWindow popupWindow) {
    return new ChooseImageItemClickListener(this, popupWindow);
  }

  /**
   * Opens KeypadSettingActivity via the ad helper, with backflg set to false.
   */
  public static void handleMenuSelection(ChooseImageActivity activity) {
    activity.requestCode = 101;
    Intent intent = new Intent(activity.getApplicationContext(), KeypadSettingActivity.class);
    intent.putExtra("backflg", false);
    // The ad helper decides when the intent starts, and AppTest sees nothing started until the
    // main looper runs.
    Helpers.loadInterstitial(intent, activity);
  }
}
