/*
 * Robolectric tests of PickerVideoActivity, which lists device videos for the dubbing flow and
 * passes the chosen one on. A media store provider serves rows from the static videos array, which
 * open() sets before it builds the activity with the flag, title and audio URL extras. open() also
 * sets the all-files-access app op to ignored, so the activity starts without storage access
 * unless a test grants WRITE_EXTERNAL_STORAGE first. The helpers lay out the list to read an
 * item's name colour, which serves as the selection marker, and to click an item.
 */
package korea.station.tv;

import static korea.station.tv.TestSupport.nextStartedActivity;
import static korea.station.tv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import korea.station.tv.activity.PickerVideoActivity;
import korea.station.tv.activity.ShiPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickerVideoTest {
    /**
     * Cursor columns in order: file path, display name and duration in ms. Each row in videos must
     * follow this order.
     */
    static final String[] COLUMNS = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
    /**
     * Static so the provider, which Robolectric instantiates itself, can read the rows that open()
     * stored; it starts empty.
     */
    static Object[][] videos = {};

    /** The phone's media store, holding the videos of the test. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the uri, projection, selection and sort order and returns every row of
            // videos, so the activity sees exactly the rows open() was given.
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (Object[] row : videos) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // This and the remaining overrides are required by ContentProvider and only return
            // null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static PickerVideoActivity open(Object[]... rows) {
        videos = rows;
        Application app = RuntimeEnvironment.getApplication();
        // Sets all-files access to ignored for this app's uid, so the activity starts in its
        // no-access state.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Registers the provider under MediaStore.AUTHORITY so the activity's media store queries
        // reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerVideoActivity.class)
                .putExtra("flag", 13).putExtra("title", "配音").putExtra("yinping", "https://example.org/clip.mp3");
        // Extras as the dubbing tab sends them: flag 13, a title and the yinping audio URL.
        return Robolectric.buildActivity(PickerVideoActivity.class, intent).setup().get();
    }

    private static int nameColor(RecyclerView list, int position) {
        // Lays out at 1080 by 1920 so holders exist, then returns the current text colour of the
        // item's name view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item1)).getCurrentTextColor();
    }

    /**
     * Calls nameColor first only for its layout, so a holder exists at the position before the
     * click.
     */
    private static void click(Activity activity, RecyclerView list, int position) {
        nameColor(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void withoutAccessTheEmptyViewOpensSettingsAndTheReturnLoadsVideosToPickOne() throws Exception {
        // a.mp4 lasts 65,000 ms and b.mp4 lasts 5,000 ms.
        PickerVideoActivity picker = open(new Object[]{"/sdcard/Movies/a.mp4", "a.mp4", 65_000L}, new Object[]{"/sdcard/Movies/b.mp4", "b.mp4", 5_000L});
        QMUIEmptyView empty = picker.findViewById(R.id.empty_view);
        // Without access the empty view shows. Its button starts the all-files access settings
        // screen for a result, using XXPermissions.REQUEST_CODE.
        assertTrue(empty.isShowing());
        empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(XXPermissions.REQUEST_CODE, settings.requestCode);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());

        // Grants storage and delivers the settings result, after which the activity loads both
        // provider rows. The item count is polled until it reaches 2.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(picker).receiveResult(settings.intent, Activity.RESULT_OK, null);
        RecyclerView list = picker.findViewById(R.id.recycler_picker_video);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(empty.isShowing());
        assertEquals(View.GONE, picker.findViewById(R.id.iv_empty).getVisibility());

        // With nothing chosen, the confirm button only shows a toast.
        picker.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("未选择视频", ShadowToast.getTextOfLatestToast());
        // Selecting row 0 and then row 1 leaves a single selection: row 0 is back to black and row
        // 1 is #FF4E20. The 5,000 ms duration shows as 00:05, in minutes and seconds.
        click(picker, list, 0);
        click(picker, list, 1);
        assertEquals(Color.BLACK, nameColor(list, 0));
        assertEquals(Color.parseColor("#FF4E20"), nameColor(list, 1));
        assertEquals("00:05", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item2)).getText().toString());

        // Confirming with row 1 selected starts ShiPinActivity with that file's path and forwards
        // yinping from the launching intent.
        picker.findViewById(R.id.topbar_right_btn).performClick();
        Intent dubbing = nextStartedActivity();
        assertEquals(ShiPinActivity.class.getName(), dubbing.getComponent().getClassName());
        assertEquals("/sdcard/Movies/b.mp4", dubbing.getStringExtra("path"));
        assertEquals("https://example.org/clip.mp3", dubbing.getStringExtra("yinping"));

        // Clicking the selected row again clears the selection, so confirm toasts again. The toast
        // count proves that a new toast appeared, since its text matches the earlier one.
        click(picker, list, 1);
        assertEquals(Color.BLACK, nameColor(list, 1));
        int toasts = ShadowToast.shownToastCount();
        picker.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("未选择视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noVideosShowsTheEmptyImage() throws Exception {
        // Access is granted before opening and there are no rows, so the image empty state shows
        // instead of the QMUI empty view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PickerVideoActivity picker = open();
        waitFor(() -> picker.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertFalse(((QMUIEmptyView) picker.findViewById(R.id.empty_view)).isShowing());
    }
}
