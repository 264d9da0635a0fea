/*
 * Shows a loading dialog with one line of text that the user cannot cancel. The text is kept in a
 * field so it can be set before the view exists and applied once onCreate inflates the layout.
 */
package dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.lvgg.text2blue.R;

public class LoadingDialog extends Dialog {
    public TextView messageView;
    public String message = "";

    public Handler handler;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.CustomDialog);
        // A handler on the main looper gives other code a way to post text changes to the UI
        // thread, which is how LoadingDialogManager sends MessageUpdater runs.
        this.handler = new Handler(Looper.getMainLooper());
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Back press and outside taps cannot close it, so it stays open until dismiss is called.
        setCancelable(false);
        messageView = findViewById(R.id.tv_loading_info);
        // messageView is null until this point, so a message passed to the constructor is only
        // shown here.
        messageView.setText(message);
    }
}
