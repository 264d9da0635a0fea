// 替身：androidx 的 IntentSenderRequest。
package a.a.g;

import android.content.Intent;
import android.content.IntentSender;

/**
 * IntentSender 请求
 */
public class f {

  public IntentSender b;
  public Intent c;
  public int d;
  public int e;
}
