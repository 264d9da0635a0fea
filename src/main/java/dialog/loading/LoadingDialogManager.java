/*
 * Keeps one shared loading dialog for the process and also builds the location-settings prompt.
 * show builds and displays a LoadingDialog when none is held. While one is held, show only posts a
 * MessageUpdater to change its text, and dismiss closes the dialog and forgets it.
 * showLocationDialog wires its two buttons to SettingsOpenClickListener and
 * DismissOnlyClickListener, and both use the caller's Callback.
 */
package dialog.loading;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

/**
 * Holds at most one loading dialog. dismiss clears it, so the next show builds a new one.
 */
public class LoadingDialogManager {
    public static LoadingDialogManager instance;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                instance = new LoadingDialogManager();
            }
        }
        return instance;
    }

    public LoadingDialog dialog;

    public void show(Activity activity, String message) {
        // When a dialog is already held, its text is changed through its main-looper handler, and
        // the activity passed in on this call is not used.
        if (dialog == null) {
            dialog = new LoadingDialog(activity, message);
            dialog.show();
        } else {
            // Dialog already shown: only update its message
            dialog.handler.post(new MessageUpdater(dialog, message));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 提示打开位置信息，扫描蓝牙需要它
     */
    public void showLocationDialog(Activity activity, Callback callback) {
        AlertDialog locationDialog = new AlertDialog.Builder(activity)
                .setTitle("打开位置信息")
                .setMessage("扫描蓝牙设备需要打开位置信息")
                .setPositiveButton("去设置", null)
                .setNegativeButton("取消", null)
                .show();
        // getButton returns the buttons only after show() has created the dialog, so the listeners
        // are set here. Setting them directly replaces the builder's default handling, which is
        // why each listener dismisses the dialog itself.
        locationDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new SettingsOpenClickListener(this, locationDialog, callback));
        locationDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(new DismissOnlyClickListener(this, locationDialog, callback));
    }

    /**
     * Implemented by the caller. callback receives the closed dialog when the user cancels, and
     * startActivity receives the location-settings intent so the caller can launch it from its own
     * context.
     */
    public interface Callback {
        public void callback(Dialog dialog);
        public void startActivity(Intent intent);
    }
}
