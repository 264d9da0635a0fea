/*
 * Handles a click on the location prompt's cancel button: it closes the given AlertDialog and
 * then, if a callback was supplied, passes that dialog to the callback.
 */
package dialog.loading;

import android.app.AlertDialog;
import android.view.View;

public class DismissOnlyClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final LoadingDialogManager.Callback callback;

    /**
     * The manager argument is not stored; only the dialog and the callback, which may be null, are
     * kept.
     */
    public DismissOnlyClickListener(LoadingDialogManager loadingDialogManager, AlertDialog dialog, LoadingDialogManager.Callback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null)
            callback.callback(dialog);
    }
}
