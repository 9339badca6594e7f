package korea.station.tv.util;

import java.io.File;
import java.util.UUID;

public class FileUtils {

    /**
     * Makes the folder and its parents; says whether it exists now.
     */
    public static boolean createFolder(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * A name that no earlier call gave: the time, then a random part.
     */
    public static String getRandomFileName() {
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
    }

    public static boolean delFile(String path) {
        return path != null && new File(path).delete();
    }
}
