/*
 * Runs a page of four rewarded-video rows and a banner ad. Each row has a counter, shown as
 * "(today/frequency)", that is fetched for its channel number. A button tap first asks the server
 * for a status. That status decides whether device checks run, whether a notice dialog appears, or
 * whether the row's countdown starts at once. When the countdown's tick value reaches 8, the
 * shared channel and placementId fields are set and loadRewardAd loads a rewarded video, which is
 * shown as soon as it loads. A reward with a non-empty transaction id opens a result dialog, and
 * closing it refreshes every counter. The static ishow flag keeps a second countdown from starting
 * while one is marked as running.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.levi.http.base.HttpRequestCallback;
import com.levi.utils.data.SharePref;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.dialog.ShowDialogs;
import com.daltetro.mbxiaoyaxiao.http.model.WhitModel;
import com.daltetro.mbxiaoyaxiao.http.model.agent.AgentConfig;
import com.daltetro.mbxiaoyaxiao.http.task.adv.GetWithTask;
import com.daltetro.mbxiaoyaxiao.http.task.adv.SendBanWithTask;
import com.daltetro.mbxiaoyaxiao.http.task.agent.GetvideoConfigTask;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseButterKnifeFragment;
import com.daltetro.mbxiaoyaxiao.pub.dialog.NormalDialog;
import com.daltetro.mbxiaoyaxiao.pub.dialog.NormalDialogs;
import com.daltetro.mbxiaoyaxiao.utlis.CountDownTimerUtil;
import com.daltetro.mbxiaoyaxiao.utlis.emu.EmutorUtils;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * initview runs right after setContentView in onCreateLazy and is the first code here to touch
 * these bound views; click handlers and network callbacks use them later.
 */
public class RecordFragment extends BaseButterKnifeFragment {
    /**
     * Row one: num holds the channel1 counter and text its caption, while the to_get button starts
     * position 1.
     */
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.top1)
    TextView top1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.top2)
    TextView top2;
    @BindView(R.id.to_get1)
    TextView toGet1;
    @BindView(R.id.to_get)
    TextView toGet;
    @BindView(R.id.banner_ad_container)
    ViewGroup adContainer;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * No arguments are passed. Fresh instances differ only in their instance fields; the static
     * fields such as ishow and placementId carry over between instances.
     */
    public static Fragment newInstance() {
        return new RecordFragment();
    }

    /**
     * Buttons map to positions as follows: to_get is 1, to_get1 is 2, to_get2 is 3 and to_get3 is
     * 4.
     */
    @OnClick(R.id.to_get)
    public void onClick() {
        GetWITHDATA(1);
    }

    /**
     * Status 0 runs the device checks and status 1 skips them. Status 2 shows a notice unless
     * ADVTYPE was saved, and status 3 only shows a notice. Any other status does nothing. Example:
     * status 2 with ADVTYPE unset shows the type-2 dialog. Its left button saves ADVTYPE, so the
     * next status 2 goes straight to the checks.
     */
    private void GetWITHDATA(final int position) {
        new GetWithTask(getActivity(), new HttpRequestCallback<WhitModel, String>() {
            @Override
            public void onSuccess(WhitModel resp, String extra, String msg) {
                Log.e("", "createFormRequest: 33333");
                switch (resp.getStatus()) {
                    case 0:
                        GoloadAdv(position, false);
                        break;
                    case 1:
                        GoloadAdv(position, true);
                        break;
                    case 2:
                        // ADVTYPE defaults to false, so the notice appears until its left button
                        // has been pressed once.
                        if (pref.get(CachePref.ADVTYPE, false)) {
                            GoloadAdv(position, false);
                        } else {
                            ShowAdvDialog(position, 2, resp.getMsg());
                        }
                        break;
                    case 3:
                        ShowAdvDialog(position, 3, resp.getMsg());
                        break;
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }
        }).execute();
    }

    /**
     * AccessibilityManager.isEnabled is true when any accessibility service is on. The fragment
     * must be attached, because the manager comes from getActivity().
     */
    private boolean isAccessibilityOpen() {
        AccessibilityManager manager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager.isEnabled();//返回无障碍是否开启状态
    }

    /**
     * A setting that is absent reads as the default 0 and so counts as off; any non-zero value
     * counts as on.
     */
    public static boolean isOpenDevelopmentSetting(Activity context) {
        return Settings.Secure.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * The dialog callbacks dismiss through these fields rather than through locals, so each field
     * holds the dialog most recently built for it.
     */
    NormalDialogs normalDialogs;
    NormalDialog normalDialog;

    /**
     * Type 2 continues to GoloadAdv(position, false) from either button, so the device checks
     * still run afterwards. Type 3 buttons only dismiss, and that path never starts an ad. Any
     * other type shows nothing.
     */
    private void ShowAdvDialog(int position, int type, String msg) {
        if (type == 2) {
            normalDialog = new NormalDialog(getActivity(), new NormalDialog.Callback() {
                @Override
                public void onLeftBtnClick(View v) {
                    // The flag is saved before the checks start, so later status-2 responses in
                    // GetWITHDATA bypass this dialog.
                    pref.save(CachePref.ADVTYPE, true);
                    normalDialog.dismiss();
                    GoloadAdv(position, false);
                }

                @Override
                public void onRightBtnClick(View v) {
                    normalDialog.dismiss();
                    GoloadAdv(position, false);
                }
            });
            normalDialog.setMessage(msg);
            normalDialog.setLeftButtonText("不再提示");
            normalDialog.setRightButtonText("知道了");
            normalDialog.show();
        } else if (type == 3) {
            normalDialogs = new NormalDialogs(getActivity(), new NormalDialogs.Callback() {
                @Override
                public void onLeftBtnClick(View v) {
                    normalDialogs.dismiss();
                }

                @Override
                public void onRightBtnClick(View v) {
                    normalDialogs.dismiss();
                }
            });
            // The server's message gets a fixed second line appended below it.
            normalDialogs.setMessage(msg + "\n" + "请到我的页面点击联系客服处理");
            normalDialogs.setLeftButtonText("知道了");
            normalDialogs.setRightButtonText("去看看");
            normalDialogs.show();
        }
    }

    /**
     * Runs the device checks unless skipChecks is set; a status of 1 from the server skips them and
     * goes straight to the countdown.
     */
    private void GoloadAdv(int position, boolean skipChecks) {
        // The accessibility and developer-settings test runs first. The emulator test is reached
        // only when both are off. Example: a phone with developer options on gets the first
        // dialog, and the emulator test never runs.
        if (!skipChecks) {
            if (isAccessibilityOpen() || isOpenDevelopmentSetting(getActivity())) {
                normalDialogs = new NormalDialogs(getActivity(), new NormalDialogs.Callback() {
                    @Override
                    public void onLeftBtnClick(View v) {
                        normalDialogs.dismiss();
                        // The left button reports a fixed reason label to the server, ignores
                        // success and toasts on failure. The right button only dismisses. Neither
                        // button starts a countdown.
                        new SendBanWithTask(getActivity(), "无障碍/开发者模式", new HttpRequestCallback<String, String>() {
                            @Override
                            public void onSuccess(String resp, String extra, String msg) {

                            }

                            @Override
                            public void onFail(String errCode, String errMsg) {
                                showToast(errMsg);
                            }
                        }).execute();
                    }

                    @Override
                    public void onRightBtnClick(View v) {
                        normalDialogs.dismiss();
                    }
                });
                normalDialogs.setMessage("检测到手机开了开发者或无障碍模式,请联系客服处理");
                normalDialogs.setLeftButtonText("知道了");
                normalDialogs.setRightButtonText("去看看");
                normalDialogs.show();
            } else {
                // The emulator dialog behaves like the one above but sends its own reason label.
                if (EmutorUtils.isEmulator(getActivity())) {
                    normalDialogs = new NormalDialogs(getActivity(), new NormalDialogs.Callback() {
                        @Override
                        public void onLeftBtnClick(View v) {
                            normalDialogs.dismiss();
                            new SendBanWithTask(getActivity(), "疑似模拟器", new HttpRequestCallback<String, String>() {
                                @Override
                                public void onSuccess(String resp, String extra, String msg) {

                                }

                                @Override
                                public void onFail(String errCode, String errMsg) {
                                    showToast(errMsg);
                                }
                            }).execute();
                        }

                        @Override
                        public void onRightBtnClick(View v) {
                            normalDialogs.dismiss();
                        }
                    });
                    normalDialogs.setMessage("检测到本机可能为模拟器,禁止使用请换用真实手机或请联系客服处理");
                    normalDialogs.setLeftButtonText("知道了");
                    normalDialogs.setRightButtonText("去看看");
                    normalDialogs.show();
                } else {
                    // Only a device that passes every check reaches the countdown here.
                    Showadv(position);
                }
            }
        } else {
            Showadv(position);
        }
    }


    /**
     * All four cases share one shape and differ in button, duration and ad settings. Cases 1 and 2
     * count down 30 seconds, and cases 3 and 4 count down 12 seconds, with ticks every 1000 ms.
     * The guard clears ishow when the last tick value m is at most 1, which treats a nearly
     * finished run as done. Example: ishow true with m at 5 returns without action, while m at 1
     * starts a new countdown. Positions outside 1 to 4 do nothing.
     */
    private void Showadv(int position) {
        switch (position) {
            case 1:
                if (m <= 1 && ishow) {
                    ishow = false;
                }
                if (ishow) {
                    return;
                }
                // The new timer replaces countDownTimerUtil. The guard above stops this from
                // overwriting a run that ishow still marks as active.
                countDownTimerUtil = new CountDownTimerUtil(toGet, 30 * 1000, 1000, new CountDownTimerUtil.TimeChangelinner() {
                    @Override
                    public void set(long m) {
                        // The parameter shadows the field, hence the qualified name. Storing it
                        // lets the guard above see progress on the next tap.
                        RecordFragment.this.m = m;
                        // channel and placementId are shared fields, so they must be set before
                        // loadRewardAd, which reads them when it builds the request.
                        if (m == 8) {
                            RecordFragment.this.channel = channel1;
                            placementId = placementId1;
                            loadRewardAd();
                        }
                    }
                });
                countDownTimerUtil.start();
                // ishow is static, so a countdown marked running here blocks the buttons on every
                // RecordFragment instance.
                ishow = true;
                break;
            case 2:
                if (m <= 1 && ishow) {
                    ishow = false;
                }
                if (ishow) {
                    return;
                }
                countDownTimerUtil = new CountDownTimerUtil(toGet1, 30 * 1000, 1000, new CountDownTimerUtil.TimeChangelinner() {
                    @Override
                    public void set(long m) {
                        RecordFragment.this.m = m;
                        if (m == 8) {
                            RecordFragment.this.channel = channel2;
                            placementId = placementId2;
                            loadRewardAd();
                        }
                    }
                });
                countDownTimerUtil.start();
                ishow = true;
                break;
            case 3:
                if (m <= 1 && ishow) {
                    ishow = false;
                }
                if (ishow) {
                    return;
                }
                // Row three uses the shorter 12 * 1000 ms duration with the same trigger value of
                // 8.
                countDownTimerUtil = new CountDownTimerUtil(toGet2, 12 * 1000, 1000, new CountDownTimerUtil.TimeChangelinner() {
                    @Override
                    public void set(long m) {
                        RecordFragment.this.m = m;
                        if (m == 8) {
                            placementId = placementId3;
                            RecordFragment.this.channel = channel3;
                            loadRewardAd();
                        }
                    }
                });
                countDownTimerUtil.start();
                ishow = true;
                break;
            // Like cases 1 to 3, this case checks ishow before starting; it keeps the current
            // placementId while setting channel to 4.
            case 4:
                if (m <= 1 && ishow) {
                    ishow = false;
                }
                if (ishow) {
                    return;
                }
                // toGet3 is bound near the end of the class, together with the other row-four
                // views.
                countDownTimerUtil = new CountDownTimerUtil(toGet3, 12 * 1000, 1000, new CountDownTimerUtil.TimeChangelinner() {
                    @Override
                    public void set(long m) {
                        RecordFragment.this.m = m;
                        if (m == 8) {
                            RecordFragment.this.channel = 4;
                            loadRewardAd();
                        }
                    }
                });
                countDownTimerUtil.start();
                ishow = true;
                break;
        }
    }

    /**
     * Ticks in cases 1 to 3 write this field before loading. Case 4, and any load before such a
     * write, uses the current value, which starts equal to placementId1.
     */
    public static String placementId = "6682165341966711";
    private WMRewardAd windRewardedVideoAd;
    /**
     * These numbers go both into the ad request's "channel" option and to GetvideoConfigTask. That
     * way a row's counter and its ad share one channel; row four uses the literal 4 for both.
     */
    private int channel1 = 16;
    private int channel2 = 17;
    private int channel3 = 21;
    /**
     * This is set from the reward info; a non-empty value makes onVideoRewarded open the result
     * dialog.
     */
    String trans_id = "";

    /**
     * The saved token is Base64-encoded and used twice: as the "user_id" option and as the
     * request's user id argument. Base64.DEFAULT output ends in a newline, so both places carry
     * that newline. Each call builds a new WMRewardAd and replaces the previous field value.
     */
    private void loadRewardAd() {
        String token = pref.get(CachePref.TOKEN, "");
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("user_id", Base64.encodeToString(token.getBytes(), Base64.DEFAULT));
        options.put("channel", channel);
        windRewardedVideoAd = new WMRewardAd(getActivity(), new WMRewardAdRequest(placementId, Base64.encodeToString(token.getBytes(), Base64.DEFAULT), options));
        windRewardedVideoAd.setRewardedAdListener(new WMRewardAdListener() {


            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                Log.d("lance", "------onVideoAdLoadSuccess------");
                HashMap<String, String> map = new HashMap<>();
                // The ad is shown straight from the load callback, but only when the SDK reports
                // it ready; otherwise it is just logged and ishow stays set.
                if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
                    windRewardedVideoAd.show(getActivity(), map);
                } else {
                    Log.d("lance", "------Ad is not Ready------");
                }
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo info) {
                Log.d("lance", "------onVideoAdPlayEnd------" + info.getPlacementId());

            }

            @Override
            public void onVideoAdPlayStart(AdInfo info) {
                Log.d("lance", "------onVideoAdPlayStart------" + info.getAggreWaterfallId());
            }

            @Override
            public void onVideoAdClicked(AdInfo info) {
                Log.d("lance", "------onVideoAdClicked------" + info.getPlacementId());
            }

            @Override
            public void onVideoAdClosed(AdInfo info) {
                Log.d("lance", "------onVideoAdClosed------" + info);
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
                Log.d("lance", "------onVideoRewarded------" + rewardInfo.toString() + ":" + adInfo.getPlacementId());
                trans_id = rewardInfo.getTrans_id();
                // An empty transaction id produces no dialog, so the counters are not refreshed by
                // this reward.
                if (!trans_id.equals("")) {
                    showRewardDialog();
                }
            }


            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                Log.d("lance", channel + "------onVideoAdLoadError------" + placementId + "/////" + error.toString() + ":" + placementId);
                showToast("广告获取失败,请重试");
                // cancel stops further ticks. onFinish is then called directly to run the timer's
                // finishing step at once, and clearing ishow lets any row start again.
                countDownTimerUtil.cancel();
                countDownTimerUtil.onFinish();
                ishow = false;
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                Log.d("lance", "------onVideoAdPlayError------" + error.toString() + ":" + placementId);
                // Same recovery as a load error, so a failed playback also frees the buttons.
                countDownTimerUtil.cancel();
                countDownTimerUtil.onFinish();
                showToast("广告播放失败,请重试");
                ishow = false;
            }
        });
        windRewardedVideoAd.loadAd();
    }

    /**
     * Held as a field because the Close callback dismisses it through this reference.
     */
    ShowDialogs dialog;

    /**
     * Shows the reward result for trans_id. Closing it clears ishow and reloads all four
     * counters, so the numbers shown include the reward just earned.
     */
    private void showRewardDialog() {
        // The transaction id from the reward is handed to the dialog.
        dialog = new ShowDialogs(getActivity(), trans_id, new ShowDialogs.CallBack() {
            @Override
            public void Close() {
                // This is the same static flag that Showadv reads, written through the class name.
                RecordFragment.ishow = false;
                GetData();
                GetData1();
                GetData2();
                GetData3();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fills num1 for channel2. Example: today 3 and viewing_frequency 10 show as "(3/10)". A
     * failure leaves the previous text in place.
     */
    private void GetData1() {
        new GetvideoConfigTask(getActivity(), channel2, new HttpRequestCallback<AgentConfig, String>() {
            @Override
            public void onSuccess(AgentConfig resp, String extra, String msg) {
                num1.setText("(" + resp.getToday() + "/" + resp.getViewing_frequency() + ")");
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        }).execute();
    }

    /**
     * This is assigned in onCreateLazy before initview and the first loads. GetWITHDATA,
     * ShowAdvDialog and loadRewardAd read ADVTYPE and TOKEN through it.
     */
    SharePref pref;
    /**
     * loadAd destroys this and builds a new one on each call.
     */
    WMBannerView mBannerView;

    /**
     * Fills num2 for channel3, in the same format as GetData1.
     */
    private void GetData2() {
        new GetvideoConfigTask(getActivity(), channel3, new HttpRequestCallback<AgentConfig, String>() {
            @Override
            public void onSuccess(AgentConfig resp, String extra, String msg) {
                num2.setText("(" + resp.getToday() + "/" + resp.getViewing_frequency() + ")");
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        }).execute();
    }

    /**
     * Only this request stops the pull-to-refresh spinner, on both success and failure. The
     * spinner therefore ends when channel1 answers, whatever the other three requests do. Any
     * exception thrown by setRefreshing is ignored.
     */
    private void GetData() {
        new GetvideoConfigTask(getActivity(), channel1, new HttpRequestCallback<AgentConfig, String>() {
            @Override
            public void onSuccess(AgentConfig resp, String extra, String msg) {
                num.setText("(" + resp.getToday() + "/" + resp.getViewing_frequency() + ")");
                try {
                    refresh.setRefreshing(false);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(final String errCode, final String errMsg) {
                try {
                    refresh.setRefreshing(false);
                } catch (Exception e) {

                }
            }
        }).execute();
    }

    /**
     * Sets the captions for rows one and two, clears text2 and leaves text3 untouched. It also
     * asks the ad SDK for its permissions, and a swipe-to-refresh reloads all four counters.
     */
    private void initview() {
        text.setText("单条最高获得金币无上限(低价)");
        text1.setText("单条最高获得金币无上限(高价)");
        text2.setText("");
        WindMillAd.requestPermission(getActivity());
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
                GetData1();
                GetData2();
                GetData3();
            }
        });
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        setContentView(R.layout.record_layout);
        pref = CachePref.getInstance();
        initview();
        GetData();
        GetData1();
        GetData2();
        GetData3();
    }

    /**
     * A new banner view is created and loaded on every lazy resume; the previous one is destroyed.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        loadAd();
    }

    /**
     * A countdown still running when the page goes is stopped, so it loads no ad for a gone page
     * and no longer holds the rows and the interstitial countdown back.
     */
    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
            ishow = false;
        }
    }

    String BannerplacementId = "6618622158244196";


    /**
     * The old banner is destroyed before a new one replaces it. The request passes an empty user
     * id and BannerplacementId.
     */
    private void loadAd() {
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("user_id", "");
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        mBannerView = new WMBannerView(getActivity());
        mBannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                Log.d("lance", "------onAdLoadSuccess------" + placementId);
                Log.d("lance", "------Ad is Ready------" + mBannerView.isReady());
                // A loaded banner replaces whatever the container held, so only one banner is ever
                // in it.
                if (mBannerView != null && adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer.addView(mBannerView);
                }
            }

            @Override
            public void onAdLoadError(WindMillError windMillError, String placementId) {
                Log.d("lance", "------onAdLoadError------" + windMillError.toString() + ":" + placementId);
            }

            @Override
            public void onAdShown(AdInfo info) {
                Log.d("lance", "------onAdShown------" + info.getPlacementId());
            }

            @Override
            public void onAdClicked(AdInfo info) {
                Log.d("lance", "------onAdClicked------" + info.getPlacementId());
            }

            @Override
            public void onAdClosed(AdInfo info) {
                Log.d("lance", "------onAdClosed------" + info.getPlacementId());
                // A closed banner is removed from the container; the next onResumeLazy loads a
                // fresh one.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
            }

            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {
                Log.d("lance", "------onAdAutoRefreshed------" + adInfo.getPlacementId());
            }

            @Override
            public void onAdAutoRefreshFail(WindMillError windMillError, String placementId) {
                Log.d("lance", "------onAdAutoRefreshFail------" + windMillError.toString() + ":" + placementId);
            }
        });
        mBannerView.setAutoAnimation(true);
        mBannerView.loadAd(new WMBannerAdRequest(BannerplacementId, "", options));
    }

    /**
     * This is static and shared by every instance. Showadv sets it; ad errors, reward-dialog close
     * and onDestroyLazy clear it.
     */
    public static boolean ishow = false;
    /**
     * Holds the latest timer. The reward-ad error callbacks and onDestroyLazy cancel through this
     * field.
     */
    CountDownTimerUtil countDownTimerUtil;

    @OnClick(R.id.to_get1)
    public void onClick1() {
        GetWITHDATA(2);
    }

    /**
     * These are the placement ids for rows one, two and three; placementId1 holds the same value
     * that placementId starts with.
     */
    public static String placementId1 = "6682165341966711";
    public static String placementId2 = "1826186185849779";
    public static String placementId3 = "8322678855251337";


    @OnClick(R.id.to_get2)
    public void onClick2() {
        GetWITHDATA(3);
    }

    /**
     * This is a per-instance field, while ishow is static. Example: a new instance has m at 0, so
     * an ishow left true by another instance is cleared on the first tap, because 0 is at most 1.
     */
    long m = 0;
    /**
     * Starts at 1 and is overwritten by every tick that calls loadRewardAd, before the request is
     * built.
     */
    private int channel = 1;

    @OnClick(R.id.to_get3)
    public void onClick3() {
        GetWITHDATA(4);
    }

    /**
     * The channel literal 4 matches the one that Showadv case 4 sends with its ad.
     */
    private void GetData3() {
        new GetvideoConfigTask(getActivity(), 4, new HttpRequestCallback<AgentConfig, String>() {
            @Override
            public void onSuccess(AgentConfig resp, String extra, String msg) {
                num3.setText("(" + resp.getToday() + "/" + resp.getViewing_frequency() + ")");
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        }).execute();
    }

    /**
     * These are the row-four views. initview does not set text3, so it keeps the layout's own
     * text.
     */
    @BindView(R.id.top3)
    TextView top3;
    @BindView(R.id.to_get2)
    TextView toGet2;
    @BindView(R.id.to_get3)
    TextView toGet3;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.num3)
    TextView num3;
}
