/*
 * Handles the first item of the crop screen's popup menu. It builds an intent back to keypad
 * settings, hands it to the interstitial ad loader and then closes the popup.
 */
package app.keyboard.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.rhino.mamamookeyboard.CropActivity;
import com.rhino.mamamookeyboard.KeypadSettingActivity;

import b.c.a.b.Helpers;

public class CropItemClickListener implements AdapterView.OnItemClickListener{
  public final CropActivity activity;
  public final PopupWindow popupWindow;

  public CropItemClickListener(CropActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow  = popupWindow;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (position) {
      case 0:
        // Records 101 as the activity's request code before the ad flow starts; positions other
        // than 0 leave both the code and the popup untouched.
        activity.requestCode = 101;
        Intent intent = new Intent(activity.getApplicationContext(), KeypadSettingActivity.class);
        // The "backflg" extra travels with the intent to KeypadSettingActivity.
        intent.putExtra("backflg", false);
        // The intent is not started here; Helpers.loadInterstitial passes it, with the activity,
        // to the ad listener it installs.
        Helpers.loadInterstitial(intent, activity);
        popupWindow.dismiss();
        break;
      default:
        break;
    }
  }
}
