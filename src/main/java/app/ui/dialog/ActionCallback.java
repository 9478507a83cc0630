/*
 * Two-step callback for an action, notified when it starts and when it finishes.
 */
package app.ui.dialog;

public interface ActionCallback {
    // 开始
    void onStart();

    // 完成
    void onFinish();
}
