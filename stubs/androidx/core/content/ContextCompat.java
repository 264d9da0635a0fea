// 替身：androidx 的 ContextCompat。
package androidx.core.content;

import android.content.Context;

/**
 * 取颜色
 */
public class ContextCompat {

  /**
   * Calls Context.getColor directly, with no fallback for pre-API-23 devices.
   */
  public static int getColor(Context context, int id) {
    return context.getColor(id);
  }
}
