/*
 * Holds one layer of game tiles (GameObject) and places them either at random slots from
 * LevelUtil.getLayout or as an offset stack from the floor's own x,y. The isStack flag chooses
 * between the two. Callers fill spirits, then call layout to set each tile's position, then draw
 * to paint them in list order. remove also clears the tile's floor back-reference.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Floor {

    private static final String TAG = "Floor";

    public int x;

    public int y;

    /**
     * Tiles in insertion order. This order sets both the stacking offsets and the paint order.
     */
    public ArrayList<GameObject> spirits = new ArrayList<>();

    /**
     * Capacity used by checkCanAdd. It is 0 unless set by a constructor or setCount.
     */
    public int count = 0;

    /**
     * Passed to LevelUtil.getLayout to pick which slot set random layout uses.
     */
    public boolean isMoveDownHalf = true;

    /**
     * When true, layout stacks tiles from x,y in stackDirection instead of using random slots.
     */
    public boolean isStack = false;

    public enum StackDirection {
        LEFT, RIGHT, UP
    }

    public StackDirection stackDirection = StackDirection.LEFT;

    public Floor() {
    }

    public Floor(int count) {
        this.count = count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setMoveDownHalf(boolean moveDownHalf) {
        isMoveDownHalf = moveDownHalf;
    }

    public void setStack(boolean stack) {
        isStack = stack;
    }

    public void setStackDirection(StackDirection stackDirection) {
        this.stackDirection = stackDirection;
    }

    public void addSpirit(GameObject spirit) {
        spirits.add(spirit);
    }

    public void addSpirits(ArrayList<GameObject> spirits) {
        this.spirits.addAll(spirits);
    }

    public boolean checkCanAdd() {
        // The test is strictly greater, so it still returns true when size equals count. Example:
        // count 3 with 3 tiles gives true.
        if (spirits.size() > count) {
            return false;
        }
        return true;
    }

    public void layout() {
        if (isStack == false) {
            // Random mode needs no more tiles than layout points. Otherwise the retry loop below
            // can never find a free slot.
            Point[] layOutTemp = LevelUtil.getLayout(isMoveDownHalf);
            Random random = new Random();
            HashMap<Integer, Integer> tempMap = new HashMap();
            for (GameObject spirit : spirits) {
                int random1 = 0;
                do {
                    // Taking abs after % keeps the index in [0, length). The loop retries until it
                    // draws a slot no earlier tile has taken.
                    random1 = Math.abs(random.nextInt() % layOutTemp.length);
                } while (tempMap.containsKey(random1));
                Point point = layOutTemp[random1];
                // The map works as a set of used slot indices.
                tempMap.put(random1, random1);
                spirit.layout(point.x, point.y, LevelUtil.getSpiritWidth(), LevelUtil.getSpiritHeight(), 0, 0);
            }
        } else {
            if (stackDirection == StackDirection.UP) {
                // Walks from the last tile to the first. Index i-1 gets offset 10*(size-i+1), so
                // with 3 tiles index 2 lands at y-10, index 1 at y-20 and index 0 at y-30. Earlier
                // tiles sit farther from the anchor.
                for (int i = spirits.size(); i > 0; i--) {

                    GameObject spirit = spirits.get(i - 1);
                    spirit.layout(x, y - 10 * (spirits.size() - i + 1), LevelUtil.getSpiritWidth(), LevelUtil.getSpiritHeight(), 0, 0);

                }
            } else if (stackDirection == StackDirection.LEFT) {
                // Same offsets as UP, applied to x toward the left.
                for (int i = spirits.size(); i > 0; i--) {

                    GameObject spirit = spirits.get(i - 1);
                    spirit.layout(x - 10 * (spirits.size() - i + 1), y, LevelUtil.getSpiritWidth(), LevelUtil.getSpiritHeight(), 0, 0);

                }
            } else if (stackDirection == StackDirection.RIGHT) {
                // Same offsets again, applied to x toward the right.
                for (int i = spirits.size(); i > 0; i--) {

                    GameObject spirit = spirits.get(i - 1);
                    spirit.layout(x + 10 * (spirits.size() - i + 1), y, LevelUtil.getSpiritWidth(), LevelUtil.getSpiritHeight(), 0, 0);

                }
            }
        }
    }

    public void remove(GameObject temp) {
        // The back-reference is cleared first, then the tile is dropped from the list.
        temp.floor = null;
        spirits.remove(temp);
    }

    public void draw(Canvas canvas, Paint mPaint) {
        // Later tiles paint over earlier ones.
        for (GameObject spirit : spirits) {
            spirit.draw(canvas, mPaint);
        }
    }
}
