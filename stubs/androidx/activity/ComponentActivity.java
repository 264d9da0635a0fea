// 替身：androidx.activity.ComponentActivity，持有结果注册表，把权限结果交给它。
package androidx.activity;

import android.app.Activity;

/**
 * 带结果注册表的界面
 */
public class ComponentActivity extends Activity implements a.h.b.c_2.a_2 {

  public final ComponentActivity$b registry = new ComponentActivity$b(this);

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (!registry.a(requestCode, permissions, grantResults)) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
