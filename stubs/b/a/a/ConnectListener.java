// 替身：蓝牙库（b.a.a）的连接回调，在主线程调用。
package b.a.a;

/**
 * 连接回调
 */
public interface ConnectListener {

  void onConnectSuccess(b.a.a.d.a.b_2 connection);

  void onConnectFailure(b.a.a.c.a_2 exception);

  void onDisconnect();
}
