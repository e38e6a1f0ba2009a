/*
 * Base of the menu screens: onCreate wires btnMenu to showMenu. On every click, showMenu builds a
 * new popup list from the menu_entries array. It then asks the subclass, through itemListener, for
 * a click handler bound to that popup so the handler can dismiss it. requestCode is a field that
 * subclasses may set.
 */
package com.rhino.mamamookeyboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A screen with a menu button that opens a popup of the menu entries, handled by the screen's own
 * item listener.
 */
public abstract class MenuActivity extends Activity {
  public int requestCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_menu);
    findViewById(R.id.btnMenu).setOnClickListener(this::showMenu);
  }

  private void showMenu(View anchor) {
    ListView list = new ListView(this);
    list.setAdapter(ArrayAdapter.createFromResource(this, R.array.menu_entries,
        android.R.layout.simple_list_item_1));
    // The final true makes the popup focusable, and it is sized to fit the list.
    PopupWindow popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    list.setOnItemClickListener(itemListener(popupWindow));
    popupWindow.showAsDropDown(anchor);
  }

  protected abstract AdapterView.OnItemClickListener itemListener(PopupWindow popupWindow);
}
