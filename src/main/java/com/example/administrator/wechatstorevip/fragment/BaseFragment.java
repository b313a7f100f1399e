package com.example.administrator.wechatstorevip.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the tab and list fragments: mContext is the host activity, and lazyLoad runs when the
 * fragment becomes visible to the user.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected boolean isVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = getUserVisibleHint();
        if (isVisible) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (isVisible) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
