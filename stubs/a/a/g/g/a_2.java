// 替身：androidx 的 RequestMultiplePermissions 合约：生成请求权限的 Intent，全部已授权时直接给出结果。
package a.a.g.g;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 请求多个权限的合约
 */
public class a_2 {

  public Intent a(Context context, String[] permissions) {
    return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
  }

  public a_3 b(Context context, String[] permissions) {
    int[] grantResults = new int[permissions.length];
    for (String permission : permissions) {
      if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        return null;
      }
    }
    return new a_3(permissions, grantResults);
  }

  /**
   * 同步得到的结果
   */
  public static class a_3 {

    public final String[] a;
    public final int[] b;

    public a_3(String[] permissions, int[] grantResults) {
      this.a = permissions;
      this.b = grantResults;
    }
  }
}
