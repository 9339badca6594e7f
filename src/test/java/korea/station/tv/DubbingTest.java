/*
 * Exercises the dubbing screen ShiPinActivity and DownloadUtil.downloadAudio against real media
 * made by ffmpeg and a local HTTP server. setUp makes a 2-second test video with sound and a
 * 2-second mp3. The server returns the mp3 for paths ending in .mp3 and a short text body for
 * other paths. The shadow media player counts every source it is given, so tests can wait until
 * the clip reaches a player. ffmpeg and ffprobe must be on the path.
 */
package korea.station.tv;

import static korea.station.tv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import korea.station.tv.activity.ShiPinActivity;
import korea.station.tv.util.DownloadListener;
import korea.station.tv.util.DownloadUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DubbingTest {
    private HttpServer server;
    private File work;
    private final AtomicInteger clipsPlayed = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // Every source gets a 2000 ms duration and no preparation delay, and clipsPlayed counts
        // the sources that were set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            clipsPlayed.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        work = Files.createTempDirectory("dubbing").toFile();
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", "2", "-c:v", "mpeg4", "-c:a", "aac", new File(work, "phone_video.mp4").getPath());
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=660", "-t", "2", new File(work, "clip.mp3").getPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // /clip.mp3 returns the mp3 with status 200, /broken returns the text with 200, and
            // /missing returns the text with 404.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".mp3")
                    ? Files.readAllBytes(new File(work, "clip.mp3").toPath()) : "not audio".getBytes();
            // The body length is sent up front as a fixed length.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void ffmpeg(String... args) throws Exception {
        // "-v error" goes ahead of the arguments so that ffmpeg prints only errors; a non-zero
        // exit fails setUp.
        String[] command = new String[args.length + 3];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        System.arraycopy(args, 0, command, 3, args.length);
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    private String clipUrl(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    private static File[] saved() {
        // Files whose names start with video_ are left out, so only the exported output is
        // counted.
        return new File(App.getContext().getVideoPath()).listFiles((dir, name) -> !name.startsWith("video_"));
    }

    private ShiPinActivity open(String audioUrl) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShiPinActivity.class)
                .putExtra("path", new File(work, "phone_video.mp4").getPath()).putExtra("yinping", audioUrl);
        ShiPinActivity activity = Robolectric.buildActivity(ShiPinActivity.class, intent).setup().get();
        VideoView video = activity.findViewById(R.id.video_view);
        // The VideoView gets a path once the activity has prepared the video, and the tests wait
        // for that before reading it.
        waitFor(() -> shadowOf(video).getVideoPath() != null);
        return activity;
    }

    private static String streams(File file) throws Exception {
        // csv=p=0 prints one codec type per line, so a file with one video and one audio stream
        // gives video, then a newline, then audio. The output is read before waitFor so that a
        // full pipe can't stall the child process.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0",
                file.getPath()).start();
        String out = new String(probe.getInputStream().readAllBytes()).trim();
        probe.waitFor();
        return out;
    }

    @Test
    public void exportMuxesTheMutedVideoWithTheClipIntoANewMp4AndCleansUp() throws Exception {
        ShiPinActivity activity = open(clipUrl("clip.mp3"));
        VideoView video = activity.findViewById(R.id.video_view);
        File muted = new File(shadowOf(video).getVideoPath());
        // The file playing before export has only a video stream.
        assertEquals("video", streams(muted));
        // A played clip means the downloaded audio reached a media player before the export
        // starts.
        waitFor(() -> clipsPlayed.get() > 0);

        activity.findViewById(R.id.daochu).performClick();
        // The export completes asynchronously, so the test waits for the toast shown after a
        // finished export before checking the results.
        waitFor(() -> "视频已保存~".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = saved();
        assertEquals(Arrays.toString(saved), 1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp4"));
        // The export holds both the video and the clip's audio, and is registered with the media
        // scanner. The muted file and the downloaded audio are gone afterwards.
        assertEquals("video\naudio", streams(saved[0]));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertFalse(muted.exists());
        assertEquals(0, new File(App.getContext().getAudioPath()).list().length);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedExportSaysSoAndLeavesNoOutput() throws Exception {
        // /broken answers 200 with text, so the request succeeds but no audio arrives and the
        // merge fails. The activity still finishes and saves nothing.
        ShiPinActivity activity = open(clipUrl("broken"));
        waitFor(() -> clipsPlayed.get() > 0);
        activity.findViewById(R.id.daochu).performClick();
        waitFor(() -> "合成失败，可能格式不支持或已处理过！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, saved().length);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadReusesAnExistingFileAndReportsFailures() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void success(String path) {
                result.set(path);
            }

            @Override
            public void fail() {
                result.set("fail");
            }
        };
        File existing = new File(work, "clip.mp3");
        // The target file already exists, so downloadAudio reports it without replacing it. The
        // server would send text, yet the path comes back and the file still holds the mp3.
        DownloadUtil.Companion.downloadAudio(activity, clipUrl("broken"), existing.getPath(), listener);
        waitFor(() -> result.get() != null);
        assertEquals(existing.getPath(), result.get());
        assertTrue(existing.length() > 1000);

        result.set(null);
        int closedPort;
        // Opening and then closing a socket frees a port that nothing listens on, so the
        // connection is refused. The failure also shows a toast.
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        DownloadUtil.Companion.downloadAudio(activity, "http://127.0.0.1:" + closedPort + "/x.mp3", new File(work, "x.mp3").getPath(), listener);
        waitFor(() -> result.get() != null);
        assertEquals("fail", result.get());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());

        result.set(null);
        File missing = new File(work, "missing.mp3");
        // A 404 counts as failure and leaves no file behind.
        DownloadUtil.Companion.downloadAudio(activity, clipUrl("missing"), missing.getPath(), listener);
        waitFor(() -> result.get() != null);
        assertEquals("an error status is no audio", "fail", result.get());
        assertFalse(missing.exists());

        result.set(null);
        File cut = new File(work, "cut.mp3");
        // This server reads the request, promises 100000 bytes, sends 7 and closes, so the body
        // ends early. The download must then fail and remove the partial file.
        try (ServerSocket dropping = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = dropping.accept()) {
                    socket.getInputStream().read(new byte[4096]);
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\npartial".getBytes());
                } catch (Exception ignored) {
                }
            }).start();
            DownloadUtil.Companion.downloadAudio(activity, "http://127.0.0.1:" + dropping.getLocalPort() + "/cut.mp3", cut.getPath(), listener);
            waitFor(() -> result.get() != null);
        }
        assertEquals("a dropped download is no audio", "fail", result.get());
        assertFalse(cut.exists());
    }
}
