/*
 * Feedback form with three text fields and a submit button; the top bar has a title and a back
 * button that closes the screen. Submitting checks the fields and reports the outcome through a
 * toast.
 */
package korea.station.tv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import korea.station.tv.R;
import korea.station.tv.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v->finish());
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String name = etContent1.getText().toString();
                String phone = etContent.getText().toString();
                String content = etContent2.getText().toString();
                // Trimmed, so whitespace-only fields count as empty; input is rejected only when
                // all three are empty, e.g. a phone number alone passes, shows the success toast
                // and finishes.
                if (name.trim().isEmpty() && phone.trim().isEmpty() && content.trim().isEmpty()) {
                    Toast.makeText(this, "未输入内容", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
