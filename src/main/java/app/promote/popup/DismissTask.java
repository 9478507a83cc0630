/*
 * Runnable posted on a handler that dismisses the given tip window when run.
 */
package app.promote.popup;

public class DismissTask implements Runnable {
    public final TipPopup.TipWindow window;

    public DismissTask(TipPopup.TipWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.dismiss();
    }
}
