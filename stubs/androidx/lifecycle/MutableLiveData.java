// 替身：androidx 的 MutableLiveData：setValue 设值并通知观察者，postValue 在主线程设值。
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 可观察的数据
 */
public class MutableLiveData implements Runnable {

  public final List<Observer> observers = new CopyOnWriteArrayList<>();
  public volatile Object value;
  public volatile Object pending;

  public void observeForever(Observer observer) {
    observers.add(observer);
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object newValue) {
    value = newValue;
    for (Observer observer : observers) {
      observer.onChanged(newValue);
    }
  }

  public void postValue(Object newValue) {
    pending = newValue;
    // Posts on every call, so back-to-back posts deliver the last value twice, unlike androidx,
    // which delivers it once.
    new Handler(Looper.getMainLooper()).post(this);
  }

  @Override
  public void run() {
    setValue(pending);
  }
}
