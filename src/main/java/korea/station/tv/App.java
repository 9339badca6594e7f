/*
 * Application subclass that, on process start, keeps a static reference to itself and sets up
 * permissions handling, the LitePal database, swipe-back activity tracking, the HTTP client and
 * the analytics SDK. It also builds the folder paths the rest of the app writes to: public Movies,
 * Pictures and Downloads subfolders named after the app, a private album folder, a screenshots
 * folder and a ringtones folder. Static access through getContext and getAlbumDir works only after
 * onCreate has stored the instance.
 */
package korea.station.tv;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import korea.station.tv.ad.AdConfig;
import korea.station.tv.util.FileUtils;
import korea.station.tv.util.RxHttpManager;

import org.litepal.LitePal;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this assignment runs, getContext returns null and getAlbumDir would fail on the
        // null context.
        context = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);

        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        UMConfigure.preInit(this,AdConfig.UmengId,getString(R.string.channel));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can be
        // loaded by the time onCreate's init calls run.
        MultiDex.install(this);
    }



    public String getVideoPath() {
        String videoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(videoPath);
        return videoPath;
    }
    public static String getAlbumDir()
    {
        String path = context.getFilesDir() + "/album/";
        File dir  =new File(path);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return path;
    }
    public String getImgPath() {
        String path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }
    public String getDownloadPath() {
        String path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getSystemScreenshotPath(int i){
        // i == 1 selects DCIM/Screenshots; any other value, e.g. 0, selects Pictures/Screenshots.
        String ssPath = Environment.getExternalStoragePublicDirectory(i == 1?Environment.DIRECTORY_DCIM:Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/Screenshots";
        System.out.println("getSystemScreenshotPath: "+ssPath);
        FileUtils.createFolder(ssPath);
        return ssPath;
    }

    public String getAudioPath() {
        return getExternalFilesDir("ringtones").getPath() + "/";
    }
}
