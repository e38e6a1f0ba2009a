/*
 * Gives the MenuActivity popup a ThemeItemClickListener; AppTest expects both the first and second
 * entries to close the popup and open keypad settings.
 */
package com.rhino.mamamookeyboard;

import android.widget.AdapterView;
import android.widget.PopupWindow;

import app.keyboard.listeners.ThemeItemClickListener;

public class ThemeActivity extends MenuActivity {
  @Override
  protected AdapterView.OnItemClickListener itemListener(PopupWindow popupWindow) {
    return new ThemeItemClickListener(this, popupWindow);
  }
}
