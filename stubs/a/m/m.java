// 替身：androidx 的 LiveData Observer。
package a.m;

/**
 * 数据观察者
 */
public interface m {

  void a(Object value);
}
