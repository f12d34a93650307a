/*
 * Drives a profile screen inside a fragment. On lazy creation it sets the layout, wires listeners
 * and fills in the user name and a fixed zero score, and each lazy resume repeats that fill and
 * reloads a banner ad. Taps arrive through annotated handlers that open other screens or web
 * pages, or sign out by removing the stored token. The contact button works in two steps that
 * share the WXSTR and TYPE fields: the first tap fetches a link and sets those fields, and later
 * taps act on them.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.levi.http.base.HttpRequestCallback;
import com.levi.utils.data.SharePref;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.http.model.agent.AgentLink;
import com.daltetro.mbxiaoyaxiao.http.task.agent.GetAgentlinkTask;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.activity.WebActivity;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseButterKnifeFragment;
import com.daltetro.mbxiaoyaxiao.ui.activity.login.LoginActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.mine.AboutusActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.mine.AcountSecursActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.mine.UserInfoActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.money.ReflectActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.money.ReflectListActivity;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class MineFragments extends BaseButterKnifeFragment {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.userxiyi)
    TextView userxiyi;
    @BindView(R.id.yinsizhengce)
    TextView yinsizhengce;
    @BindView(R.id.login_out)
    TextView loginOut;
    /**
     * Preference store used to read the user name and to clear the token on sign out; it is set in
     * the constructor, so it is ready before any lifecycle call.
     */
    SharePref pref;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.addwx)
    TextView addwx;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.banner_ad_container)
    ViewGroup adContainer;
    @BindView(R.id.switchbutton)
    Switch switchbutton;

    /**
     * Contact id returned by GetAgentlinkTask; it stays empty until GetLinks succeeds, and both
     * InToQQ and IntoWX copy it to the clipboard.
     */
    String WXSTR = "";
    /**
     * Jump mode from the same response: empty means not fetched yet, "1" sends taps to InToQQ and
     * "2" sends them to IntoWX, while any other value makes later taps do nothing.
     */
    String TYPE = "";

    //Banner展示广告联盟广告
    String BannerplacementId = "6618622158244196";
    /**
     * Current banner, kept so loadAd can destroy the previous one before it builds a new one on
     * each resume.
     */
    WMBannerView mBannerView;

    public MineFragments() {
        pref = CachePref.getInstance();

    }

    public static Fragment newInstance() {
        return new MineFragments();
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        // The layout is set first because initview and GetData work on its views.
        setContentView(R.layout.mine_layouts);

        initview();
        GetData();

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Re-reads the stored name each time the screen resumes, and loadAd then requests a fresh
        // banner.
        GetData();
        //请求Banner广告
        loadAd();

    }

    private void GetData() {

        // Stops the pull-to-refresh spinner; GetData is synchronous, so a pull ends at once. Any
        // exception here is swallowed so the labels are still filled.
        try {
            refresh.setRefreshing(false);

        } catch (Exception e) {
        }
        // Shows the stored name only when it is non-null and non-empty; for example, a stored ""
        // falls back to the fixed placeholder text.
        if (pref.get(CachePref.USERNAME, "") != null && !pref.get(CachePref.USERNAME, "").equals("")) {
            username.setText(pref.get(CachePref.USERNAME, ""));
        } else {
            username.setText("测试账号");

        }
        // The score is always shown as 0; nothing in this class reads a real value.
        jifen.setText("" + 0);

    }

    private void initview() {
        // Turning the switch off only shows a toast, and turning it on does nothing here.
        switchbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    showToast("个性化推荐已关闭");
                }
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });
        // Pull-to-refresh is enabled only when the scroll view sits at scrollY 0, so a downward
        // drag inside scrolled content scrolls instead of refreshing; for example, at scrollY 120
        // the gesture is disabled.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    refresh.setEnabled(scrollView.getScrollY() == 0);

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * One handler serves every listed id, and the view's id picks whether it opens a screen, shows
     * a toast or opens a web page.
     */
    @OnClick({R.id.user_info, R.id.tixian_sq, R.id.userxiyi, R.id.seeting, R.id.about, R.id.account_securs, R.id.yinsizhengce, R.id.getmoney_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_info:
                startActivity(UserInfoActivity.class);


                break;
            case R.id.account_securs:
                startActivity(AcountSecursActivity.class);


                break;
            case R.id.seeting:
                // This entry opens nothing and only shows a toast.
                showToast("暂未开发");

                break;
            case R.id.about:
                startActivity(AboutusActivity.class);

                break;
            // 提现申请
            case R.id.tixian_sq:
                startActivity(ReflectActivity.class);


                break;
            case R.id.getmoney_record:
                // 提现记录
                startActivity(ReflectListActivity.class);


                break;
            //用户协议
            case R.id.userxiyi:
                // WebActivity receives the page address in the "url" extra and the title in the
                // "title" extra.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://app.example/mbyhxy.htm");
                intent.putExtra("title", "用户协议");
                startActivity(intent);


                break;
            //隐私政策
            case R.id.yinsizhengce:
                // This last case has no break, and control leaves the switch anyway.
                Intent intent2 = new Intent(getActivity(), WebActivity.class);
                intent2.putExtra("url", "http://app.example/mbyszc.htm");
                intent2.putExtra("title", "隐私政策");
                startActivity(intent2);

        }
    }

    /**
     * Deletes only the token from the preference store, opens the login screen and finishes the
     * host activity so that Back cannot return here.
     */
    @OnClick(R.id.login_out)
    public void onClick() {
        pref.remove(CachePref.TOKEN);
        startActivity(LoginActivity.class);
        getActivity().finish();
    }

    @OnClick(R.id.addwx)
    public void onClickwx() {

        // The first tap only starts the fetch and opens nothing; once the response has set TYPE,
        // the next tap copies WXSTR and jumps.
        if (TYPE.equals("")) {
            GetLinks();
        } else if (TYPE.equals("1")) {
            InToQQ(WXSTR);
        } else if (TYPE.equals("2")) {
            IntoWX(WXSTR);
        }

    }

    private void InToQQ(String qqNum) {

        //1.复制QQ号
        ClipboardManager mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The id is copied before the jump so the user can still paste it if the jump fails.
        mClipboardManager.setPrimaryClip(ClipData.newPlainText("label", qqNum));
        showToast("已复制QQ号，即将跳转QQ添加");

        //2.跳转到QQ

        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum + "&version=1";
        // A view intent on this custom-scheme URI throws when no app handles it, and the catch
        // then shows the not-installed toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);

        } catch (Exception e) {
            showToast("未安装QQ");
        }
    }

    private void IntoWX(String wxstr) {

        ClipboardManager mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the WXSTR field, which is also the value onClickwx passes in as wxstr.
        mClipboardManager.setPrimaryClip(ClipData.newPlainText("label", WXSTR));
        showToast("已复制微信号，即将跳转微信添加");
        //2.跳转微信
        PackageManager packageManager = getActivity().getPackageManager();
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // entry, and that selects the toast branch.
        Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (it != null) {
            startActivity(it);
        } else {
            showToast("未安装微信");
        }

    }

    private void GetLinks() {

        new GetAgentlinkTask(getActivity(), new HttpRequestCallback<AgentLink, String>() {
            @Override
            public void onSuccess(AgentLink resp, String extra, String msg) {
                // Both fields are stored before the label changes, so the next onClickwx tap uses
                // them.
                WXSTR = resp.getWechat();
                TYPE = resp.getJump();
                // Any jump value other than "1" gets the second label.
                if (TYPE.equals("1")) {
                    addwx.setText("添加QQ联系客服");
                } else {
                    addwx.setText("添加微信联系客服");

                }

            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // A failure leaves TYPE empty, so the next tap retries the fetch.
                showToast(errMsg);
            }
        }).execute();
    }

    // Banner广告
    private void loadAd() {

        // The request carries an options map with an empty "user_id".
        final Map<String, Object> options = new HashMap<>();
        options.put("user_id", "");
        // The old banner is destroyed before it is replaced, so repeated resumes do not leave
        // earlier banners loading.
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        mBannerView = new WMBannerView(getActivity());

        mBannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                Log.d("bannerlog", "------onAdLoadSuccess------" + placementId);
                Log.d("bannerlog", "------Ad is Ready------" + mBannerView.isReady());
                // The container is emptied before the add so it holds a single banner; the null
                // checks cover a callback that arrives when either reference is unset.
                if (mBannerView != null && adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer.addView(mBannerView);
                }
            }

            @Override
            public void onAdLoadError(WindMillError error, String placementId) {
                Log.d("bannerlog", "------onAdLoadError------" + error.toString() + ":" + placementId);
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                Log.d("bannerlog", "------onAdShown------" + adInfo.getPlacementId());

            }

            @Override
            public void onAdClicked(AdInfo info) {
                Log.d("bannerlog", "------onAdClicked------" + info.getPlacementId());
            }

            @Override
            public void onAdClosed(AdInfo info) {

                Log.d("bannerlog", "------onAdClosed------" + info.getPlacementId());
                // A closed banner is removed from the container, and the next resume loads a new
                // one.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
            }

            @Override
            public void onAdAutoRefreshed(AdInfo info) {
                Log.d("bannerlog", "------onAdAutoRefreshed------" + info.getPlacementId());
            }

            @Override
            public void onAdAutoRefreshFail(WindMillError error, String placementId) {
                Log.d("bannerlog", "------onAdAutoRefreshFail------" + error.toString() + ":" + placementId);
            }
        });
        mBannerView.setAutoAnimation(true);
        // Loading starts only after the listener is attached, so the success callback can place
        // the view.
        mBannerView.loadAd(new WMBannerAdRequest(BannerplacementId, "", options));

    }

}
