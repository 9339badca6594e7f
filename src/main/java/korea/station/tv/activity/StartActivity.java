/*
 * Launch screen that gates entry on PrivacyDialog.showPrivacy. When that call returns false it
 * goes straight to LauncherActivity; otherwise the dialog's buttons decide, with accept opening
 * LauncherActivity and decline just closing this screen.
 */
package korea.station.tv.activity;

import android.content.Intent;

import korea.station.tv.R;
import korea.station.tv.base.BaseActivity;
import korea.station.tv.view.PrivacyDialog;

public class StartActivity extends BaseActivity {




    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }
    @Override
    protected void init() {
        // A false return means no decision is pending, so the block below opens the launcher at
        // once.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(StartActivity.this, LauncherActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back from the launcher
                // does not return here.
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        })) {
            Intent intent = new Intent(StartActivity.this, LauncherActivity.class);
            startActivity(intent);
            finish();
        }
    }

     
}
