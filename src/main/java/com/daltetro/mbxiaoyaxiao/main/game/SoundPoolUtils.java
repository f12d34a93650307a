/*
 * Wraps one static SoundPool for the game's sounds. initSoundPool builds the pool with up to ten
 * streams and loads five raw resources, mapping each SOUND_ key to the sample ID that load
 * returns. play fires a sample once, and playLoopBG starts one looping and keeps its stream so
 * onPause and onResume can act on it. onDestroy releases the pool, so initSoundPool must run again
 * before any further playback.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import androidx.lifecycle.LifecycleObserver;

import com.daltetro.mbxiaoyaxiao.R;

import java.util.HashMap;

/**
 * SoundPool播放声音
 */
public class SoundPoolUtils implements LifecycleObserver {

    public static int SOUND_BG = 1;//背景音乐
    public static int SOUND_CLICK = 2;
    public static int SOUND_DISMISS = 3;
    public static int SOUND_FAILED = 4;
    public static int SOUND_SUCCESS = 5;

    public static SoundPool soundPool;
    /**
     * Maps the SOUND_ keys to sample IDs; it is empty before initSoundPool and after onDestroy.
     */
    public static HashMap<Integer, Integer> soundMap = new HashMap<>();
    /** The stream of the background loop, which onResume and onPause act on. */
    private static int bgStreamId;

    /**
     * 初始化
     *
     * @param context
     */
    public static void initSoundPool(Context context) {
        //SoundPool在各版本中的初始化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(10)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }

        soundMap.put(SOUND_BG, soundPool.load(context, R.raw.bg, 1));
        soundMap.put(SOUND_CLICK, soundPool.load(context, R.raw.click, 2));
        soundMap.put(SOUND_DISMISS, soundPool.load(context, R.raw.dismiss, 2));
        soundMap.put(SOUND_FAILED, soundPool.load(context, R.raw.failed, 2));
        soundMap.put(SOUND_SUCCESS, soundPool.load(context, R.raw.success, 2));
    }

    /**
     * 播放音乐
     *
     * @param soundName
     */
    public static void play(int soundName) {
        // Plays at full volume on both channels with priority 0, no repeat and normal rate; a key
        // not in the map unboxes null and throws.
        soundPool.play(soundMap.get(soundName), 1, 1, 0, 0, 1);
    }

    /**
     * 播放背景音乐
     */
    public static void playLoopBG(int soundName) {
        if (soundPool == null || soundMap == null || soundMap.size() == 0) {
            return;
        }
        // A loop value of -1 repeats the sample until the stream is paused or stopped.
        bgStreamId = soundPool.play(soundMap.get(soundName), 1, 1, 0, -1, 1);
    }

    /**
     * 销毁
     */
    public static void onDestroy() {
        soundPool.autoPause();
        soundPool.release();
        soundMap.clear();
    }

    public static void onResume() {
        soundPool.resume(bgStreamId);
    }

    public static void onPause() {
        soundPool.pause(bgStreamId);
    }

}
