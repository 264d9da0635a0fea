// 替身：androidx 的 BackStackRecord（只有添加）。
package a.k.b;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加碎片的事务
 */
public class a_2 {

  public final c0 p;
  public boolean g;
  public final List<m> added = new ArrayList<>();

  public a_2(c0 fragmentManager) {
    this.p = fragmentManager;
  }

  public void e(int containerViewId, m fragment, String tag, int op) {
    fragment.tag = tag;
    added.add(fragment);
  }
}
