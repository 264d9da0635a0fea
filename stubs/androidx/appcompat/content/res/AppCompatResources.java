// 替身：androidx 的 AppCompatResources。
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 取图片
 */
public class AppCompatResources {

  /**
   * Calls Context.getDrawable directly, without AppCompat's vector and tint handling.
   */
  public static Drawable getDrawable(Context context, int id) {
    return context.getDrawable(id);
  }
}
