// 替身：androidx 的 AppCompatResources。
package a.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 取图片
 */
public class a_2 {

  public static Drawable b(Context context, int id) {
    return context.getDrawable(id);
  }
}
