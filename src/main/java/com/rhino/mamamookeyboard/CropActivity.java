/*
 * Gives the MenuActivity popup a CropItemClickListener; AppTest expects the first entry to open
 * keypad settings and the second to do nothing.
 */
package com.rhino.mamamookeyboard;

import android.widget.AdapterView;
import android.widget.PopupWindow;

import app.keyboard.listeners.CropItemClickListener;

public class CropActivity extends MenuActivity {
  @Override
  protected AdapterView.OnItemClickListener itemListener(PopupWindow popupWindow) {
    return new CropItemClickListener(this, popupWindow);
  }
}
