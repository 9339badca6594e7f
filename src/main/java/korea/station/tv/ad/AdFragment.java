/*
 * Fragment counterpart of AdActivity: it stays on EventBus from onCreate to onDestroy and sends
 * video and feed requests through its host activity. It writes its class name into the static
 * AdActivity.curVideoClass, so activities and fragments share one pending-video slot and
 * fragmentAdClose runs only in the requester.
 */
package korea.station.tv.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import korea.station.tv.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {


    private boolean isShowDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showVideoAd() {
        if (AdConfig.adDisable) {
            fragmentAdClose();
            return;
        }
        // A later request from any activity or fragment overwrites this slot before the close
        // event arrives, and the callback then goes to that one instead.
        AdActivity.curVideoClass = getClass().getName();
        // requireActivity throws when the fragment is detached, so call this only while attached.
        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY)
            AdManager.getInstance().setActivity(requireActivity()).showVideoAdOnce();
        else if (AdConfig.isHuawei())
            fragmentAdClose();//华为版不看视频
        else
            AdManager.getInstance().setActivity(requireActivity()).showVideoAdOnce();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        if (getClass().getName().equals(AdActivity.curVideoClass)) {
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    protected void fragmentAdClose() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

    protected void showFeedAd(ViewGroup mExpressContainer) {
        if (AdConfig.adDisable)
            return;
        AdManager.getInstance().setActivity(requireActivity()).loadExpressAd(mExpressContainer);
    }
}
