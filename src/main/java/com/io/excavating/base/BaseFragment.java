/*
 * Gives each subclass fragment a shared setup. onCreateView inflates getLayoutId, binds views and
 * calls initViews. A lazy-load scheme then calls onLazyLoad only once the fragment is both visible
 * to the user and past onActivityCreated. It also offers a status-layout wrapper with overridable
 * click hooks, a loading dialog kept as a tagged child DialogFragment, and the same token-expiry
 * dialog and logout clearing as BaseActivity. onDestroyView unbinds views and cancels network
 * requests tagged with this fragment.
 */
package com.io.excavating.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.io.excavating.R;
import com.io.excavating.common.AppConstants;
import com.io.excavating.common.CommonLoadingDialog;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.ToastUtil;
import com.lzy.okgo.OkGo;

import io.rong.imkit.RongIM;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onDestroyView, so it marks the end of the view, not of the fragment itself.
     */
    protected boolean destroyed;
    private Unbinder unbinder;
    /**
     * The three flags below are set from visibility hints, onActivityCreated and onLazyLoad, and
     * together they gate tryLazyLoad.
     */
    protected boolean userVisible = false;
    protected boolean dataLoaded = false;
    protected boolean viewCreated = false;

    /** 多状态布局管理对象 */
    public StatusLayoutManager statusLayoutManager;
    public ToastUtil toastUtil;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initViews so the bound fields are already set when it runs.
        unbinder = ButterKnife.bind(this, view);
        toastUtil = new ToastUtil(getContext());
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        // forceRefresh false means this call loads only if nothing has been loaded yet.
        tryLazyLoad(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Passes forceRefresh true, so onLazyLoad runs again each time the fragment becomes
        // visible once its view exists; a false hint loads nothing because userVisible is false.
        tryLazyLoad(true);
    }

    private void tryLazyLoad(boolean forceRefresh) {
        // Example in a ViewPager: setUserVisibleHint(true) can arrive before the view exists, so
        // viewCreated is false and nothing loads. onActivityCreated then finds the fragment
        // visible, created and not loaded, and loads once. Swiping away passes false and loads
        // nothing; swiping back passes true and reloads because forceRefresh is true.
        if (this.userVisible && this.viewCreated && (!this.dataLoaded || forceRefresh)) {
            onLazyLoad();
            // Set only after onLazyLoad returns, so an exception thrown there leaves dataLoaded
            // false.
            this.dataLoaded = true;
        }
    }

    protected void onLazyLoad() {
    }


    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancels pending OkGo requests tagged with this fragment on the shared client, before the
        // view is released.
        OkGo.cancelTag(BaseApplication.getInstance().getOkHttpClient(), this);
        super.onDestroyView();
        destroyed = true;
    }

    public void initStatusLayout(RecyclerView contentView) {
        // Wraps the given RecyclerView in a status layout and forwards its empty, error and
        // custom-view clicks to the hooks below, which do nothing until overridden.
        statusLayoutManager = new StatusLayoutManager.Builder(contentView).setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                BaseFragment.this.onEmptyChildClick(view);
            }

            @Override
            public void onErrorChildClick(View view) {
                BaseFragment.this.onErrorChildClick(view);
            }

            @Override
            public void onCustomerChildClick(View view) {
                BaseFragment.this.onCustomerChildClick(view);
            }
        }).build();
    }

    public void handleMessage(Message msg) {

    }

    public void onEmptyChildClick(View view) {

    }

    public void onErrorChildClick(View view) {

    }

    /**
     * 状态布局中自定义子控件被点击时回调。
     * @param view 被点击的控件
     */
    public void onCustomerChildClick(View view) {


    }

    public void showLoading(String loadingText, boolean cancelable) {
        // Looks up an existing dialog by tag in the child fragment manager so that one dialog is
        // reused; when one is found, loadingText and cancelable are not applied to it.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AppConstants.LOADING_DIALOG_TAG);
        CommonLoadingDialog dialogFragment = (fragment != null) ? (CommonLoadingDialog) fragment : CommonLoadingDialog.newInstance(loadingText, cancelable);
        // A call while the dialog is already added leaves it showing.
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getChildFragmentManager(), AppConstants.LOADING_DIALOG_TAG);
        }
    }

    public void hideLoading() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AppConstants.LOADING_DIALOG_TAG);
        if (fragment != null && fragment instanceof CommonLoadingDialog) {
            CommonLoadingDialog dialogFragment = (CommonLoadingDialog) fragment;
            // dismissAllowingStateLoss lets this run after the state has been saved without
            // throwing, but the dismissal is then not recorded in the saved state.
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    public void showTokenOverdueDialog() {
        // Built on the host activity, so it needs the fragment to be attached; like BaseActivity's
        // version, it cannot be dismissed with the back key or by touching outside it.
        AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvColse = anyLayer.getView(R.id.tv_cancel);
                        anyLayer.getView(R.id.v_line).setVisibility(View.GONE);
                        // With the cancel button and divider hidden, confirm is the only way to
                        // close the dialog.
                        tvColse.setVisibility(View.GONE);
                        TextView tvKnow = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("您的登录身份已过期,请重新登录");
                        tvKnow.setText("确定");
                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                // Clears user data, then opens login in a cleared task so no
                                // logged-in screen stays reachable with back.
                                clearUserData();
                                Intent intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                CommonUtils.startActivityWithAnim(getActivity(), intent);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * 退出登录清空用户相关数据
     */
    public void clearUserData() {
        // Writes the same logged-out values as BaseActivity.clearUserData, logs out of IM and
        // stops push through the host activity.
        PrefsUtils.putInt("userIdentity", -1);
        PrefsUtils.putInt("childAccountIdentity", -1);
        PrefsUtils.putString("userId", "");
        PrefsUtils.putString("userToken", "");
        PrefsUtils.putObject("userInfo", (Object) "");
        RongIM.getInstance().logout();
        JPushInterface.stopPush(getActivity());
    }
}
