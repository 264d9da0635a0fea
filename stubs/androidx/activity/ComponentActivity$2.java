// 替身：androidx.activity.ComponentActivity 的结果注册表。
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

/**
 * 界面的结果注册表
 */
public class ComponentActivity$2 extends ActivityResultRegistry {

  public final ComponentActivity this$0;

  public ComponentActivity$2(ComponentActivity activity) {
    this.this$0 = activity;
  }
}
