/*
 * Records in the shared preferences that the user agreed to the privacy dialog, then dismisses the
 * dialog and resumes the owner's startup. PermissionCheckCallback reads the same accept_detail
 * flag to skip the dialog later.
 */
package app.ble.task;

import android.content.SharedPreferences;

import app.ble.task.dialog.PrivacyDialog;

/**
 * 同意隐私回调
 */
public class AcceptDetailCallback implements PrivacyDialog.Callback {

  public final BaseActivity owner;
  public final SharedPreferences preferences;

  public AcceptDetailCallback(BaseActivity baseActivity, SharedPreferences sharedPreferences) {
    this.owner = baseActivity;
    this.preferences = sharedPreferences;
  }

  @Override
  public void onAgree(PrivacyDialog dialog) {
    preferences.edit().putBoolean("accept_detail", true).apply();
    dialog.dismiss();
    owner.continueStartup();
  }
}
