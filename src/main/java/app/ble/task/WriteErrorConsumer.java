/*
 * Error handler for write observables that shows the failure's message as a level 2 error toast.
 */
package app.ble.task;

import io.reactivex.functions.Consumer;

/**
 * 发送失败时提示错误
 */
public final class WriteErrorConsumer implements Consumer<Throwable> {

  public final BaseActivity activity;

  public WriteErrorConsumer(BaseActivity baseActivity) {
    this.activity = baseActivity;
  }

  @Override
  public void accept(Throwable throwable) {
    activity.showMessage(throwable.getMessage(), 2);
  }
}
