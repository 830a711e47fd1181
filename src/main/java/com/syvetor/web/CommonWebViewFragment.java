/*
 * Finds the first QuanWebView in the fragment's view tree once the view exists, gives it a
 * WebClient and loads the page named by the "url" argument. Resume, pause and teardown are then
 * passed on to that same holder. Each of those calls is guarded by a null check, because a layout
 * with no holder leaves mQuanWebView null.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/** A fragment around the page holder of its layout: sets its web client, loads the page of the "url" argument. */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {
    public static final String KEY_URL = "url";

    protected QuanWebView mQuanWebView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
    }

    protected void initWebView(View view) {
        mQuanWebView = findQuanWebView(view);
        // With no holder in the layout nothing is set up, and the lifecycle methods below then do
        // nothing.
        if (mQuanWebView == null) {
            return;
        }
        mQuanWebView.setWebClient(new WebClient(mQuanWebView));
        // A missing arguments bundle, a missing key or an empty string all skip the load.
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (url != null && !url.isEmpty()) {
            mQuanWebView.loadUrl(url);
        }
    }

    public QuanWebView getQuanWebView() {
        return mQuanWebView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.resumeVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.pauseVideo();
        }
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.stopVideo();
            mQuanWebView.onDetach();
        }
        super.onDestroyView();
    }

    /**
     * Searches depth first with children in index order, so the first holder found wins; the root
     * itself counts when it is a holder.
     */
    private static QuanWebView findQuanWebView(View view) {
        if (view instanceof QuanWebView) {
            return (QuanWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                QuanWebView found = findQuanWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
