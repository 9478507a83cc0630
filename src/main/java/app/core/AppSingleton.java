/*
 * Lazily creates one shared instance with double-checked locking; the volatile field makes the
 * published instance visible to other threads.
 */
package app.core;

public class AppSingleton {
    public static volatile AppSingleton instance;

    public static AppSingleton getInstance() {
        if (instance == null) {
            synchronized (AppSingleton.class) {
                if (instance == null) {
                    instance = new AppSingleton();
                }
            }
        }
        return instance;
    }

}
