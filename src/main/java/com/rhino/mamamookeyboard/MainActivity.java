/*
 * Shows the launcher and wires each button to the screen at the same index in a parallel array. It
 * also builds an exit dialog once in onCreate, and the back press only shows that dialog. Both
 * dialog buttons share one MainClickListener, which per AppTest finishes the activity on yes and
 * opens a store page on no.
 */
package com.rhino.mamamookeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import app.keyboard.listeners.MainClickListener;

/**
 * The launcher: one button for each screen, and an exit dialog on back.
 */
public class MainActivity extends Activity {
  /**
   * Must keep the same length and order as SCREENS, because index i pairs a button with its
   * screen.
   */
  private static final int[] BUTTONS = {R.id.btnTheme, R.id.btnFont, R.id.btnLang, R.id.btnChooseImage, R.id.btnCrop};
  private static final Class<?>[] SCREENS = {ThemeActivity.class, FontActivity.class, LangActivity.class,
      ChooseImageActivity.class, CropActivity.class};

  public Dialog exitDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    for (int i = 0; i < BUTTONS.length; i++) {
      // Copied to a local so the lambda captures this screen rather than the changing loop index.
      Class<?> screen = SCREENS[i];
      findViewById(BUTTONS[i]).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }
    exitDialog = new Dialog(this);
    exitDialog.setContentView(R.layout.dialog_exit);
    MainClickListener listener = new MainClickListener(this);
    exitDialog.findViewById(R.id.cadbtnYes).setOnClickListener(listener);
    exitDialog.findViewById(R.id.cadbtnNo).setOnClickListener(listener);
  }

  @Override
  public void onBackPressed() {
    exitDialog.show();
  }
}
