// 替身：androidx 的 ContextCompat。
package a.h.c;

import android.content.Context;

/**
 * 取颜色
 */
public class a_2 {

  public static int b(Context context, int id) {
    return context.getColor(id);
  }
}
