/*
 * Base screen that asks for fine location permission when created, builds the device-list dialog
 * backed by a Presenter, and moves toast messages onto the main thread. The permission result goes
 * to PermissionCheckCallback, and subclasses resume in continueStartup once both permission and
 * privacy consent are cleared. Subclasses read the shared handler, presenter, dialog and
 * nameStore, and they must set connectCallback themselves.
 */
package app.ble.task;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ble.ConnectListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import permission.rx.PermissionFragmentHolder;
import permission.rx.RequestPermissionsFunction;

/**
 * 基础界面：申请定位权限、设备列表、连接回调和提示
 */
public abstract class BaseActivity extends AppCompatActivity {

  public Context context;
  /**
   * Bound to the main looper, so tasks posted from scan or connection callbacks run on the UI
   * thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  public final MutableLiveData nameStore = new MutableLiveData();
  public Presenter presenter;
  /** 设备列表弹框 */
  public Dialog dialog;
  public ConnectListener connectCallback;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // Must exist before the dialog is built, because it serves as both the list adapter and the
    // item click listener.
    presenter = new Presenter(this);
    dialog = new AlertDialog.Builder(this)
        .setTitle("选择设备")
        .setAdapter(presenter, presenter)
        .create();
    // The single true only triggers the permission request, and the request's result decides
    // whether startup goes on.
    Observable.just(true)
        .flatMap(new RequestPermissionsFunction(new PermissionFragmentHolder(this),
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}))
        .subscribe(new PermissionCheckCallback(this));
  }

  /**
   * 权限和隐私政策都通过后继续启动
   */
  public abstract void continueStartup();

  /**
   * level 0 成功，1 信息，2 错误
   */
  public void showMessage(String text, int level) {
    // Any level other than 0 or 1, such as 2, falls through to the error toast.
    if (level == 0) {
      handler.post(new SuccessToastTask(this, text));
    } else if (level == 1) {
      handler.post(new InfoToastTask(this, text));
    } else {
      handler.post(new ToastTask(this, text));
    }
  }

  /**
   * 持有设备列表弹框所在的界面
   */
  public static final class DialogHolder {

    public final BaseActivity activity;

    public DialogHolder(BaseActivity baseActivity) {
      this.activity = baseActivity;
    }
  }
}
