// 替身：androidx 中 IntentSender 发送失败时交回一个空结果的任务。
package a.a;

import android.content.IntentSender;

/**
 * 交付发送失败
 */
public class c_2 implements Runnable {

  public final a.a.g.d_2 registry;
  public final int requestCode;
  public final IntentSender.SendIntentException exception;

  public c_2(a.a.g.d_2 registry, int requestCode, IntentSender.SendIntentException exception) {
    this.registry = registry;
    this.requestCode = requestCode;
    this.exception = exception;
  }

  @Override
  public void run() {
    registry.a(requestCode, new String[0], new int[0]);
  }
}
