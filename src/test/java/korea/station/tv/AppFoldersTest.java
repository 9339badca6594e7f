/*
 * Checks App's folder getters. Each pair holds a getter's result and the expected path; the two
 * must match and the folder must exist as a directory. The audio path, under the app-specific
 * external files, is only compared.
 */
package korea.station.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFoldersTest {

    private static String publicDir(String type) {
        return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
    }

    @Test
    public void foldersAreMadeUnderTheirPublicDirectories() {
        App app = App.getContext();
        // Screenshot path 1 maps to DCIM and 0 to Pictures. The album and audio paths end with a
        // slash.
        String[][] expected = {
                {app.getVideoPath(), publicDir(Environment.DIRECTORY_MOVIES) + "/韩剧TV"},
                {app.getImgPath(), publicDir(Environment.DIRECTORY_PICTURES) + "/韩剧TV"},
                {app.getDownloadPath(), publicDir(Environment.DIRECTORY_DOWNLOADS) + "/韩剧TV"},
                {app.getSystemScreenshotPath(1), publicDir(Environment.DIRECTORY_DCIM) + "/Screenshots"},
                {app.getSystemScreenshotPath(0), publicDir(Environment.DIRECTORY_PICTURES) + "/Screenshots"},
                {App.getAlbumDir(), app.getFilesDir() + "/album/"},
        };
        for (String[] pair : expected) {
            assertEquals(pair[1], pair[0]);
            // The path is the failure message, so a missing folder names itself.
            assertTrue(pair[0], new File(pair[0]).isDirectory());
        }
        assertEquals(app.getExternalFilesDir("ringtones").getPath() + "/", app.getAudioPath());
    }
}
