// Replacement for EpMedia (not served here): runs an ffmpeg command line through the ffmpeg program,
// off the main thread; progress from 0 to 1, success or failure from its exit status.
package VideoHandle;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class EpEditor {
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd.trim().split("\\s+")).subscribe(
                progress -> listener.onProgress(progress / 100f), error -> listener.onFailure(), listener::onSuccess);
    }
}
