// 替身：androidx 的 FragmentActivity，同时是碎片的宿主。
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/**
 * 带碎片管理器的界面
 */
public class FragmentActivity extends ComponentActivity {

  public final FragmentManager fragmentManager = new FragmentManager(this);

  public FragmentManager getSupportFragmentManager() {
    return fragmentManager;
  }

  /**
   * 是否应说明申请权限的理由
   */
  public boolean onShouldShowRequestPermissionRationale(String permission) {
    return shouldShowRequestPermissionRationale(permission);
  }
}
