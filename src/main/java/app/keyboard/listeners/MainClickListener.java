/*
 * Handles the two buttons of the main activity's exit dialog. One closes the dialog and finishes
 * the activity; the other closes it and opens this app's store page.
 */
package app.keyboard.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rhino.mamamookeyboard.MainActivity;
import com.rhino.mamamookeyboard.R;

public class MainClickListener implements View.OnClickListener{

  public final MainActivity activity;

  public MainClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Views with any other id fall through and do nothing.
    switch (view.getId()) {
      case R.id.cadbtnYes:
        activity.exitDialog.dismiss();
        activity.finish();
        break;
      case R.id.cadbtnNo:
        activity.exitDialog.dismiss();
        // The URL is built from the running package name, so it targets the listing of whatever
        // package this build is installed as; ACTION_VIEW lets the system choose a handler.
        String url = "https://play.google.com/store/apps/details?id="
            + activity.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
        break;
    }
  }
}
