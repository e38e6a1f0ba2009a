/*
 * Extends Keyboard to fit its rows into a requested total pixel height. The constructor picks a
 * per-row key height from that height and the current layout or mode. setKeyHeight then resizes
 * every key and restacks the rows, and getHeight reports the requested height.
 */
package app.keyboard.listeners;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.util.Log;

public class ScaledKeyboard extends Keyboard {

  public int keyHeight;
  public int rowOffset;
  public int verticalGap;
  public int keyboardHeight;
  public int layoutMode=0;

  public ScaledKeyboard(Context context, int xmlLayoutResId, int keyboardHeight, int layoutMode) {
    super(context, xmlLayoutResId);

    this.layoutMode = layoutMode;
    this.keyboardHeight = keyboardHeight;
    // In layout mode 0, layouts 21, 37 and 44 divide the height into six rows and others into
    // five, with keyboardMode 1 forcing four. Any other layoutMode always uses four.
    if (layoutMode == 0) {
      boolean symb = KeyboardSettings.currentLayout == 21;
      if (symb || xmlLayoutResId != 0 || KeyboardSettings.currentLayout == 44) {
        Log.d("height","if keyboardHeight :::"+keyboardHeight );
        if (KeyboardSettings.currentLayout == 21 ||KeyboardSettings.currentLayout == 37 || KeyboardSettings.currentLayout == 44) {
          keyHeight = this.keyboardHeight / 6;
        } else{
          keyHeight = this.keyboardHeight / 5;
        }
      } else {
        keyHeight = this.keyboardHeight / 5;
      }
      if (KeyboardSettings.keyboardMode == 1) {
        keyHeight = this.keyboardHeight / 4;
      }
    } else {
      keyHeight = keyboardHeight / 4;
      Log.d("height","else keyboardHeight :::"+keyboardHeight);
    }
    // For example, keyboardHeight 800 over five rows gives 160 per row, gap 160/11 = 14 and key
    // 160 - (int)(14/1.3) = 150.
    verticalGap = keyHeight / 11;
    keyHeight = keyHeight - (int) (verticalGap / 1.3);
    setKeyHeight(keyHeight);
  }

  @Override
  public int getHeight() {
    // Returns the requested height rather than one derived from the key rows.
    return keyboardHeight;
  }

  @Override
  public void setKeyHeight(int height) {
    int lastPos = 0;
    for (Key k : getKeys()) {
      k.height =  height;

      // Keys on the top row (y 0) stay put. Each time a key's y rises above the last row seen,
      // rowOffset advances by keyHeight plus verticalGap and that row's keys move there. For
      // example, rows at 0, 100 and 200 with key 150 and gap 14 become 0, 164 and 328.
      if (k.y != 0) {
        if (k.y - lastPos > 0) {
          Log.d("main","k.y: " + k.y);
          // The step uses the keyHeight field, not the height argument, so the two must agree for
          // rows to sit one gap apart.
          rowOffset += (keyHeight + verticalGap);
          lastPos = k.y;
        }
        k.y  =  rowOffset;
      }

    }

    // The base class is then told the same height.
    super.setKeyHeight(height);
  }
}
