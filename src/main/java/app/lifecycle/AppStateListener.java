/*
 * Callback pair for the app moving to the foreground or background.
 */
package app.lifecycle;

public interface AppStateListener {
    void onBecomeForeground();

    void onBecomeBackground();
}
