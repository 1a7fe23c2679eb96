/*
 * Hosts a three-tab bottom navigation screen that swaps fragments inside fl_content. initTitle
 * collects the tab labels and icons into parallel lists, takes back fragments the fragment manager
 * restored, picks the starting tab and shows it. Tab clicks then go through onViewClicked to
 * setCurrentFragment, which creates a tab's fragment on first use and hides the others. The
 * fragment array, the tab lists and mCurrFragmentIndex are shared by these methods, so initTitle
 * must run before any tab click. initData starts the presenter's check, whose result arrives
 * through isReplaceApp.
 */
package com.alritix.rcovery.ui.main;

import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritix.rcovery.Constants;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.BaseFragment;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.VersionBean;
import com.alritix.rcovery.ui.main.frament.HomeMainFragment;
import com.alritix.rcovery.ui.main.frament.HomeMallFragment;
import com.alritix.rcovery.ui.main.frament.HomeMeFragment;
import com.alritix.rcovery.ui.main.mvp.MainContract;
import com.alritix.rcovery.ui.main.mvp.MainPresenter;
import com.alritix.rcovery.utils.BottomNavHelper;


import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.rl_tab_home)
    RelativeLayout rlTabHome;
    @BindView(R.id.iv_tab_mall)
    ImageView ivTabMall;
    @BindView(R.id.tv_tab_mall)
    TextView tvTabMall;
    @BindView(R.id.rl_tab_mall)
    RelativeLayout rlTabMall;
    @BindView(R.id.iv_tab_me)
    ImageView ivTabMe;
    @BindView(R.id.tv_tab_me)
    TextView tvTabMe;
    @BindView(R.id.rl_tab_me)
    RelativeLayout rlTabMe;
    private FragmentManager mFragmentManager;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private long exitTime;
    /**
     * Fragments keyed by tab index 0 to 2, filled only when a tab is first shown or restored, so
     * lookups may return null.
     */
    private SparseArray<BaseFragment> mSparseFragment;
    /**
     * Labels and icons are kept in tab order, so index i in each list matches fragment index i and
     * the tag String.valueOf(i).
     */
    private List<TextView> mTabTexts;
    private List<ImageView> mTabImages;
    private int mCurrFragmentIndex = 0;
    private MainPresenter presenter;

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        mSparseFragment = new SparseArray<>(3);
        mFragmentManager = getSupportFragmentManager();
        mTabTexts = new ArrayList<>();
        mTabImages = new ArrayList<>();
        mTabTexts.add(tvTabHome);
        mTabTexts.add(tvTabMall);
        mTabTexts.add(tvTabMe);
        mTabImages.add(ivTabHome);
        mTabImages.add(ivTabMall);
        mTabImages.add(ivTabMe);
        // Tabs that the fragment manager restored after a recreation are taken back by tag, and
        // the one left shown stays selected, so no duplicate is added.
        for (int i = 0; i < mTabTexts.size(); i++) {
            BaseFragment restored = (BaseFragment) mFragmentManager.findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                mSparseFragment.put(i, restored);
                if (!restored.isHidden()) mCurrFragmentIndex = i;
            }
        }
        Log.e(TAG, "initTitle: " + Constants.position);
        // Constants.position acts as a one-shot request for the starting tab: a non-zero value
        // overrides the restored or default tab, and resetting it to 0 stops a later recreation
        // from applying it again.
        if (Constants.position != 0) {
            mCurrFragmentIndex = Constants.position;
        }
        Constants.position = 0;
        setCurrentFragment(mCurrFragmentIndex);
        Log.e(TAG, "initTitle: " + mCurrFragmentIndex);
    }

    @Override
    public void initData() {
        presenter = new MainPresenter(mContext, this);
        presenter.isReplaceApp();
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @OnClick({R.id.rl_tab_home, R.id.rl_tab_mall, R.id.rl_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_home:
                if (mCurrFragmentIndex != 0) {
                    mCurrFragmentIndex = 0;
                    setCurrentFragment(0);
                }
                break;
            case R.id.rl_tab_mall:
                if (mCurrFragmentIndex != 1) {
                    mCurrFragmentIndex = 1;
                    setCurrentFragment(1);
                }
                break;
            case R.id.rl_tab_me:
                if (mCurrFragmentIndex != 2) {
                    mCurrFragmentIndex = 2;
                    setCurrentFragment(2);
                }
                break;
        }
    }

    /**
     * One transaction adds the target if it is new, hides every known fragment, then shows the
     * target last so it ends visible. For example, first switching from tab 0 to tab 2 adds a
     * HomeMeFragment tagged "2", hides tabs 0 and 2, then shows tab 2.
     */
    private void setCurrentFragment(int curFragmentIndex) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        initFragment(curFragmentIndex, transaction);
        for (int i = 0; i < mTabTexts.size(); i++) {
            BaseFragment fragment = mSparseFragment.get(i);
            if (fragment != null) transaction.hide(fragment);
        }
        BottomNavHelper.setTabSelect(curFragmentIndex, mTabTexts, mTabImages);
        transaction.show(mSparseFragment.get(curFragmentIndex));
        // commitNow applies the change synchronously, so the fragment state is settled when this
        // method returns.
        transaction.commitNow();
    }

    private void initFragment(int curFragmentIndex, FragmentTransaction transaction) {
        // An existing fragment is reused, so each tab is created and added at most once per
        // activity instance; only indexes 0, 1 and 2 create one.
        if (mSparseFragment.get(curFragmentIndex) != null) return;
        switch (curFragmentIndex) {
            case 0:
                mSparseFragment.put(curFragmentIndex, new HomeMainFragment());
                break;
            case 1:
                mSparseFragment.put(curFragmentIndex, new HomeMallFragment());
                break;
            case 2:
                mSparseFragment.put(curFragmentIndex, new HomeMeFragment());
                break;
        }
        // The tag is the tab index as text, which is what the restore loop in initTitle looks up.
        transaction.add(R.id.fl_content, mSparseFragment.get(curFragmentIndex), String.valueOf(curFragmentIndex));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit: a press at 10000 ms shows the toast and records
        // 10000, and a second at 11500 ms is only 1500 ms later, so the activity finishes and the
        // process exits. Returning true consumes the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void isReplaceApp(final VersionBean data) {
        checkVersionUpdate(data);
    }
}
