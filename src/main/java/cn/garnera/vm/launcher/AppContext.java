/*
 * Application subclass that keeps the default startup behavior unchanged.
 */
package cn.garnera.vm.launcher;

import android.app.Application;

public class AppContext extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
