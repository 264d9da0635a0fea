package app.ble.task;

import com.lvgg.text2blue.MainActivity;

/**
 * 观察名字修改过程的观察者
 */
public class NameChangeObserver implements e.a.f {

  public final MainActivity activity;

  public NameChangeObserver(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Both this error path and the completion path in d() make the same b() call, ending the "正在修改"
   * call made on subscribe.
   */
  @Override
  public void a(Throwable throwable) {
    c.f.a.c_2.a().b();
  }

  @Override
  public void c(e.a.j.b_2 d) {
    c.f.a.c_2.a().c(activity, "正在修改");
  }

  @Override
  public void d() {
    c.f.a.c_2.a().b();
  }

  @Override
  public void e(Object o) {
    String result = (String) o;
  }
}
