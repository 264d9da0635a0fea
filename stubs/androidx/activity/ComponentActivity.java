// 替身：androidx.activity.ComponentActivity，持有结果注册表，把权限结果交给它。
package androidx.activity;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * 带结果注册表的界面
 */
public class ComponentActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

  public final ComponentActivity$2 registry = new ComponentActivity$2(this);

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (!registry.dispatchResult(requestCode, permissions, grantResults)) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
