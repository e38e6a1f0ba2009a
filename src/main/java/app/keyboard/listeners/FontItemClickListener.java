/*
 * Handles the first item of the font screen's popup menu. It prepares an intent to keypad
 * settings, routes it through the interstitial ad loader and dismisses the popup.
 */
package app.keyboard.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.rhino.mamamookeyboard.FontActivity;
import com.rhino.mamamookeyboard.KeypadSettingActivity;

import b.c.a.b.Helpers;

public class FontItemClickListener implements AdapterView.OnItemClickListener{
  public final FontActivity activity;
  public final PopupWindow popupWindow;

  public FontItemClickListener(FontActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow  = popupWindow;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (position) {
      case 0:
        // Sets the activity's request code to 101 before the ad flow; any other position changes
        // nothing and keeps the popup showing.
        activity.requestCode = 101;
        Intent intent = new Intent(activity.getApplicationContext(), KeypadSettingActivity.class);
        // The intent carries "backflg" as false into KeypadSettingActivity.
        intent.putExtra("backflg", false);
        // Nothing is launched directly; loadInterstitial gives the intent to the ad listener it
        // attaches.
        Helpers.loadInterstitial(intent, activity);
        popupWindow.dismiss();
        break;
      default:
        break;
    }
  }
}
