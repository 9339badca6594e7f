// Replacement for RxFFmpeg (not served here): runs the ffmpeg program with the given arguments off
// the main thread; progress (0 to 100) from its output, finish or error from its exit status.
package io.microshow.rxffmpeg;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    public Flowable<Integer> runCommandRxJava(String[] command) {
        return Flowable.<Integer>create(emitter -> {
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
            cmd.addAll(Arrays.asList(command));
            // Unlike the library, which runs ffmpeg inside the app through its bundled native
            // code, this stub starts an ffmpeg program found on the PATH, so without one installed
            // the start throws and the run ends in onError.
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            emitter.setCancellable(process::destroy);
            double duration = 0;
            String last = "";
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; last = line) {
                    Matcher d = DURATION.matcher(line);
                    if (duration == 0 && d.find()) duration = seconds(d);
                    Matcher t = TIME.matcher(line);
                    if (duration > 0 && t.find()) emitter.onNext((int) Math.min(100, seconds(t) * 100 / duration));
                }
            }
            int exit = process.waitFor();
            if (exit == 0) emitter.onComplete();
            else emitter.tryOnError(new IOException("ffmpeg exited with " + exit + ": " + last));
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
