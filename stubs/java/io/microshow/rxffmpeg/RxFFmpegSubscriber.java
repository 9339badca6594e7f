// Replacement for RxFFmpeg (not served here): receives one ffmpeg run's progress, its finish or its
// error.
package io.microshow.rxffmpeg;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<Integer> {
    public abstract void onFinish();

    public abstract void onProgress(int progress);

    public abstract void onFail(String message);

    @Override
    public void onNext(Integer progress) {
        onProgress(progress);
    }

    @Override
    public void onError(Throwable t) {
        onFail(t.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
