// 替身：androidx 的 IntentSenderRequest。
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;

/**
 * IntentSender 请求
 */
public class IntentSenderRequest {

  /**
   * Public mutable fields with no constructor or builder, unlike the real IntentSenderRequest.
   */
  public IntentSender mIntentSender;
  public Intent mFillInIntent;
  public int mFlagsMask;
  public int mFlagsValues;
}
