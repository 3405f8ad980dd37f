package core;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.AppOpenManager;

import support.IntentLauncher;

/**
 * The app's Application class, named in the manifest.
 */
public class AppContext extends Application {
    public static AppContext instance;
    public IntentLauncher intentLauncher;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until this line. A ContentProvider's onCreate runs before
        // Application.onCreate, so it would see null.
        instance = this;
        intentLauncher = new IntentLauncher();
        // Shows an app-open ad on the current activity when the app comes to the foreground.
        AppOpenManager appOpenManager = new AppOpenManager(this);
        registerActivityLifecycleCallbacks(appOpenManager);
        // ProcessLifecycleOwner covers the whole process, so one observer sees every return to the
        // foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
