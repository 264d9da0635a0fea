// 替身：androidx 中把同步结果交给注册表的任务。
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * 交付同步结果
 */
public class ComponentActivity$2$1 implements Runnable {

  public final ActivityResultRegistry registry;
  public final int requestCode;
  public final ActivityResultContract.SynchronousResult result;

  public ComponentActivity$2$1(ActivityResultRegistry registry, int requestCode,
      ActivityResultContract.SynchronousResult result) {
    this.registry = registry;
    this.requestCode = requestCode;
    this.result = result;
  }

  @Override
  public void run() {
    // Passes two arrays, unlike androidx, whose dispatchResult takes the contract's single result
    // value.
    registry.dispatchResult(requestCode, result.permissions, result.grantResults);
  }
}
