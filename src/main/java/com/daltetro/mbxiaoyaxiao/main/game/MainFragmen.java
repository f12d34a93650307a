/*
 * Hosts the game view full screen and ties background sound to the fragment's lazy lifecycle.
 * Creation inflates the layout, prepares the sound pool and schedules the looping background track
 * 500 ms later through the game view. Resume applies immersive window flags and resumes that
 * track, pause pauses it, and destroy releases the pool and cancels the pending start.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseFragment;

public class MainFragmen extends BaseFragment {

    public static Fragment newInstance() {
        return new MainFragmen();
    }

    GameView gameView = null;
    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        setContentView(R.layout.home_layout);
        gameView = findViewById(R.id.gameView);
        SoundPoolUtils.initSoundPool(getActivity());
        // The runnable field is assigned when the fragment is constructed, so it is already set
        // here even though it is declared further down.
        gameView.postDelayed(runnable,500);

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Short-edges cutout mode lets the window draw into a display cutout on the short edges of
        // the screen.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getActivity().getWindow().setAttributes(lp);
        //沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            // 全屏,不显示状态栏
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // 布局内容全屏显示,会被状态栏遮挡
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // 布局内容向左,向上偏移,(显示全屏内容)会被导航栏遮挡
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        SoundPoolUtils.onResume();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        SoundPoolUtils.onPause();
    }

    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        SoundPoolUtils.onDestroy();
        // If the delayed start still ran after the pool was released, playLoopBG would return
        // early because the sound map has just been cleared.
        gameView.removeCallbacks(runnable);
    }

    /**
     * 播放背景音乐
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            SoundPoolUtils.playLoopBG(SoundPoolUtils.SOUND_BG);
        }
    };
}
