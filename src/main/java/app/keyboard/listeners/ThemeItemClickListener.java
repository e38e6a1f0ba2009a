package app.keyboard.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.rhino.mamamookeyboard.KeypadSettingActivity;
import com.rhino.mamamookeyboard.ThemeActivity;

import b.c.a.b.Helpers;

/**
 * Handles clicks in the theme screen's popup menu. Any item sets a request code, routes an intent
 * for keypad settings through the interstitial ad loader and dismisses the popup.
 */
public class ThemeItemClickListener implements AdapterView.OnItemClickListener{
  public final ThemeActivity activity;
  public final PopupWindow popupWindow;

  public ThemeItemClickListener(ThemeActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow  = popupWindow;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Each position behaves the same; 101 is stored as the activity's request code first.
    activity.requestCode = 101;
    Intent intent = new Intent(activity.getApplicationContext(), KeypadSettingActivity.class);
    intent.putExtra("backflg", false);
    // The intent with "backflg" false goes to the ad listener installed by loadInterstitial
    // instead of being started here.
    Helpers.loadInterstitial(intent, activity);
    popupWindow.dismiss();
  }
}
