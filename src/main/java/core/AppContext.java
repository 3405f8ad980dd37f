package core;

import android.app.Application;

/**
 * The app's Application class, named in the manifest.
 */
public class AppContext extends Application {
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
