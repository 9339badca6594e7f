/*
 * Receives a download's outcome: the file's path, or failure.
 */
package korea.station.tv.util;

public interface DownloadListener {
    void success(String path);

    void fail();
}
