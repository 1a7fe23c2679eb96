/*
 * Shows a single notice: the message id arrives as an intent extra, the presenter fetches that
 * notice, and the success callback fills the title, body and time views. initView must run before
 * initData, because initData passes the msgId that initView reads; otherwise the request goes out
 * with 0. Views come from the generated binding, and the right toolbar button closes the screen.
 */
package com.alritix.rcovery.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.alritix.rcovery.R;
import com.alritix.rcovery.base.BaseActivity;
import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.model.MsgBean;
import com.alritix.rcovery.ui.main.mvp.MsgDetailContract;
import com.alritix.rcovery.ui.main.mvp.MsgDetailPresenter;

public class MsgDetailActivity extends BaseActivity implements MsgDetailContract.View {

    @Override
    public IPresenter getPresenter() {
        // Returns null until initData has created the presenter.
        return presenter;
    }

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_toolbar_right)
    TextView btnToolbarRight;
    @BindView(R.id.ib_toolbar_right)
    ImageView ibToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;

    private MsgDetailPresenter presenter;

    /**
     * 0 is both the starting value and the value used when the intent carries no id.
     */
    private long msgId=0;


    @Override
    public void initTitle() {
        // Pads the toolbar under the status bar and switches the status-bar icons to dark, for a
        // light background.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        tvToolbarTitle.setText("消息详情");
        handleBack(ivToolbarLeft);
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("关闭");
        btnToolbarRight.setTextColor(getResources().getColor(R.color.color_333));
        // The right toolbar button, made visible and labelled "关闭", just finishes the activity.
        btnToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // A missing "INTENT_DATA_ONE" extra yields 0, which is passed unchanged to the presenter.
        msgId=getIntent().getLongExtra("INTENT_DATA_ONE",0);

    }

    @Override
    public void initData() {
        // The presenter is created here, so getPresenter returns null before this point.
        presenter = new MsgDetailPresenter(mContext,this);
        presenter.seeOneNotice(msgId);
    }


    @Override
    public int getContentId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void seeOneNoticeSucc(MsgBean.RowsBean msgBean) {
        // A null notice leaves all three views as laid out.
        if(msgBean!=null) {
            tvTitle.setText(msgBean.getHeadine());
            tvMsg.setText(msgBean.getText());
            // The time is shown in the toString form of whatever type getTime returns.
            tvTime.setText(msgBean.getTime().toString());
        }
    }

    /**
     * On failure the screen stays as laid out, with no message to the user.
     */
    @Override
    public void seeOneNoticeFail() {
    }
}
