/*
 * A tile-matching game view. On its first draw, onDraw loads a level of stacked floors and the
 * bitmaps it needs; on every draw it works out which cards are uncovered, then paints them with a
 * six-slot tray, the result dialogs and any explosions. Tapping an uncovered card takes it off its
 * floor and queues it. moveToGroove animates one queued card into the tray, beside any card of the
 * same category. When that move ends, aninAddEndListner clears a run of three, checks for a loss
 * or a win, and pulls the next queued card. On a loss a dialog starts a reward ad, and ReGame
 * resets the board once the ad closes or fails.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.daltetro.mbxiaoyaxiao.MainActivitys;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.dialog.ShowGameDialog;
import com.daltetro.mbxiaoyaxiao.dialog.ShowGamesuccessDialog;
import com.daltetro.mbxiaoyaxiao.main.game.utls.ExplosionAnimator;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class GameView extends View {
    final String TAG = "GameView";

    /**
     * Kept for the dialogs and cast to Activity when the reward ad is built, so the view must be
     * created with an Activity context or loadRewardAd throws ClassCastException.
     */
    Context mcontext;
    public Paint paint = new Paint();
    /**
     * While false, the next onDraw reloads the level and rebuilds the slot and background
     * rectangles; ReGame and the success dialog clear it to restart.
     */
    public boolean isInit = false;

    public Bitmap bmpKuang;
    public Bitmap bmpKuang1;
    public Bitmap bmpFailed;
    public Bitmap bmpSuccess;

    public Bitmap bg;

    //所有的牌
    public ArrayList<Floor> floors = new ArrayList<Floor>();
    //上一步的牌
    public ArrayList<Floor> floors1 = new ArrayList<Floor>();


    //凹槽中的牌
    public ArrayList<GameObject> sb = new ArrayList<GameObject>();

    //牌的移入移出动画结束
    public boolean isAddAninEnd = true;

    //存放待移入凹槽的牌
    public Queue<GameObject> queueToAdd = new LinkedList<GameObject>();

    //游戏是否结束
    public boolean isGameOver = false;
    //游戏是否成功
    public boolean isGameSuccess = false;
    //绘制卡槽
    public Rect[] srcRects = new Rect[6];
    /**
     * Screen rectangle of each tray slot, filled in onDraw; moveToGroove aims cards at the same
     * row and column grid.
     */
    public Rect[] dstRects = new Rect[6];
    ArrayList<GameObject> lastsb;
    CachePref pref;
    //绘制背景
    public Rect bgSrcRect = new Rect();
    public Rect bgDstRect = new Rect();
    public Rect bgSrcRect1 = new Rect();
    public Rect bgDstRect1 = new Rect();
    /**
     * 存放爆炸的动画对对象
     */
    private List<ExplosionAnimator> mExplosions = new ArrayList<ExplosionAnimator>();

    /**
     * 消除动画是否结束
     */
    public boolean isExplosionAninEnd = true;

    public GameView(Context context) {
        super(context);
        this.mcontext = context;
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mcontext = context;
    }

    public GameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mcontext = context;
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mcontext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (!isInit) {
            isInit = true;
            // Higher indexes count as upper floors: drawSpit tests covers only against later
            // floors and draws in list order, so later floors paint on top.
            floors = LevelUtil.getLevel2();

            bmpKuang = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.kacaos);
            bmpFailed = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.failed);
            bmpSuccess = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.success);

            bg = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg);

            // A slot is one eighth of the width, and slots use columns 1 to 6, leaving one column
            // free at each side. For a width of 1080, w is 135: slot 0 spans x 135 to 270, slot 5
            // spans 810 to 945, and every slot's top sits 135 + 550 pixels above the bottom edge.
            int w = getWidth() / 8;

            //计算卡槽每个位置的绘制区域
            for (int i = 0; i < 6; i++) {
                srcRects[i] = new Rect(0, 0, bmpKuang.getWidth(), bmpKuang.getHeight());
                dstRects[i] = new Rect(w * (i + 1), getHeight() - w - 550, w * (i + 2), getHeight() - 550);
            }

            bgSrcRect = new Rect(0, 0, bg.getWidth(), bg.getHeight());
            bgDstRect = new Rect(0, 0, getWidth(), getHeight());
        }

        // Paint order sets the layering: background, floor cards, then tray and tray cards, then
        // dialogs, with explosions last so they cover everything.
        drawBg(canvas, paint);
        drawSpit(canvas, paint);
        drawBottom(canvas, paint);

        //游戏结束显示失败弹窗
        if (isGameOver) {
            // onDraw calls this on every frame while the flag is set; the dialog is created and
            // shown once per lost game, so a redraw after its buttons does not show it again.
            showGameOver(canvas, paint);
        }

        //游戏成功显示成功弹窗
        if (isGameSuccess) {
            showGameSuccess(canvas, paint);
        }
        // Each running explosion draws here; its end listener removes it from the list.
        for (ExplosionAnimator explosion : mExplosions) {
            explosion.draw(canvas);
        }
    }

    /**
     * 卡槽中　消除动画
     *
     * @param gameObject 要消除的牌
     */
    public void explosion(GameObject gameObject) {
        // Animates a card's bitmap at its current dst rectangle for 200 ms. isExplosionAninEnd
        // goes false at start and returns to true only when the list is empty, so after a triple
        // it waits for all three.
        ExplosionAnimator explosion = new ExplosionAnimator
                (this, gameObject.bmp, gameObject.dst);
        explosion.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener receives the same animator object that was added, so this removes
                // exactly the one that finished.
                mExplosions.remove(animation);
                if (mExplosions.size() == 0) {
                    isExplosionAninEnd = true;
                }
            }
        });
        explosion.setStartDelay(0);
        explosion.setDuration(200);
        mExplosions.add(explosion);
        explosion.start();
        isExplosionAninEnd = false;
    }

    /**
     * 绘制所有的牌
     */
    public void drawSpit(Canvas canvas, Paint paint) {
        // Card state: 1 means clickable, 0 means covered by a card on a higher floor, and -1 means
        // buried in a stack floor. A stack floor exposes only its last card. The last floor has
        // all its cards clickable. Cards on any other floor are tested against every card on the
        // floors above them.
        for (int i = 0; i < this.floors.size(); i++) {
            //最上面一落默认可点
            Floor floor = this.floors.get(i);
            if (floor.isStack) {   //设置哪一层最上面的可点
                for (int i1 = 0; i1 < floor.spirits.size(); i1++) {
                    if (i1 == floor.spirits.size() - 1) {
                        floor.spirits.get(i1).setState(1);
                    } else {
                        floor.spirits.get(i1).setState(-1);
                    }
                }
                continue;
            }

            //最顶层可点
            if (i == this.floors.size() - 1) {
                for (GameObject gameObject : this.floors.get(this.floors.size() - 1).spirits) {
                    gameObject.setState(1);
                }
                continue;
            }

            //非最顶层，设置牌的状态
            for (GameObject gameObject : floor.spirits) {

                //已经可点的牌，不再设置状态
                if (gameObject.state == 1) {
                    // Once a card is marked 1 it is not tested again, so it keeps that state on
                    // later draws.
                    continue;
                }

                //判断spite是否有覆盖
                boolean isCoverByOther = false;

                //判断当前这张牌是否被上层的牌覆盖
                for (int j = i + 1; j < this.floors.size(); j++) {
                    for (GameObject gameObjectToTest : this.floors.get(j).spirits) {
                        if (gameObject.isCovered(gameObjectToTest)) {
                            isCoverByOther = true;
                            break;
                        }
                    }
                    if (isCoverByOther) {
                        break;
                    }
                }
                //设置是否被覆盖的标志
                if (isCoverByOther) {
                    gameObject.setState(0);
                } else {
                    gameObject.setState(1);
                }

            }
        }
        //绘制每一层的牌
        for (Floor floor : this.floors) {
            //绘制每一层
            floor.draw(canvas, paint);
        }
    }

    /**
     * 绘制槽中所有的牌
     */
    public void drawBottom(Canvas canvas, Paint paint) {
        //绘制卡槽
        for (int i = 0; i < 6; i++) {
            // All six slot frames are drawn whether or not a card fills them.
            canvas.drawBitmap(bmpKuang, srcRects[i], dstRects[i], paint);
        }

        for (GameObject item : sb) {
            item.draw(canvas, paint);
        }
    }

    public void drawBg(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bg, bgSrcRect, bgDstRect, paint);
    }

    public void GoBick() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After a loss taps are swallowed, and returning true still consumes the event.
        if (isGameOver) return true;

        //避免队列执行不过来
        if (this.sb.size() + this.queueToAdd.size() >= 7) {
            // Cards already in the tray plus those waiting are capped; for example 5 in the tray
            // and 2 queued makes 7, so the tap is ignored.
            return true;
        }


        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            //声明即将删除的牌
            GameObject target = null;
            //判断是否点中某张牌
            boolean out_flag = false;
            // Floors are scanned from the lowest index, and the first clickable card under the
            // touch point wins.
            for (int i = 0; i < this.floors.size(); i++) {
                for (GameObject gameObject : this.floors.get(i).spirits) {
                    //看上面有没有覆盖
                    if (gameObject.state == 1) {                              //点击范围
                        if (gameObject.isCovered((int) event.getX(), (int) event.getY())) {
                            target = gameObject;
                            out_flag = true;
                            break;
                        }
                    }

                }

                if (out_flag) {
                    break;
                }
            }
            if (target != null) {
                if (target.floor != null && target.isCovered((int) event.getX(), (int) event.getY())) {
                    // Taking the card off its floor first means drawSpit no longer draws it or
                    // counts it as a cover, so cards below can open up on the next draw.
                    target.floor.remove(target);
                    floors1 = floors;      //存放上一步的floors

                    //加到队列里面
                    this.queueToAdd.add(target);

                    //播放点击音效
                    SoundPoolUtils.play(SoundPoolUtils.SOUND_CLICK);
                    VibratorUtil.vibrate();


                    // Starts the move at once only when no move is running; otherwise the card
                    // waits and aninAddEndListner polls it later, so moves into the tray run one
                    // at a time.
                    if (isAddAninEnd) {
                        GameObject o = this.queueToAdd.poll();
                        if (o != null) {
                            moveToGroove(o);
                        }
                    }

                }
            }
        }

        // Redraws even when nothing was hit, which also refreshes the clickable states after a
        // removal.
        postInvalidate();
        return true;
    }

    //移入移出动画结束
    AninEndListner aninMoveEndListner = new AninEndListner() {
        @Override
        public void end() {

        }
    };

    //移入移出动画结束
    AninEndListner aninAddEndListner = new AninEndListner() {

        @Override
        public void end() {

            // Cleared first so a touch during the checks below can start a move; moveToGroove sets
            // it false again.
            isAddAninEnd = true;

            //进行消除的检查
            int lastCate = 0;
            // Starting lastCate and count at 0 gives the first card a count of 1 whichever
            // category it has. For categories [4,2,2,2], leftIndex becomes 1 and the loop stops at
            // i = 3 with count 3.
            int count = 0;

            //最左边牌的序号
            int leftIndex = 0;

            //寻找连续三张相同类型的牌
            for (int i = 0; i < sb.size(); i++) {
                GameObject temp = sb.get(i);
                if (lastCate == temp.category) {       //二者值相等
                    count++;
                } else {
                    lastCate = temp.category;
                    count = 1;
                    leftIndex = i;      //重复的起始序列位置
                }
                if (count == 3) {
                    break;
                }

            }

            // moveToGroove keeps cards of one category next to each other, so the three matches
            // are contiguous from leftIndex.
            if (count == 3) {
                GameObject erase = sb.get(leftIndex);
                GameObject erase1 = sb.get(leftIndex + 1);
                GameObject erase2 = sb.get(leftIndex + 2);
                explosion(erase);
                explosion(erase1);
                explosion(erase2);
                sb.remove(erase);
                sb.remove(erase1);
                sb.remove(erase2);
                //重新设置队伍的位置计算
                for (int i = leftIndex; i < sb.size(); i++) {
                    GameObject gameObject = sb.get(i);
                    // Each later card slides left by three card widths over 100 ms; a card at x =
                    // 5w moves to 2w, filling the gap.
                    gameObject.moveToDst(GameView.this, gameObject.x - gameObject.w * 3, gameObject.y, aninMoveEndListner, 0, 100);
                }

                SoundPoolUtils.play(SoundPoolUtils.SOUND_DISMISS);


            }


            //游戏是否结束
            if (sb.size() >= 6) {
                //游戏结束显示失败弹窗
                isGameOver = true;
                postInvalidate();
                SoundPoolUtils.play(SoundPoolUtils.SOUND_FAILED);
            }

            // The scan stops at the first card found, so leftCount is only ever 0 or 1. Only
            // floors are counted: cards in the tray or queue do not stop a win.
            int leftCount = 0;
            for (Floor floor : floors) {
                for (GameObject spirit : floor.spirits) {
                    leftCount++;
                    break;
                }
                if (leftCount > 0) {
                    break;
                }
            }


            if (leftCount == 0) {
                //游戏成功显示成功弹窗
                isGameSuccess = true;
                postInvalidate();
                SoundPoolUtils.play(SoundPoolUtils.SOUND_SUCCESS);
            }


            //如果队列中还有数据，继续移入凹槽
            GameObject o = queueToAdd.poll();
            if (o != null) {
                moveToGroove(o);
            }


        }
    };

    /**
     * 带有动画地把牌移入凹槽
     *
     * @param card 要移入的牌
     */
    public void moveToGroove(GameObject card) {
        // Without a match the card goes to the next free slot at x = w * (size + 1). With a match
        // it goes right after the rightmost card of its category, and every later card moves one
        // card width right. For example, tray categories [1,2,3] and an incoming 2: i = 1, so the
        // card is inserted at index 2 with x = 3w, and the old index-2 card moves from 3w to 4w.
        int w = (getWidth() / 8);
        int leftMargin = w * (sb.size() + 1);

        int key1 = sb.size();

        boolean hasSame = false;
        //找相同类型 索引
        for (int i = sb.size() - 1; i >= 0; i--) {
            GameObject in_sb = sb.get(i);
            if (in_sb.category == card.category) {
                hasSame = true;
                key1 = i;
                leftMargin = w * (i + 1 + 1);
                break;
            }
        }
        //没有相同类型的
        if (!hasSame) {
            sb.add(card);
            card.moveToDst(GameView.this, leftMargin, getHeight() - w - 550, aninAddEndListner, 0, 250);
        } else { //有相同类型的
            //item.y是固定值
            sb.add(key1 + 1, card);
            // The 100 ms delay gives the right-shifting cards a head start. Only the incoming card
            // carries aninAddEndListner, so the tray checks run once per move.
            card.moveToDst(GameView.this, leftMargin, getHeight() - w - 550, aninAddEndListner, 100, 250);
            for (int i = key1 + 2; i < sb.size(); i++) {
                GameObject gameObject = sb.get(i);
                gameObject.moveToDst(GameView.this, gameObject.x + gameObject.w, gameObject.y, null, 0, 100);
            }
        }
        // Set after the move starts; touches queue cards until the end listener clears it.
        isAddAninEnd = false;
    }

    //回调机制显示游戏结果
    ShowGameDialog showGameFailDialog;
    ShowGamesuccessDialog showGamesuccessDialog;

    /**
     * The dialog is built once and kept until ReGame nulls it. Close and adv both dismiss it and
     * start a reward ad; Tuichu finishes the main activity.
     */
    public void showGameOver(Canvas canvas, Paint paint) {
        if (showGameFailDialog == null) {
            showGameFailDialog = new ShowGameDialog(mcontext, new ShowGameDialog.Callback() {
                @Override
                public void Close() {
                    showGameFailDialog.dismiss();
                    loadRewardAd();
                }

                @Override
                public void adv() {
                    showGameFailDialog.dismiss();

                    loadRewardAd();
                }

                @Override
                public void Tuichu() {
                    MainActivitys.getInstance().finish();
                }
            });
            showGameFailDialog.show();
        }
    }

    /**
     * The dialog object is built once and reused, while show is called on every draw that has
     * isGameSuccess set. Its Tuichu callback resets the same state as ReGame, except that it keeps
     * the dialog reference.
     */
    public void showGameSuccess(Canvas canvas, Paint paint) {
        if (showGamesuccessDialog == null) {
            showGamesuccessDialog = new ShowGamesuccessDialog(mcontext, new ShowGamesuccessDialog.Callback() {
                @Override
                public void Tuichu() {
                    showGamesuccessDialog.dismiss();
                    isAddAninEnd = true;
                    isGameOver = false;
                    isGameSuccess = false;
                    isInit = false;
                    floors.clear();
                    sb.clear();
                    queueToAdd.clear();
                    invalidate();
                }
            });
        }
        showGamesuccessDialog.show();
    }

    /**
     * Clearing floors and isInit makes the next onDraw reload the level. Nulling the fail dialog
     * lets the next loss build a new one.
     */
    private void ReGame() {
        showGameFailDialog = null;
        isAddAninEnd = true;
        isGameOver = false;
        isGameSuccess = false;
        isInit = false;
        floors.clear();
        sb.clear();
        queueToAdd.clear();
        invalidate();
    }

    private String placementId = "YOUR_PLACEMENT_ID";
    private WMRewardAd windRewardedVideoAd;

    /**
     * Reads the cached token, with "" when none is stored, and sends its Base64 form both as the
     * user_id option and as the request's second argument. Each call builds a new ad object whose
     * listener shows the ad as soon as it loads. Closing the ad, or a load or play error, calls
     * ReGame.
     */
    private void loadRewardAd() {
        pref = CachePref.getInstance();
        String token = pref.get(CachePref.TOKEN, "");
        Map<String, Object> options = new HashMap<>();
        options.put("user_id", Base64.encodeToString(token.getBytes(), Base64.DEFAULT));
        WMRewardAdRequest adRequest = new WMRewardAdRequest(placementId, Base64.encodeToString(token.getBytes(), Base64.DEFAULT), options);
        windRewardedVideoAd = new WMRewardAd((Activity) mcontext, adRequest);
        windRewardedVideoAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(final String placementId) {
                Log.d("AdDebug", "------onVideoAdLoadSuccess------");
                HashMap<String, String> map = new HashMap<>();
                // The ad is shown only if the object exists and reports ready; otherwise the only
                // effect is a log line.
                if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
                    windRewardedVideoAd.show((Activity) mcontext, map);
                } else {
                    Log.d("AdDebug", "------Ad is not Ready------");
                }
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                Log.d("AdDebug", "------onVideoAdPlayEnd------" + adInfo.getPlacementId());
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                Log.d("AdDebug", "------onVideoAdPlayStart------" + adInfo.getAggreWaterfallId());
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                Log.d("AdDebug", "------onVideoAdClicked------" + adInfo.getPlacementId());
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                Log.d("AdDebug", "------onVideoAdClosed------" + adInfo);
                ReGame();
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, final WMRewardInfo rewardInfo) {
                Log.d("AdDebug", "------onVideoRewarded------" + rewardInfo.toString() + ":" + adInfo.getPlacementId());
            }

            @Override
            public void onVideoAdLoadError(final WindMillError error, final String placementId) {
                Log.d("AdDebug", "------onVideoAdLoadError------" + placementId + "/////" + error.toString() + ":" + placementId);
                ReGame();
            }

            @Override
            public void onVideoAdPlayError(final WindMillError error, final String placementId) {
                Log.d("AdDebug", "------onVideoAdPlayError------" + error.toString() + ":" + placementId);
                ReGame();
            }

        });
        windRewardedVideoAd.loadAd();
    }
}
