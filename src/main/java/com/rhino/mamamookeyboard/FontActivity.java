/*
 * Gives the MenuActivity popup a FontItemClickListener; AppTest expects the first entry to open
 * keypad settings and the second to do nothing.
 */
package com.rhino.mamamookeyboard;

import android.widget.AdapterView;
import android.widget.PopupWindow;

import app.keyboard.listeners.FontItemClickListener;

public class FontActivity extends MenuActivity {
  @Override
  protected AdapterView.OnItemClickListener itemListener(PopupWindow popupWindow) {
    return new FontItemClickListener(this, popupWindow);
  }
}
