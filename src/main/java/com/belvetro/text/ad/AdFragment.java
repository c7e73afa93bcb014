package com.belvetro.text.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the tab pages. It inflates getLayoutId, binds the annotated views and runs init,
 * initView, initViews and setupRecyclerView. A tap records its choice and calls notifySelection
 * or notifySelectionChanged; the choice is taken up in onFirstShow once the ad path ends. The ad
 * SDK stand-in has no ad to give, so onFirstShow runs at once and feed containers stay empty.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected Context mContext;
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupRecyclerView() {
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        activity = requireActivity();
        mActivity = activity;
        context = ctx;
        mContext = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        initView();
        initViews();
        setupRecyclerView();
    }

    protected void loadFeedAd(FrameLayout container) {
    }

    protected void showFeedAd(FrameLayout container) {
        loadFeedAd(container);
    }

    protected void notifySelection() {
        onFirstShow();
    }

    protected void notifySelectionChanged() {
        notifySelection();
    }

    /** Takes up the choice recorded before notifySelection. */
    protected void onFirstShow() {
    }

    protected void showTip(View view, String message) {
        BaseActivity.tip(requireContext(), QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }
}
