// 替身：蓝牙库的连接配置，按设备名称连接。
package ble;

/**
 * 连接配置
 */
public class ConnectConfig {

  public final String name;
  public final long timeout;

  public ConnectConfig(Builder builder, Object unused) {
    this.name = builder.name;
    this.timeout = builder.timeout;
  }

  /**
   * 连接配置的构建器
   */
  public static class Builder {

    public final String name;
    public long timeout = 5000;

    public Builder(String name) {
      this.name = name;
    }
  }
}
