// 替身：androidx 的 FragmentActivity，同时是碎片的宿主。
package a.k.b;

import androidx.activity.ComponentActivity;

/**
 * 带碎片管理器的界面
 */
public class p extends ComponentActivity {

  public final c0 fragmentManager = new c0(this);

  public c0 o() {
    return fragmentManager;
  }

  /**
   * 是否应说明申请权限的理由
   */
  public boolean l(String permission) {
    return shouldShowRequestPermissionRationale(permission);
  }
}
