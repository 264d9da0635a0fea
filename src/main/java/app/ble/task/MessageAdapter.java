/*
 * Exposes MainActivity.messages as the sent-message list, with one plain TextView per entry. It
 * reads the list on every call, so its count and texts match messages at that moment.
 */
package app.ble.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lvgg.text2blue.MainActivity;

/**
 * 已发送消息列表的数据
 */
public final class MessageAdapter extends RecyclerView.Adapter {

  public final MainActivity activity;

  public MessageAdapter(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public int getItemCount() {
    return activity.messages.size();
  }

  @Override
  public View getView(ViewGroup parent, int position) {
    TextView view = new TextView(parent.getContext());
    view.setText(activity.messages.get(position));
    return view;
  }
}
