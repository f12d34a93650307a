/*
 * Tests the card-matching game view inside the main activity. The first draw deals 240 cards over
 * stacked floors, a tap on a free card moves it into the slot list sb, and three of a kind leave
 * the slot after an explosion animation. An empty board wins and a full slot loses, and the dialog
 * each outcome shows either restarts or exits. Helpers lay out hand-made floors of 135-pixel
 * cards, draw onto an offscreen bitmap, and send touch-down events. tap idles 400 ms after
 * pressing, while press does not, so a test can act while a card is still moving in.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.MainActivitys;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.dialog.ShowGameDialog;
import com.daltetro.mbxiaoyaxiao.dialog.ShowGamesuccessDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class GameViewTest extends AppTestBase {

    /**
     * Set by each game() call; later steps read its views and check whether it finishes.
     */
    private MainActivitys main;

    @Test
    public void firstDrawDealsAndATapMovesAnUncoveredCardIntoTheSlot() {
        GameView game = game();
        assertTrue(game.isInit);
        // The count of cards across all floors after the deal.
        assertEquals(240, cards(game));

        GameObject card = uncovered(game);
        tap(game, card);
        assertEquals(List.of(card), game.sb);
        assertEquals(239, cards(game));
        assertTrue(played(R.raw.click));
        // One tap plays the click sound and vibrates for 100 ms.
        assertEquals(100, shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void coveredCardIgnoredTripleClearedAndEmptyBoardWins() {
        GameView game = game();
        Floor lower = new Floor();
        Floor upper = new Floor();
        // The upper floor comes after the lower one in the list, which gives it the covering role.
        game.floors = new ArrayList<>(List.of(lower, upper));
        // This card spans 135..270 by 405..540, and top at 202..337 by 472..607 overlaps its
        // lower-right quarter.
        GameObject covered = card(lower, 3, 135, 405);
        GameObject top = card(upper, 0, 202, 472);
        GameObject right = card(upper, 3, 135, 810);
        List<GameObject> taps = List.of(top, right, card(upper, 0, 270, 810), card(upper, 0, 405, 810));
        GameObject last = card(upper, 3, 540, 810);
        draw(game);

        // This point lies inside the covered card only, outside top, which starts at x 202.
        tap(game, 140, 410);
        // The covered card stays on its floor and no click sound plays.
        assertTrue(game.sb.isEmpty() && covered.floor == lower && !played(R.raw.click));

        // The slot now holds kinds 0, 3 and 0, so the fourth card's kind 0 completes a triple.
        taps.subList(0, 3).forEach(card -> tap(game, card));
        // Pressed without idling, so the loop below can stop the looper in the middle of the
        // clear.
        press(game, taps.get(3).dst.centerX(), taps.get(3).dst.centerY());
        // The slot holds four cards until the three of kind 0 leave, then one.
        while (game.sb.size() > 1) { // step until the triple goes, mid-explosion
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(game.isExplosionAninEnd);
        draw(game);
        // A draw followed by 400 ms of idling lets the explosion finish.
        idleFor(400);
        assertTrue(game.isExplosionAninEnd);
        assertEquals(List.of(right), game.sb);
        assertEquals(135, right.x);
        assertTrue(played(R.raw.dismiss));

        // With top gone, the covered card is free. Its kind 3 plus last's kind 3 and right's kind
        // 3 already in the slot form a triple, which empties the board.
        draw(game);
        tap(game, covered);
        tap(game, last);
        assertTrue(game.isGameSuccess);
        draw(game);
        // The win dialog appears on the draw after the win.
        Dialog success = latestDialog();
        assertTrue(success instanceof ShowGamesuccessDialog && success.isShowing());
        // tuichu closes the win dialog, and a new game follows.
        click(success.getWindow().getDecorView(), R.id.tuichu);
        assertFalse(success.isShowing());
        assertNewGame(game);
    }

    @Test
    public void fullSlotFailsEvenWithQuickLastTapsAndTheFailDialogRestartsOrExits() {
        // The fail dialog's buttons are checked against the log of ad events this sets up.
        startAds();
        GameView game = game();
        for (int button : new int[] {R.id.close, R.id.seavd}) {
            fillSlot(game);
            Dialog fail = latestDialog();
            assertTrue(fail instanceof ShowGameDialog && fail.isShowing());
            click(fail.getWindow().getDecorView(), button);
            assertFalse(fail.isShowing());
            // The log count keeps growing across the loop: 1 after close, then 2 after seavd.
            assertEquals(button == R.id.close ? 1 : 2, logged("onVideoAdClosed"));
            assertNewGame(game);
        }
        // The third loss uses the exit button, which finishes the main activity.
        fillSlot(game);
        click(latestDialog().getWindow().getDecorView(), R.id.tuichu);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tapWorksAfterVisitingTheFourthTab() {
        GameView old = game();
        View root = main.getWindow().getDecorView();
        // Leaving for the money tab and coming back replaces the game view, and the new one must
        // still take taps.
        click(root, R.id.money_linner);
        click(root, R.id.homelinner);
        GameView game = main.findViewById(R.id.gameView);
        assertNotSame(old, game);
        draw(game);
        GameObject card = uncovered(game);
        tap(game, card);
        assertEquals(List.of(card), game.sb);
        assertTrue(played(R.raw.click));
    }

    /**
     * Launches the main screen, then draws once so the board is dealt.
     */
    private GameView game() {
        main = launch(MainActivitys.class);
        GameView game = main.findViewById(R.id.gameView);
        draw(game);
        return game;
    }

    /**
     * Six different kinds fill the slot, the last two tapped back to back while the fifth still
     * moves in; both reach the slot, and the fail dialog shows on the next draw.
     */
    private void fillSlot(GameView game) {
        Floor floor = new Floor();
        game.floors = new ArrayList<>(List.of(floor));
        // This kind-8 card is never tapped, so the board never empties and the game cannot be won
        // instead of lost.
        card(floor, 8, 135, 1215);
        for (int kind = 0; kind < 6; kind++) {
            // Kinds 0 to 5 at x 135 to 810 on one row, no two alike, so no triple can clear.
            card(floor, kind, 135 * (kind + 1), 810);
        }
        draw(game);
        // Skips index 0, the kind-8 card added first.
        List<GameObject> six = new ArrayList<>(floor.spirits.subList(1, 7));
        six.subList(0, 4).forEach(card -> tap(game, card));
        six.subList(4, 6).forEach(card -> press(game, card.dst.centerX(), card.dst.centerY()));
        idleFor(400);
        assertEquals(six, game.sb);
        assertTrue(game.isGameOver && played(R.raw.failed));
        draw(game);
    }

    /**
     * A new game resets all three flags and empties the slot; the next draw deals 240 cards again.
     */
    private static void assertNewGame(GameView game) {
        assertFalse(game.isInit || game.isGameOver || game.isGameSuccess);
        assertTrue(game.sb.isEmpty());
        draw(game);
        assertEquals(240, cards(game));
    }

    private static GameObject card(Floor floor, int kind, int x, int y) {
        // Each card uses the bitmap listed for its kind.
        GameObject card = new GameObject(kind, LevelUtil.getBmps().get(kind));
        card.layout(x, y, 135, 135, 0, 0);
        card.setFloor(floor);
        floor.addSpirit(card);
        return card;
    }

    private static GameObject uncovered(GameView game) {
        // Returns the first card, floor by floor, whose state is 1; the callers then tap it.
        return game.floors.stream().flatMap(f -> f.spirits.stream()).filter(c -> c.state == 1).findFirst().get();
    }

    private static int cards(GameView game) {
        return game.floors.stream().mapToInt(f -> f.spirits.size()).sum();
    }

    private static void draw(GameView game) {
        // A bitmap of the view's size gives draw a real canvas without a screen.
        game.draw(new Canvas(Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void tap(GameView game, GameObject card) {
        tap(game, card.dst.centerX(), card.dst.centerY());
    }

    private static void tap(GameView game, int x, int y) {
        press(game, x, y);
        idleFor(400);
    }

    private static void press(GameView game, int x, int y) {
        // Only a down event is sent, with down time and event time both 0.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static boolean played(int sound) {
        // Asks Robolectric's SoundPool shadow whether the shared pool played that resource.
        return shadowOf(SoundPoolUtils.soundPool).wasResourcePlayed(sound);
    }
}
