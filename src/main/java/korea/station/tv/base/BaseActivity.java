/*
 * Gives every activity the same start-up order (layout, then view binding, then init), a single
 * loading dialog, a hook for the return from the permission settings screen and an overridable
 * back press. Subclasses supply the layout id and init.
 */
package korea.station.tv.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout of getContentViewId, binds its views, then calls init.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it.
        // init runs last so that it sees those views already bound.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    public void showLoading(String msg) {
        // Closing any earlier dialog first means at most one loading dialog shows at a time.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when the settings screen opened by XXPermissions.startPermissionActivity returns.
     */
    protected void turnSystemPermissionBack() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry XXPermissions.REQUEST_CODE reach the hook; subclasses handle
        // other request codes themselves.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            turnSystemPermissionBack();
        }
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Subclasses override this to intercept back, and can call super.doOnBackPressed to keep the
     * usual back handling.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
