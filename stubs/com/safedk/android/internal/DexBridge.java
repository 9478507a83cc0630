// Stand-in for SafeDK's instrumentation hook com.safedk.android.internal.DexBridge (not served): does nothing.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
