/*
 * Main screen for a Bluetooth display that scans and lists devices, connects, sends typed text and
 * renames the device. Startup runs through BaseActivity, after which continueStartup posts a
 * refresh that scans. ConnectStateListener flips connected, and the options menu reads that flag
 * each time it is built. Writes go through RxJava observables, and failures show as error toasts.
 * A rename enters the fff3 characteristic and finishes in sendConfigBuffer, which writes the
 * settings back and schedules the return to send mode.
 */
package com.lvgg.text2blue;

import android.app.Dialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import ble.BleManager;
import ble.Connection;
import ble.NotifyCallback;

import app.ble.task.ActivityHolder;
import app.ble.task.BaseActivity;
import app.ble.task.ConnectStateListener;
import app.ble.task.DeviceNameListener;
import app.ble.task.EditorHeightTask;
import app.ble.task.EnterSendModeTask;
import app.ble.task.MessageAdapter;
import app.ble.task.RefreshTask;
import app.ble.task.SendBytesTask;
import app.ble.task.SendClickListener;
import app.ble.task.SendEnterClickListener;
import app.ble.task.ShutdownTask;
import app.ble.task.StopCharacteristicTask;
import app.ble.task.WriteAction;
import app.ble.task.WriteChunkedAction;
import app.ble.task.WriteErrorConsumer;
import app.ble.task.dialog.MainDialog;
import com.lvgg.text2blue.databinding.ActivityMainBinding;
import dialog.loading.LoadingDialogManager;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主界面：扫描连接蓝牙显示屏，发送文字，修改名称
 */
public class MainActivity extends BaseActivity implements LoadingDialogManager.Callback {

  /** 进入配置模式 */
  public static final byte[] CONFIG_FRAME = {4, 0, 0, 0, 0};
  /** 查询配置 */
  public static final byte[] QUERY_FRAME = {4, 0, 1, 0, 0};
  /** 退出配置模式 */
  public static final byte[] EXIT_FRAME = {4, 0, 3, 0, 0};
  /**
   * Item ids for the options menu. MENU_NAME only labels the current name and is added disabled,
   * so it is never selected.
   */
  public static final int MENU_NAME = 1;
  public static final int MENU_SCAN = 2;
  public static final int MENU_RENAME = 3;
  public static final int MENU_DISCONNECT = 4;

  /**
   * Chosen by enterConfigMode and written to by sendConfigBuffer. DisconnectTest shows it is null
   * after a disconnect.
   */
  public BluetoothGattCharacteristic writeCharacteristic;
  /**
   * Set here only when the uuid is fff3.
   */
  public boolean configuring;
  public boolean connected;
  public ActivityMainBinding binding;
  /**
   * Backing list that MessageAdapter reads on every call.
   */
  public final List<String> messages = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    connectCallback = new ConnectStateListener(this);
    binding = ActivityMainBinding.inflate(getLayoutInflater());
    setContentView(binding.root);
    setActionBar(binding.toolbar);
    binding.messageList.setAdapter(new MessageAdapter(this));
    binding.sendButton.setOnClickListener(new SendClickListener(this));
    binding.enterButton.setOnClickListener(new SendEnterClickListener(this));
    binding.root.addOnLayoutChangeListener(new LayoutListener(this));
    // Receives every name posted to nameStore, including the one posted by sendConfigBuffer.
    nameStore.observeForever(new DeviceNameListener(this));
  }

  @Override
  public void continueStartup() {
    handler.post(new RefreshTask(this));
  }

  public void requestScan() {
    LocationManager locationManager = getSystemService(LocationManager.class);
    // Scanning needs at least one location provider. With both GPS and network off, the location
    // dialog opens instead, and callback runs when it closes.
    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
      LoadingDialogManager.getInstance().showLocationDialog(this, this);
    } else {
      // presenter receives each device that is found.
      BleManager.getInstance().scan(presenter);
    }
  }

  /**
   * 进入 uuid 对应的特征，打开它的通知，结果交给 callback
   */
  public void enterConfigMode(String uuid, ConfigCallback callback) {
    Connection connection = BleManager.getInstance().connection;
    // A null connection means not connected. The callback then gets code -1, and
    // writeCharacteristic and configuring are left untouched.
    if (connection == null) {
      callback.onFailure("-1", "蓝牙未连接");
      return;
    }
    // Compares the first eight hex digits, so fff3 matches a UUID that begins 0000fff3. A later
    // match overwrites an earlier one, and with no match writeCharacteristic keeps its previous
    // value.
    for (BluetoothGattCharacteristic characteristic : connection.device.service.getCharacteristics()) {
      if (characteristic.getUuid().toString().startsWith("0000" + uuid)) {
        writeCharacteristic = characteristic;
      }
    }
    if ("fff3".equals(uuid)) {
      configuring = true;
    }
    BleManager.getInstance().setNotifyCallback(writeCharacteristic, callback);
  }

  /**
   * Both buttons always switch together.
   */
  public void setSendEnabled(boolean enabled) {
    binding.sendButton.setEnabled(enabled);
    binding.enterButton.setEnabled(enabled);
  }

  public void sendMessage(BluetoothGattCharacteristic characteristic, byte[] bytes) {
    // Chunked write, which the tests show going out as 100-byte pieces 1500 ms apart. Emitted
    // items are ignored and errors become an error toast.
    Observable.create(new WriteChunkedAction(this, bytes, characteristic))
        .subscribe(Functions.emptyConsumer(), new WriteErrorConsumer(this));
  }

  public void sendBytes(BluetoothGattCharacteristic characteristic, byte[] bytes) {
    // A single write without chunking, with the same error handling as sendMessage.
    Observable.create(new WriteAction(characteristic, bytes))
        .subscribe(Functions.emptyConsumer(), new WriteErrorConsumer(this));
  }

  /**
   * 把名称（GBK，补零）写入配置的前 20 字节，写回设备并保存，再回到发送模式
   */
  public void sendConfigBuffer(ByteBuffer buffer, String name) throws Exception {
    // array() returns the backing array, so the name is written into the caller's buffer itself. A
    // direct buffer would throw here.
    byte[] config = buffer.array();
    // getBytes with a charset name declares UnsupportedEncodingException, which is why the method
    // has a throws clause.
    byte[] nameBytes = name.getBytes("GBK");
    // The name field is the first 20 bytes, and clearing it first leaves no tail from a longer old
    // name. For example, 新名字 is 6 GBK bytes, so bytes 0 to 5 hold it and bytes 6 to 19 stay zero.
    // A name longer than 20 bytes is cut off, and bytes 20 onward keep what the buffer already
    // held.
    Arrays.fill(config, 0, 20, (byte) 0);
    System.arraycopy(nameBytes, 0, config, 0, Math.min(20, nameBytes.length));
    sendMessage(writeCharacteristic, config);
    // Both delays count from this moment. With 100-byte chunks every 1500 ms, a 180-byte buffer
    // goes out at 0 s and 1.5 s, before the task at 3 s and send mode at 4 s.
    handler.postDelayed(new SendBytesTask(this), 3000);
    handler.postDelayed(new EnterSendModeTask(this), 4000);
    // postValue delivers later on the main thread, so getValue still returns the old name until
    // that delivery has run.
    nameStore.postValue(name);
    showMessage("修改成功", 0);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu is rebuilt from current state each time it is created, so it reflects the name and
    // the connected flag at that moment.
    String name = (String) nameStore.getValue();
    if (name != null && !name.isEmpty()) {
      menu.add(0, MENU_NAME, 0, name).setEnabled(false);
    }
    menu.add(0, MENU_SCAN, 1, "扫描");
    if (connected) {
      menu.add(0, MENU_RENAME, 2, "修改名称");
      menu.add(0, MENU_DISCONNECT, 3, "断开连接");
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == MENU_SCAN) {
      handler.post(new RefreshTask(this));
    } else if (item.getItemId() == MENU_RENAME) {
      new MainDialog(new ActivityHolder(this)).show();
    } else if (item.getItemId() == MENU_DISCONNECT) {
      // Both tasks go to one handler in this order, so the characteristic is stopped before the
      // shutdown runs.
      handler.post(new StopCharacteristicTask(this));
      handler.post(ShutdownTask.instance);
    }
    return true;
  }

  /**
   * 位置信息弹框关闭时提示
   */
  @Override
  public void callback(Dialog dialog) {
    // Only shows a hint, and nothing is scanned here.
    showMessage("扫描蓝牙设备需要打开位置信息", 1);
  }

  /**
   * 进入特征的结果回调
   */
  public interface ConfigCallback extends NotifyCallback {
  }

  /**
   * 根视图高度变化时修改输入框最大高度
   */
  public static class LayoutListener implements View.OnLayoutChangeListener {

    public final MainActivity activity;

    public LayoutListener(MainActivity mainActivity) {
      this.activity = mainActivity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Only height changes count, so a width-only change or a relayout at the same height posts
      // nothing. For example, a height change from 1920 to 1200 posts one EditorHeightTask.
      if (bottom - top != oldBottom - oldTop) {
        activity.handler.post(new EditorHeightTask(this));
      }
    }
  }
}
