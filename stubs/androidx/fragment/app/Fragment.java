// 替身：androidx 的 Fragment（无界面的部分）。
package androidx.fragment.app;

import android.os.Bundle;

/**
 * 碎片
 */
public class Fragment {

  /** 保留实例 */
  public boolean mRetainInstance;
  public boolean mRetainInstanceChangedWhileDetached;
  public FragmentManager mFragmentManager;
  public FragmentActivity mHost;
  /** 唯一 id */
  public String mWho;
  public String mTag;

  /**
   * Empty here; the real Fragment.onCreate marks the call made and restores child fragment state.
   */
  public void onCreate(Bundle savedInstanceState) {
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
  }

  public FragmentActivity getActivity() {
    return mHost;
  }

  public FragmentManager getParentFragmentManager() {
    if (mFragmentManager == null) {
      throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
    }
    return mFragmentManager;
  }
}
