import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a launcher would (mvn -B test -Dtest=StartApp): opens the manifest's launcher
 * activity, lets the main looper run until the app settles, follows every activity it starts,
 * prints each screen it reaches and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class must be on the test classpath, or Class.forName throws.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The cap of 20 ends a run where screens keep starting each other.
        for (int n = 1; intent != null && n <= 20; n++) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its window
            // is laid out.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs posted work that falls due within the next 5 seconds of looper time.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // For example, the first screen is saved as 1-Activity_Splash.png.
            File png = new File(dir, n + "-" + screen.getSimpleName() + ".png");
            View decor = activity.getWindow().getDecorView();
            // createBitmap throws on a zero width or height, so this relies on the window having
            // been laid out.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + n + ": " + screen.getName() + " -> " + png);
            // Started intents are queued, and each call takes the oldest. A null result ends the
            // loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }
}
