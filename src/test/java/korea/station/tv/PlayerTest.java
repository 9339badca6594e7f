/*
 * Robolectric test of SimplePlayer, which plays one video URL with a title in a NiceVideoPlayer.
 * It registers the URL with ShadowMediaPlayer so playback can start. It then checks that the video
 * plays and the title is shown, and how back behaves in and out of full screen. Last, it checks
 * that tearing the activity down stops playback.
 */
package korea.station.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import korea.station.tv.activity.SimplePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String URL = "https://example.org/healer.mp4";

    /**
     * Collects the text of every TextView under view, depth-first, so the title can be found
     * anywhere inside the player.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void playsTheUrlWithItsTitleBackLeavesFullScreenFirstAndTheEndReleases() {
        // ShadowMediaPlayer needs media info for a source before it can play it; this declares the
        // URL as 60,000 ms long with a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(URL), null),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Title and URL arrive as the title and rawId extras, the same way the video tab sends
        // them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class).putExtra("title", "Healer").putExtra("rawId", URL);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SimplePlayer activity = controller.get();
        NiceVideoPlayer player = activity.findViewById(R.id.video_player);
        assertTrue(player.isPlaying());
        List<String> shown = new ArrayList<>();
        texts(player, shown);
        assertTrue(shown.toString(), shown.contains("Healer"));

        player.enterFullScreen();
        assertTrue(player.isFullScreen());
        // The first back only leaves full screen and keeps the activity open. The player must then
        // be child 2 again of the parent it shares with bannerView2.
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(activity.isFinishing());
        assertEquals(R.id.video_player, ((ViewGroup) activity.findViewById(R.id.bannerView2).getParent()).getChildAt(2).getId());
        // Once out of full screen, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Pausing, stopping and destroying the activity must leave the player no longer playing.
        controller.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }
}
