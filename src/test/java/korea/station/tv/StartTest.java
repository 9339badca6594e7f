/*
 * Robolectric tests of the consent dialog that StartActivity shows. On a first launch the dialog
 * appears and nothing starts until agree is tapped; agreeing opens LauncherActivity and finishes,
 * and a later launch in the same test goes straight to LauncherActivity with no dialog.
 * Disagreeing finishes with nothing started and no true "agreed" flag, and the dialog text holds
 * two links that open PrivacyActivity with its two page types.
 */
package korea.station.tv;

import static korea.station.tv.TestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import korea.station.tv.activity.LauncherActivity;
import korea.station.tv.activity.PrivacyActivity;
import korea.station.tv.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * setup drives the activity through create, start and resume; the result is the latest dialog
     * Robolectric recorded, or null when none was shown.
     */
    private Dialog launch(ActivityController<StartActivity> controller) {
        controller.setup();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchAsksThenAgreeOpensLauncherAndLaterLaunchSkipsTheDialog() {
        ActivityController<StartActivity> first = Robolectric.buildActivity(StartActivity.class);
        Dialog dialog = launch(first);
        assertTrue(dialog.isShowing());
        assertNull(nextStartedActivity());

        dialog.findViewById(R.id.btn_agree).performClick();
        assertEquals(LauncherActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(first.get().isFinishing());

        // Without this reset the first dialog would still count as the latest and the null check
        // below would fail; the skipped dialog depends on the agreement stored by the click above.
        ShadowDialog.reset();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeClosesWithoutOpeningAnything() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class);
        launch(controller).findViewById(R.id.btn_disagree).performClick();
        assertTrue(controller.get().isFinishing());
        assertNull(nextStartedActivity());
        // The default false means this also passes when nothing was written at all.
        assertFalse(controller.get().getSharedPreferences("privacy", 0).getBoolean("agreed", false));
    }

    @Test
    public void dialogTextOpensUserAgreementAndPrivacyPolicy() {
        TextView text = launch(Robolectric.buildActivity(StartActivity.class)).findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The test takes the first link as the user agreement and the second as the policy; the -1
        // default makes a missing type extra fail.
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertEquals(PrivacyActivity.ShowUserAgreement, nextStartedActivity().getIntExtra("type", -1));
        links[1].onClick(text);
        assertEquals(PrivacyActivity.ShowPolicy, nextStartedActivity().getIntExtra("type", -1));
    }
}
