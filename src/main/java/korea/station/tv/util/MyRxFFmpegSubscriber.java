/*
 * Forwards an ffmpeg run's finish, progress and failure to a Listener on the activity's UI thread.
 * The activity is held weakly so that a running job does not keep it alive.
 */
package korea.station.tv.util;

import android.app.Activity;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.lang.ref.WeakReference;

/**
 * Hands one ffmpeg run's results to its Listener on the activity's main thread, while the activity
 * is still there.
 */
public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

    public interface Listener {
        void onSuccess(String text);

        void onFail(String cmdText, String text);

        void onProgress(int progress);

        void cancel();
    }

    private final WeakReference<Activity> activityRef;
    private Listener listener;

    public MyRxFFmpegSubscriber(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public MyRxFFmpegSubscriber setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    private void post(Runnable action) {
        Activity activity = activityRef.get();
        // Results are dropped when the activity is gone or finishing, or when no listener is set,
        // so callers then get nothing, not even a failure.
        if (activity != null && !activity.isFinishing() && listener != null) {
            activity.runOnUiThread(action);
        }
    }

    @Override
    public void onFinish() {
        // A finish is reported as onSuccess, with "finish" as the text.
        post(() -> listener.onSuccess("finish"));
    }

    @Override
    public void onProgress(int progress) {
        post(() -> listener.onProgress(progress));
    }

    @Override
    public void onFail(String message) {
        post(() -> listener.onFail("ffmpeg", message));
    }
}
