/*
 * Sets the message editor's maximum height from the current view sizes. It looks up the platform
 * status bar and navigation bar dimensions by resource name, reads the toolbar and root view
 * heights, and combines them into one pixel value. It reaches the activity through a
 * MainActivity.LayoutListener. It must run after layout, because getHeight() returns 0 before
 * views are measured.
 */
package app.ble.task;

import android.util.Log;

import com.lvgg.text2blue.MainActivity;

import java.util.Objects;

/**
 * 修改输入框高度
 */
public final class EditorHeightTask implements Runnable {

  public final MainActivity.LayoutListener holder;

  @Override
  public final void run() {
    MainActivity activity = holder.activity;
    Objects.requireNonNull(activity);
    Log.i("MainActivity", "changeEditorMaxHeight:【修改输入框最大高度】");
    // Each bar height stays 0 when getIdentifier finds no resource and returns 0.
    int statusBarHeight = 0, navigationBarHeight = 0;
    int statusBarResourceId = activity.getApplicationContext()
        .getResources()
        .getIdentifier("status_bar_height", "dimen", "android");
    if (statusBarResourceId > 0) {
      statusBarHeight = activity.getApplicationContext()
          .getResources()
          .getDimensionPixelSize(statusBarResourceId);
      Log.i("MainActivity", "setView: status bar height : " + statusBarHeight);
    } else {
      Log.i("MainActivity", "setView: not find status bar resource");
    }

    int navigationBarResourceId = activity.getApplicationContext()
        .getResources()
        .getIdentifier("navigation_bar_height", "dimen", "android");
    if (navigationBarResourceId > 0) {
      navigationBarHeight = activity.getApplicationContext()
          .getResources()
          .getDimensionPixelSize(navigationBarResourceId);
      Log.i("MainActivity", "onLayoutChange: navigation bar heigth : " + navigationBarHeight);
    } else {
      Log.i("MainActivity", "onLayoutChange: not find navigation bar resource");
    }

    // 工具栏高度
    int toolbarHeight = activity.binding.toolbar.getHeight();
//    获取根视图高度
    int rootHeight = activity.binding.root.getHeight();
    Log.i("MainActivity", "changeEditorMaxHeight: toolbar height -> " + toolbarHeight);
    Log.i("MainActivity", "changeEditorMaxHeight: rootView height -> " + rootHeight);
    // Example: root 2000, toolbar 150, status bar 80 and navigation bar 130 give 2000 - 150 - 80 +
    // 130 = 1900 pixels.
    int editorMaxHeight = rootHeight - toolbarHeight - statusBarHeight + navigationBarHeight;
//    设置输入框最大高度
    Log.i("MainActivity", "设置输入框最大高度为: " + editorMaxHeight);
    activity.binding.editor.setMaxHeight(editorMaxHeight);
  }

  public EditorHeightTask(MainActivity.LayoutListener listener) {
    this.holder = listener;
  }
}
