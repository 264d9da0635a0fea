package app.ble.task;

import dialog.loading.LoadingDialogManager;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.lvgg.text2blue.MainActivity;

/**
 * 观察名字修改过程的观察者
 */
public class NameChangeObserver implements Observer {

  public final MainActivity activity;

  public NameChangeObserver(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Both this error path and the completion path in onComplete() make the same dismiss() call, ending the "正在修改"
   * call made on subscribe.
   */
  @Override
  public void onError(Throwable throwable) {
    LoadingDialogManager.getInstance().dismiss();
  }

  @Override
  public void onSubscribe(Disposable d) {
    LoadingDialogManager.getInstance().show(activity, "正在修改");
  }

  @Override
  public void onComplete() {
    LoadingDialogManager.getInstance().dismiss();
  }

  @Override
  public void onNext(Object o) {
  }
}
