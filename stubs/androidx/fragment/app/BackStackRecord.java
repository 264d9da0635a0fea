// 替身：androidx 的 BackStackRecord（只有添加）。
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加碎片的事务
 */
public class BackStackRecord {

  public final FragmentManager mManager;
  public boolean mAddToBackStack;
  public final List<Fragment> added = new ArrayList<>();

  public BackStackRecord(FragmentManager fragmentManager) {
    this.mManager = fragmentManager;
  }

  /**
   * Ignores containerViewId and opcmd, which androidx records as a pending operation.
   */
  public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
    fragment.mTag = tag;
    added.add(fragment);
  }
}
