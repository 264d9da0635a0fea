// 替身：androidx 的 ActivityResultContract，按 RequestMultiplePermissions 合约工作：生成请求权限的 Intent，全部已授权时直接给出结果。
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 请求多个权限的合约
 */
public class ActivityResultContract {

  public Intent createIntent(Context context, String[] permissions) {
    return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
  }

  public SynchronousResult getSynchronousResult(Context context, String[] permissions) {
    // Stays all zero, which is PERMISSION_GRANTED, unlike androidx's contract, which returns a map
    // of each permission to true.
    int[] grantResults = new int[permissions.length];
    for (String permission : permissions) {
      if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        return null;
      }
    }
    return new SynchronousResult(permissions, grantResults);
  }

  /**
   * 同步得到的结果
   */
  public static class SynchronousResult {

    public final String[] permissions;
    public final int[] grantResults;

    public SynchronousResult(String[] permissions, int[] grantResults) {
      this.permissions = permissions;
      this.grantResults = grantResults;
    }
  }
}
