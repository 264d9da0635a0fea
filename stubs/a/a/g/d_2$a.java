// 替身：androidx 的 ActivityResultRegistry 登记出的启动器。
package a.a.g;

/**
 * 注册表的启动器
 */
public class d_2$a extends c_2 {

  public final d_2 this$0;
  public final String val$a;
  public final int val$b;
  public final a.a.g.g.a_2 val$c;

  public d_2$a(d_2 registry, String key, int requestCode, a.a.g.g.a_2 contract) {
    this.this$0 = registry;
    this.val$a = key;
    this.val$b = requestCode;
    this.val$c = contract;
  }
}
