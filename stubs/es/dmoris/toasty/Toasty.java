// 替身：Toasty：带图标和颜色的提示。
package es.dmoris.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 彩色提示
 */
public class Toasty {

  public static Toast custom(Context context, CharSequence text, Drawable icon, int tint, int textColor,
      int duration, boolean withIcon, boolean shouldTint) {
    Toast toast = Toast.makeText(context, text, duration);
    TextView view = new TextView(context);
    view.setText(text);
    view.setTextColor(textColor);
    view.setPadding(32, 16, 32, 16);
    if (shouldTint) {
      view.setBackgroundColor(tint);
    }
    if (withIcon) {
      view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }
    toast.setView(view);
    return toast;
  }

  public static Toast error(Context context, CharSequence text, int duration, boolean withIcon) {
    // Uses the platform ic_delete icon, unlike Toasty, which uses its own error icon.
    return custom(context, text, context.getDrawable(android.R.drawable.ic_delete), 0xFFD50000, Color.WHITE,
        duration, withIcon, true);
  }

  public static Toast info(Context context, CharSequence text, int duration, boolean withIcon) {
    // Uses the platform ic_dialog_info icon, unlike Toasty, which uses its own info icon.
    return custom(context, text, context.getDrawable(android.R.drawable.ic_dialog_info), 0xFF3F51B5, Color.WHITE,
        duration, withIcon, true);
  }
}
