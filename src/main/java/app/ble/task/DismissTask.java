package app.ble.task;

import dialog.loading.LoadingDialogManager;
import com.lvgg.text2blue.MainActivity;

/**
 * 关闭加载框
 */
public final class DismissTask implements Runnable {

  public static final DismissTask instance;

  @Override
  public final void run() {
    byte[] frame = MainActivity.QUERY_FRAME;
    LoadingDialogManager.getInstance()
        .dismiss();
  }

  static {
    // The task holds no state, so one shared instance is reused for every post.
    DismissTask dismissTask = new DismissTask();
    instance = dismissTask;
  }
}
