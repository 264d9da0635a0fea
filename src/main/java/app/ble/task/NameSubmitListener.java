/*
 * Once mode entry succeeds, it sends the query frame and then reads the device configuration on an
 * IO thread, with results observed on the main thread. ReadConfigAction fills the given buffer and
 * passes it with the new name to sendConfigBuffer. NameChangeObserver shows a loading dialog on
 * subscribe and dismisses it when the read completes or fails.
 */
package app.ble.task;

import com.lvgg.text2blue.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;

public class NameSubmitListener implements MainActivity.ConfigCallback {

    public final MainActivity activity;
    public final String text;
    public final ByteBuffer buffer;

    public NameSubmitListener(MainActivity activity, String name, ByteBuffer buffer) {
        this.activity = activity;
        text = name;
        this.buffer = buffer;
    }

    @Override
    public void onSuccess(String status, String msg) {
        activity.sendBytes(activity.writeCharacteristic, MainActivity.QUERY_FRAME);
        Observable.create(new ReadConfigAction(activity, buffer, activity.writeCharacteristic, text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NameChangeObserver(activity));
    }

    @Override
    public void onFailure(String status, String msg) {

    }
}
