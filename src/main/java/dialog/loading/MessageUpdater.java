/*
 * A Runnable posted to the loading dialog's main-looper handler that stores a new message and
 * shows it in the dialog's text view.
 */
package dialog.loading;

public class MessageUpdater implements Runnable {
    public final LoadingDialog dialog;
    public final String message;

    public MessageUpdater(LoadingDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        dialog.message = message;
        // This needs onCreate to have run already, since messageView is null before that.
        dialog.messageView.setText(dialog.message);
    }
}
