package app.ble.task;

import com.lvgg.text2blue.MainActivity;

/**
 * 关闭加载框
 */
public final class DismissTask implements Runnable {

  public static final DismissTask instance;

  @Override
  public final void run() {
    byte[] frame = MainActivity.QUERY_FRAME;
    c.f.a.c_2.a()
        .b();
  }

  static {
    // The task holds no state, so one shared instance is reused for every post.
    DismissTask dismissTask = new DismissTask();
    instance = dismissTask;
  }
}
