/*
 * Handles the result of a permission request. If the permission is granted, it shows the privacy
 * dialog while the stored accept_detail flag is false, and otherwise continues startup directly.
 * AcceptDetailCallback sets that flag and continues startup once the user agrees. If the
 * permission is refused, it shows one of two messages, chosen by whether a rationale should be
 * shown.
 */
package app.ble.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.ble.task.dialog.PrivacyDialog;
import io.reactivex.functions.Consumer;
import permission.rx.Permission;

/**
 * 权限验证结果回调
 */
public class PermissionCheckCallback implements Consumer {

  public final BaseActivity owner;

  public PermissionCheckCallback(BaseActivity baseActivity) {
    this.owner = baseActivity;
  }

  @Override
  public void accept(Object obj) {
    Permission permission = (Permission) obj;
    if (permission.granted) {
      // The preferences file is named after the package.
      SharedPreferences sp = owner.getSharedPreferences(owner.getPackageName(), Context.MODE_PRIVATE);
//        没有同意政策则展示弹框
      if (!sp.getBoolean("accept_detail", false)) {
        DisplayMetrics displayMetrics = owner.getResources()
            .getDisplayMetrics();
        // The dialog takes 4/5 of the screen width and 2/3 of its height; for example, 1080x2400
        // gives 864x1600 with integer division.
        int width = displayMetrics.widthPixels * 4 / 5;
        int height = displayMetrics.heightPixels * 2 / 3;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        new PrivacyDialog(owner,
            layoutParams,
            new AcceptDetailCallback(owner, sp)
        )
            .show();
      } else {
        owner.continueStartup();
      }
//        授权没有成功,提示设置权限
    } else if (permission.shouldShowRequestPermissionRationale) {
      owner.showMessage("请允许权限,否则APP不能正常运行", 2);
    } else {
      owner.showMessage("请到设置中打开权限", 2);
    }
  }
}
