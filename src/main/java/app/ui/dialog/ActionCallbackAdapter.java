/*
 * Empty defaults for both ActionCallback methods, so a subclass overrides only the step it needs.
 */
package app.ui.dialog;

public abstract class ActionCallbackAdapter implements ActionCallback {

    @Override
    public void onStart() { }

    @Override
    public void onFinish() { }
}
