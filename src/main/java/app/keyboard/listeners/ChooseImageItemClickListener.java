/*
 * Handles item clicks in the image chooser's popup menu. Only the first item acts: it calls the
 * activity's static menu handler and then closes the popup.
 */
package app.keyboard.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.rhino.mamamookeyboard.ChooseImageActivity;

public class ChooseImageItemClickListener implements AdapterView.OnItemClickListener {
  public final ChooseImageActivity activity;
  public final PopupWindow popupWindow;

  public ChooseImageItemClickListener(ChooseImageActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Any position other than 0 is ignored and leaves the popup open.
    switch (position) {
      case 0:
        // The handler runs before dismiss, so the popup is still showing while the selection is
        // processed.
        ChooseImageActivity.handleMenuSelection(activity);
        popupWindow.dismiss();
        break;
      default:
        break;
    }
  }
}
