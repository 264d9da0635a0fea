// 替身：androidx 中 API 23 以下直接交回权限结果的任务。
package androidx.core.app;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 低版本的权限结果
 */
public class ActivityCompat$1 implements Runnable {

  public final String[] permissions;
  public final Activity activity;
  public final int requestCode;

  public ActivityCompat$1(String[] permissions, Activity activity, int requestCode) {
    this.permissions = permissions;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void run() {
    int[] grantResults = new int[permissions.length];
    PackageManager packageManager = activity.getPackageManager();
    for (int i = 0; i < permissions.length; i++) {
      grantResults[i] = packageManager.checkPermission(permissions[i], activity.getPackageName());
    }
    ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
