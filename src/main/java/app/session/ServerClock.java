/*
 * Reads the device clock. currentSeconds truncates, so 1999 ms gives 1 second.
 */
package app.session;

public class ServerClock {

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static long currentSeconds() {
        return currentMillis() / 1000;
    }
}
