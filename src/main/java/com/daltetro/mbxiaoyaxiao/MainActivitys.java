/*
 * Hosts a four-tab home screen and shows a full-screen interstitial ad on a repeating countdown.
 * The bottom-bar clicks handled in onClick call Change to highlight one tab and switch a
 * ViewPager, whose pages HomeTabAdapter builds. A Handler posts updateTimerThread once per second;
 * it decrements seconds, and at zero it calls loadInterstitial and stops. The interstitial
 * callbacks then either show the ad or post the runnable again, so the countdown and the ad
 * callbacks take turns. The seconds and windInterstitialAd fields are shared by that runnable and
 * the callbacks, and onDestroy removes both.
 */
package com.daltetro.mbxiaoyaxiao;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltetro.mbxiaoyaxiao.main.game.MainFragmen;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;
import com.daltetro.mbxiaoyaxiao.ui.CustomViewPager;
import com.daltetro.mbxiaoyaxiao.ui.fragment.MineFragments;
import com.daltetro.mbxiaoyaxiao.ui.fragment.MoneyFragment;
import com.daltetro.mbxiaoyaxiao.ui.fragment.RecordFragment;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class MainActivitys extends BaseActivity implements View.OnClickListener , WMInterstitialAdListener{

    String placementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    /**
     * Seconds left before the next interstitial load. Starting at 2, the first load comes about
     * two seconds after onCreate: 2 becomes 1 and then 0 on two runs one second apart, and the
     * third run loads. Later cycles restart from 60.
     */
    int seconds = 2;
    /**
     * Built on the first load and then reused, so later cycles call loadAd on the same object.
     */
    private WMInterstitialAd windInterstitialAd;

    private CustomViewPager viewpager;
    private ImageView home_img;
    private TextView home_text;
    private LinearLayout homelinner;
    private ImageView record_img;
    private TextView record_text;
    private LinearLayout record_linner;
    private ImageView mine_img;
    private TextView mine_text;
    private LinearLayout mine_linner;
    private ImageView money_img;
    private TextView money_text;
    private LinearLayout money_linner;

    /**
     * Builds the ad and its request only once, with empty options and a fixed user id, then starts
     * an asynchronous load whose result arrives in onInterstitialAdLoadSuccess or
     * onInterstitialAdLoadError.
     */
    private void loadInterstitial() {
        HashMap<String, Object> options = new HashMap<>();
        if (windInterstitialAd == null) {
            WMInterstitialAdRequest request = new WMInterstitialAdRequest(placementId, "userID", options);
            windInterstitialAd = new WMInterstitialAd(this,request);
        }
        windInterstitialAd.setInterstitialAdListener(this);
        windInterstitialAd.loadAd();
    }

    @Override
    public void onInterstitialAdLoadSuccess(final String placementId) {
        Log.d("adtrace", "------onInterstitialAdLoadSuccess------" + placementId);

        // Scene id and description passed to show along with the ad.
        HashMap<String,String> options = new HashMap<String,String>();
        options.put("scene_id","567");
        options.put("scene_desc","转盘抽奖");
        // Shows the ad as soon as it has loaded. The readiness check stops show() from being
        // called on an ad the SDK does not report as ready; the countdown then restarts.
        if (windInterstitialAd != null && windInterstitialAd.isReady()) {
            windInterstitialAd.show(MainActivitys.this, options);
        } else {
            Log.d("adtrace", "------Ad is not Ready------");
            handler.post(updateTimerThread);
        }
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        Log.d("adtrace", "------onInterstitialAdPlayStart------" + adInfo.getPlacementId());
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {
        Log.d("adtrace", "------onInterstitialAdPlayEnd------" + adInfo.getPlacementId());
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        Log.d("adtrace", "------onInterstitialAdClicked------" + adInfo.getPlacementId());
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        Log.d("adtrace", "------onInterstitialAdClosed------" + adInfo.getPlacementId());
        // Posting the runnable after close is what schedules the next ad. Seconds was set to 60
        // before this load, so the next load follows about 60 counted seconds later.
        handler.post(updateTimerThread);
    }

    @Override
    public void onInterstitialAdLoadError(final WindMillError error, final String placementId) {
        Log.d("adtrace", "------onInterstitialAdLoadError------" + error.toString()+":"+placementId);
        // A failed load restarts the same 60-second countdown, so the load is retried on the next
        // cycle rather than at once.
        handler.post(updateTimerThread);
    }

    @Override
    public void onInterstitialAdPlayError(final WindMillError error, final String placementId) {
        Log.d("adtrace", "------onInterstitialAdPlayError------" + error.toString()+":"+placementId);
        // A playback error is handled like a failed load: the countdown restarts from 60.
        handler.post(updateTimerThread);
    }

    /**
     * The most recently created instance, assigned in onCreate.
     */
    private static MainActivitys activity;

    /**
     * The running instance, for the game's exit button.
     */
    public static MainActivitys getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_mains);
        // initView must run before initPager, because Change(0) inside initPager uses the tab
        // views that initView looks up.
        initView();
        initPager();
        // Starts the countdown. The first run happens as soon as the main queue reaches it.
        handler.post(updateTimerThread);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and drops the ad, so neither keeps running on a destroyed screen.
        handler.removeCallbacks(updateTimerThread);
        if (windInterstitialAd != null) {
            windInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Created with the activity, so it posts to the looper of the thread that creates the
     * activity. The runnable and every post from the ad callbacks therefore run on that one
     * thread.
     */
    final Handler handler = new Handler();
    // Counts down once per second (paused while RecordFragment is shown) and loads an interstitial at zero
    final Runnable updateTimerThread = new Runnable() {
        public void run() {
            // Reaching zero starts one ad load and stops reposting; only the interstitial close or
            // error callbacks post this runnable again. A zero that comes while RecordFragment is
            // showing waits a second and checks again.
            if(seconds == 0){
                if (!RecordFragment.ishow){
                    seconds = 60;
                    // Clears any other queued copy of the runnable, so no second chain keeps
                    // counting while the ad loads.
                    handler.removeCallbacks(updateTimerThread);
                    loadInterstitial();
                } else {
                    handler.postDelayed(this, 1000);
                }
            }else if (seconds>0) {
                if (!RecordFragment.ishow){
                    // While RecordFragment reports itself shown, the count holds still but the
                    // runnable keeps rescheduling, so counting resumes once that flag turns false.
                    seconds--;
                }
                handler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Sets up the pager and selects the first tab without animation.
     */
    private void initPager() {
        HomeTabAdapter homeTabAdapter = new HomeTabAdapter();
        // Lets the pager keep up to two pages on each side of the current one, so nearby tabs are
        // not rebuilt on every switch.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(homeTabAdapter);
        // Turns off swiping, so pages change only through the bottom-bar clicks in onClick.
        viewpager.setSlidingEnable(false);
        Change(0);
        viewpager.setCurrentItem(0,false);
    }

    private void initView() {

        viewpager = findViewById(R.id.viewpager);
        home_img = findViewById(R.id.home_img);
        home_text = findViewById(R.id.home_text);
        homelinner = findViewById(R.id.homelinner);
        record_img = findViewById(R.id.record_img);
        record_text = findViewById(R.id.record_text);
        record_linner = findViewById(R.id.record_linner);
        mine_img = findViewById(R.id.mine_img);
        mine_text = findViewById(R.id.mine_text);
        mine_linner = findViewById(R.id.mine_linner);
        money_img = findViewById(R.id.money_img);
        money_text = findViewById(R.id.money_text);
        money_linner = findViewById(R.id.money_linner);

        homelinner.setOnClickListener(this);
        record_linner.setOnClickListener(this);
        mine_linner.setOnClickListener(this);
        money_linner.setOnClickListener(this);

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {

        // Each tab container maps to the page index that HomeTabAdapter uses for its fragment.
        // Change always runs before the page switch, so the highlight and the page stay in step.
        switch (v.getId()) {

            case R.id.homelinner:

                Change(0);
                viewpager.setCurrentItem(0,false);

                break;
            case R.id.record_linner:

                Change(1);
                viewpager.setCurrentItem(1,false);

                break;
            case R.id.mine_linner:

                Change(2);
                viewpager.setCurrentItem(2,false);


                break;
            case R.id.money_linner:

                Change(3);
                viewpager.setCurrentItem(3,false);

                break;

        }

    }

    /**
     * Resets all four tabs to their grey, unselected look, then highlights the one at index i. The
     * reset is what clears the previous selection.
     */
    private void Change(int i) {

        home_img.setBackgroundResource(R.mipmap.home_choose_no);
        record_img.setBackgroundResource(R.mipmap.recommend_choose_no);
        mine_img.setBackgroundResource(R.mipmap.mine_choose_no);
        money_img.setBackgroundResource(R.mipmap.money_choose_no);
        home_text.setTextColor(Color.parseColor("#cdcdcd"));
        record_text.setTextColor(Color.parseColor("#cdcdcd"));
        mine_text.setTextColor(Color.parseColor("#cdcdcd"));
        money_text.setTextColor(Color.parseColor("#cdcdcd"));

        if (i == 0) {
            home_text.setTextColor(Color.parseColor("#2c2c2c"));
            home_img.setBackgroundResource(R.mipmap.home_choose);
        } else if (i == 1) {
            record_text.setTextColor(Color.parseColor("#2c2c2c"));
            record_img.setBackgroundResource(R.mipmap.recommend_choose);
        } else if (i == 2) {
            mine_text.setTextColor(Color.parseColor("#2c2c2c"));
            mine_img.setBackgroundResource(R.mipmap.mine_choose);
        } else {
            money_text.setTextColor(Color.parseColor("#2c2c2c"));
            money_img.setBackgroundResource(R.mipmap.money_choose);
        }
    }

    /**
     * Supplies the four pages. getItem builds a new fragment each time the pager asks for a page
     * it does not hold.
     */
    public class HomeTabAdapter extends FragmentStatePagerAdapter {
        HomeTabAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 1:
                    return RecordFragment.newInstance();
                case 2:
                    return MineFragments.newInstance();
                case 3:
                    return MoneyFragment.newInstance();
                default:
                   // Position 0, and any position not listed, gets the game fragment.
                   return MainFragmen.newInstance();

            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
