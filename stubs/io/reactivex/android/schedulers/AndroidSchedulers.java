// 替身：RxAndroid 的 AndroidSchedulers，交给 Schedulers.from，在主线程执行。
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * 主线程调度器
 */
public final class AndroidSchedulers implements Executor {

  public static final Scheduler MAIN_THREAD = Schedulers.from(new AndroidSchedulers());

  /**
   * Unlike RxAndroid, no RxAndroidPlugins hook can replace this scheduler.
   */
  public static Scheduler mainThread() {
    return MAIN_THREAD;
  }

  @Override
  public void execute(Runnable command) {
    new Handler(Looper.getMainLooper()).post(command);
  }
}
