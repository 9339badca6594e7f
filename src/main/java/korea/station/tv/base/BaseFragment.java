/*
 * Gives every fragment the same view-creation order: inflate the subclass's layout, bind its
 * views, then run init.
 */
package korea.station.tv.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of every page: inflates getLayoutId, binds its views, then calls init.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // init runs on every view creation, so it runs again whenever the view is rebuilt.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
