// 替身：androidx 的 FragmentManager：添加、查找碎片，并把权限结果交给发起请求的碎片。
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 碎片管理器
 */
public class FragmentManager implements ActivityCompat.OnRequestPermissionsResultCallback {

  public final FragmentActivity mHost;
  public final ActivityResultLauncher mRequestPermissions;
  /** 等待权限结果的碎片，按请求顺序 */
  public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
  public final FragmentManagerViewModel mNonConfig = new FragmentManagerViewModel();
  public final List<Fragment> fragments = new ArrayList<>();

  public FragmentManager(FragmentActivity host) {
    this.mHost = host;
    this.mRequestPermissions = host.registry.register("FragmentManager:RequestPermissions",
        new ActivityResultContract(), this);
  }

  public Fragment findFragmentByTag(String tag) {
    for (Fragment fragment : fragments) {
      // A null tag throws here and the earliest added match wins, unlike androidx, which returns
      // null for a null tag and searches the newest first.
      if (tag.equals(fragment.mTag)) {
        return fragment;
      }
    }
    return null;
  }

  /**
   * Ignores allowStateLoss and calls onCreate(null) at once, without androidx's stepping through
   * lifecycle states.
   */
  public void execSingleAction(BackStackRecord transaction, boolean allowStateLoss) {
    for (Fragment fragment : transaction.added) {
      fragment.mFragmentManager = this;
      fragment.mHost = mHost;
      fragment.mWho = UUID.randomUUID().toString();
      fragments.add(fragment);
      fragment.onCreate(null);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    LaunchedFragmentInfo request = mLaunchedFragments.pollFirst();
    if (request != null) {
      for (Fragment fragment : fragments) {
        if (fragment.mWho.equals(request.mWho)) {
          fragment.onRequestPermissionsResult(request.mRequestCode, permissions, grantResults);
        }
      }
    }
  }

  /**
   * 发起请求的碎片和请求码
   */
  public static class LaunchedFragmentInfo {

    public final String mWho;
    public final int mRequestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
      this.mWho = who;
      this.mRequestCode = requestCode;
    }
  }

  /**
   * 保留实例的碎片
   */
  public static class FragmentManagerViewModel {

    public final Set<Fragment> retainedFragments = new HashSet<>();

    public void addRetainedFragment(Fragment fragment) {
      retainedFragments.add(fragment);
    }
  }
}
