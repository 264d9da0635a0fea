package app.ble.task;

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
    BaseActivity baseActivity2 = owner;
    if (permission.granted) {
      BaseActivity baseActivity = this.owner;
      // The preferences file is named after the package and opened with mode 0, which is
      // MODE_PRIVATE.
      SharedPreferences sp = baseActivity.getSharedPreferences(baseActivity.getPackageName(), 0);
//        没有同意政策则展示弹框
      if (!sp.getBoolean("accept_detail", false)) {
        DisplayMetrics displayMetrics = baseActivity.getResources()
            .getDisplayMetrics();
        // The dialog takes 4/5 of the screen width and 2/3 of its height. For example, 1080 x 2340
        // px gives 864 x 1560.
        int width = (displayMetrics.widthPixels << 2) / 5;
        int height = (displayMetrics.heightPixels << 1) / 3;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        new PrivacyDialog(baseActivity,
            layoutParams,
            new AcceptDetailCallback(baseActivity, sp)
        )
            .show();
      } else {
        // Startup continues here only when accept_detail is already true.
        baseActivity.continueStartup();
      }
//        授权没有成功,提示设置权限
    } else if (permission.shouldShowRequestPermissionRationale) {
      // Both refusal branches show their message with level 2 and do not continue startup.
      baseActivity2.showMessage("请允许权限,否则APP不能正常运行", 2);
    } else {
      baseActivity2.showMessage("请到设置中打开权限", 2);
    }
  }
}
