// 替身：androidx.activity.ComponentActivity 的结果注册表。
package androidx.activity;

/**
 * 界面的结果注册表
 */
public class ComponentActivity$b extends a.a.g.d_2 {

  public final ComponentActivity this$0;

  public ComponentActivity$b(ComponentActivity activity) {
    this.this$0 = activity;
  }
}
