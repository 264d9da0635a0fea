// 替身：androidx 的 ActivityResultRegistry 登记出的启动器。
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * 注册表的启动器
 */
public class ActivityResultRegistry$3 extends ActivityResultLauncher {

  /**
   * Only stores the captured values, unlike androidx's launcher, which can also launch and
   * unregister.
   */
  public final ActivityResultRegistry this$0;
  public final String val$key;
  public final int val$requestCode;
  public final ActivityResultContract val$contract;

  public ActivityResultRegistry$3(ActivityResultRegistry registry, String key, int requestCode,
      ActivityResultContract contract) {
    this.this$0 = registry;
    this.val$key = key;
    this.val$requestCode = requestCode;
    this.val$contract = contract;
  }
}
