/*
 * Runs the launcher activity under Robolectric against a local config server and saves a picture
 * of the top window. startServer sets the server setting before the test starts. start then gets
 * the launcher class from the package manager, builds and resumes that activity and drains the
 * main looper. Finally it draws the showing dialog's window if there is one, and the activity's
 * window otherwise.
 */
package korea.station.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.FileOutputStream;
import java.io.OutputStream;

import korea.station.tv.util.RxHttpManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a phone would, under Robolectric: App from the manifest, then the activity of
 * the MAIN/LAUNCHER intent, with the config-server replacement on this machine. Prints the activity
 * and the dialog that show and saves the top window as target/start.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back from the server's
        // address.
        HttpServer server = ConfigServer.start(0, ConfigServer.DATA);
        System.setProperty(RxHttpManager.SERVER_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the tasks posted during start-up, so a dialog shown from one of them exists
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may return a dialog that was already dismissed, hence the isShowing
        // check.
        boolean dialogShows = dialog != null && dialog.isShowing();
        System.out.println("activity: " + activity.getClass().getSimpleName());
        System.out.println("dialog: " + (dialogShows ? dialog.getClass().getSimpleName() : "none"));
        View top = (dialogShows ? dialog.getWindow() : activity.getWindow()).getDecorView();
        // createBitmap rejects a zero width or height, so the window must have been laid out. The
        // target folder must exist for the file to be written.
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
