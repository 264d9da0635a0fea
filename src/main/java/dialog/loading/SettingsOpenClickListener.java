/*
 * Handles a click on the location prompt's settings button: it closes the dialog and hands an
 * intent for the system location-source settings screen to the callback to start.
 */
package dialog.loading;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

public class SettingsOpenClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final LoadingDialogManager.Callback callback;

    public SettingsOpenClickListener(LoadingDialogManager loadingDialogManager, AlertDialog dialog, LoadingDialogManager.Callback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback check, so with a null callback it simply
        // closes and no settings screen opens.
        dialog.dismiss();
        if (callback != null){
            Intent mIntent = new Intent(
                    android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            callback.startActivity(mIntent);

        }
    }

}
