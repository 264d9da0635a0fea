// 替身：androidx 的 RecyclerView：竖向列表，数据变化时为每项重画一个视图，可平滑滚动。
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 列表视图
 */
public class RecyclerView extends ScrollView {

  public final LinearLayout items;
  public Adapter adapter;

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    items = new LinearLayout(context);
    items.setOrientation(LinearLayout.VERTICAL);
    addView(items);
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public void setAdapter(Adapter newAdapter) {
    adapter = newAdapter;
    // A null adapter throws here, unlike androidx, which accepts null.
    adapter.mObservable = this;
    notifyChanged();
  }

  /**
   * 数据已变化：重画每一项
   */
  public void notifyChanged() {
    items.removeAllViews();
    for (int position = 0; position < adapter.getItemCount(); position++) {
      items.addView(adapter.getView(items, position));
    }
  }

  /**
   * Ignores the interpolator, duration and nested flag and uses ScrollView's default smooth
   * scroll, unlike androidx, which uses them.
   */
  public void smoothScrollBy(int dx, int dy, Interpolator interpolator, int duration, boolean nested) {
    smoothScrollBy(dx, dy);
  }

  /**
   * 列表的数据
   */
  public abstract static class Adapter {

    /** 观察数据变化的列表 */
    public RecyclerView mObservable;

    public abstract int getItemCount();

    public abstract View getView(ViewGroup parent, int position);
  }
}
