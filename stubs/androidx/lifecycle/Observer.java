// 替身：androidx 的 LiveData Observer。
package androidx.lifecycle;

/**
 * 数据观察者
 */
public interface Observer {

  void onChanged(Object value);
}
