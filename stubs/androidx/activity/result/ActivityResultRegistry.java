// 替身：androidx 的 ActivityResultRegistry：登记启动器，把结果按请求码交回登记时的回调。
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 结果注册表
 */
public abstract class ActivityResultRegistry {

  /** key 对应的请求码 */
  public final Map<String, Integer> mKeyToRc = new HashMap<>();
  /** 已启动、等待结果的 key */
  public final ArrayList<String> mLaunchedKeys = new ArrayList<>();
  public final Map<Integer, String> mRcToKey = new HashMap<>();
  public final Map<String, ActivityCompat.OnRequestPermissionsResultCallback> mKeyToCallback = new HashMap<>();

  public ActivityResultRegistry$3 register(String key, ActivityResultContract contract,
      ActivityCompat.OnRequestPermissionsResultCallback callback) {
    // Codes count up from 0x10000 by number of registrations, unlike androidx, which picks a
    // random unused code above 0x10000 and reuses a key's existing code.
    int requestCode = 0x10000 + mKeyToRc.size();
    mKeyToRc.put(key, requestCode);
    mRcToKey.put(requestCode, key);
    mKeyToCallback.put(key, callback);
    return new ActivityResultRegistry$3(this, key, requestCode, contract);
  }

  /**
   * 把请求码对应的结果交给回调，不是已启动的请求时返回 false
   */
  public boolean dispatchResult(int requestCode, String[] permissions, int[] grantResults) {
    String key = mRcToKey.get(requestCode);
    if (key == null || !mLaunchedKeys.remove(key)) {
      return false;
    }
    mKeyToCallback.get(key).onRequestPermissionsResult(requestCode, permissions, grantResults);
    return true;
  }
}
