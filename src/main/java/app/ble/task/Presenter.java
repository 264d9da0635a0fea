/*
 * Collects scan results into the device-list dialog and starts a connection when an entry is
 * tapped. Names go into the adapter and addresses into a parallel list, and both are only ever
 * added together, so position i means the same device in each.
 */
package app.ble.task;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import ble.Peripheral;
import ble.ScanListener;

import dialog.loading.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表：收集扫描到的设备，点击后连接
 */
public final class Presenter extends ArrayAdapter<String>
    implements ScanListener, DialogInterface.OnClickListener {

  public final BaseActivity activity;
  public final List<String> addresses = new ArrayList<>();

  public Presenter(BaseActivity baseActivity) {
    super(baseActivity, android.R.layout.simple_list_item_1);
    this.activity = baseActivity;
  }

  @Override
  public void onScanning(Peripheral device) {
    // Duplicates are detected by address only, so two devices that share a name get two rows.
    if (!addresses.contains(device.address)) {
      addresses.add(device.address);
      add(device.name);
    }
    // Posted on every result, repeats included, so the list shows as soon as anything is found.
    activity.handler.post(new DialogShowTask(new BaseActivity.DialogHolder(activity)));
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    LoadingDialogManager.getInstance().show(activity, "正在连接");
    // which is the tapped row, so it indexes both the address list and the adapter.
    activity.handler.post(new SendNameTask(this, addresses.get(which), getItem(which)));
  }
}
