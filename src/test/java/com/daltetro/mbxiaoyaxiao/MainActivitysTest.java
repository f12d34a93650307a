/*
 * Checks the main screen's tab bar and its timed interstitial. One test clicks each tab and checks
 * the ViewPager page, the visible fragment and the text colours, and that the pager ignores
 * touches. The others advance the main looper's clock and count ad callbacks in the log to follow
 * the countdown in main.seconds.
 */
package com.daltetro.mbxiaoyaxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.daltetro.mbxiaoyaxiao.main.game.MainFragmen;
import com.daltetro.mbxiaoyaxiao.ui.fragment.MineFragments;
import com.daltetro.mbxiaoyaxiao.ui.fragment.MoneyFragment;
import com.daltetro.mbxiaoyaxiao.ui.fragment.RecordFragment;
import com.windmill.sdk.WindMillAd;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivitysTest extends AppTestBase {

    @Test
    public void eachTabShowsItsPageAndHighlightsOnlyItself() {
        MainActivitys main = launch(MainActivitys.class);
        int[] tabs = {R.id.homelinner, R.id.record_linner, R.id.mine_linner, R.id.money_linner};
        int[] texts = {R.id.home_text, R.id.record_text, R.id.mine_text, R.id.money_text};
        Class<?>[] pages = {MainFragmen.class, RecordFragment.class, MineFragments.class, MoneyFragment.class};
        // The order 1, 2, 3, 0 makes every click move to a new page, starting from page 0, and
        // ending on 0 proves the first tab works after the others.
        for (int tab : new int[] {1, 2, 3, 0}) {
            click(main.getWindow().getDecorView(), tabs[tab]);
            assertEquals(tab, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
            // Of the pager's fragments, only the current page should report a true user-visible
            // hint.
            Fragment shown = main.getSupportFragmentManager().getFragments().stream()
                    .filter(Fragment::getUserVisibleHint).findFirst().get();
            assertEquals(pages[tab], shown.getClass());
            for (int i = 0; i < 4; i++) {
                assertEquals(Color.parseColor(i == tab ? "#2c2c2c" : "#cdcdcd"),
                        ((TextView) main.findViewById(texts[i])).getCurrentTextColor());
            }
        }
        ViewPager pager = main.findViewById(R.id.viewpager);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0);
        // A touch down is neither intercepted nor consumed, so the pages cannot be swiped.
        assertFalse(pager.onInterceptTouchEvent(down) || pager.onTouchEvent(down));
    }

    @Test
    public void interstitialAfterTwoSecondsThenEveryMinuteHeldWhileRecordShown() throws Exception {
        startAds();
        MainActivitys main = launch(MainActivitys.class);
        // After two seconds, one interstitial has been shown and closed, and the countdown has
        // restarted at 59.
        idleFor(2000);
        assertEquals(1, logged("onInterstitialAdClosed"));
        assertEquals(59, main.seconds);

        // While ishow is set, the countdown holds; five seconds later it still reads 59.
        RecordFragment.ishow = true;
        idleFor(5000);
        assertEquals(59, main.seconds);
        RecordFragment.ishow = false;
        idleFor(59000);
        assertEquals(0, main.seconds);

        RecordFragment.ishow = true;
        idleFor(5000);
        assertEquals(0, logged("onInterstitialAdLoadError"));
        RecordFragment.ishow = false;
        // With the SDK marked as not started, the load fails, so one load error is logged and no
        // second close.
        setStatic(WindMillAd.class, "sStarted", false);
        idleFor(1000);
        assertEquals(1, logged("onInterstitialAdLoadError"));
        assertEquals(1, logged("onInterstitialAdClosed"));
        idleFor(3000);
        // After the failed attempt the countdown starts again: three seconds later it reads 56.
        assertEquals(56, main.seconds);
    }

    @Test
    public void leavingTheMainScreenStopsTheInterstitialCountdown() {
        startAds();
        // Once the activity is destroyed, five more seconds produce no interstitial load.
        Robolectric.buildActivity(MainActivitys.class).setup().pause().stop().destroy();
        idleFor(5000);
        assertEquals(0, logged("onInterstitialAdLoadSuccess"));
    }
}
