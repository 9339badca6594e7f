// Replacement for EpMedia (not served here): a video's duration in microseconds, read with ffprobe;
// 0 when it can't be read.
package Jni;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class VideoUitls {
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", path).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line = reader.readLine();
                return process.waitFor() == 0 && line != null ? (long) (Double.parseDouble(line.trim()) * 1_000_000) : 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
