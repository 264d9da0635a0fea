// 替身：androidx 中 IntentSender 发送失败时交回一个空结果的任务。
package androidx.activity;

import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

/**
 * 交付发送失败
 */
public class ComponentActivity$2$2 implements Runnable {

  public final ActivityResultRegistry registry;
  public final int requestCode;
  public final IntentSender.SendIntentException exception;

  public ComponentActivity$2$2(ActivityResultRegistry registry, int requestCode,
      IntentSender.SendIntentException exception) {
    this.registry = registry;
    this.requestCode = requestCode;
    this.exception = exception;
  }

  @Override
  public void run() {
    // Drops the exception, unlike androidx, which delivers a cancelled result whose Intent carries
    // it.
    registry.dispatchResult(requestCode, new String[0], new int[0]);
  }
}
