/*
 * Builds the game's shared sizing data and level contents from static state. init must run first.
 * It decodes the nine sprite bitmaps and the background, reads the screen size, and derives the
 * square sprite size from the width, which every later level and layout calculation multiplies.
 * getLevel1 returns two fixed floors of nine objects each from getLevelFloor. getLevel2 creates
 * nineteen floors, scatters randomly chosen bitmaps across them in groups of three, then lays each
 * floor out. getLayout turns the sprite size into a grid of points.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.daltetro.mbxiaoyaxiao.R;

import java.util.ArrayList;
import java.util.Random;

public class LevelUtil {
    private static final String TAG = "LevelUtil";

    /**
     * Decoded sprite bitmaps; in getLevel2 the index into this list is passed to GameObject
     * together with the bitmap at that index.
     */
    public static ArrayList<Bitmap> bmps = new ArrayList<>();
    public static int width;
    public static int height;
    public static float scale;
    public static int actionBarHeight;
    public static int statusBarHeight;
    public static int spiritWidth;
    public static int spiritHeight;
    public static Bitmap gameObjectBg;

    public static void init(Context context) {
        // Sprites are decoded only on the first call, so a repeated init adds no duplicates, while
        // the screen metrics below are recomputed on every call.
        if (bmps == null || bmps.size() == 0) {
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_0));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_1));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_2));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_3));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_4));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_5));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_6));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_7));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_8));
        }

        //屏幕宽高
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        scale = context.getResources().getDisplayMetrics().density;

        //获取ActionBar高度
        TypedValue tv = new TypedValue();
        // If the theme has no action bar size, actionBarHeight keeps its previous value, which is
        // zero on the first call.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        //获取状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is absent, and the status bar height is then
        // left unchanged.
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        //减去ActionBar和状态栏高度
        height = height - actionBarHeight - statusBarHeight;
        //根据屏幕大小计算所有精灵包围盒大小
        spiritWidth = spiritHeight = width / 8;
        gameObjectBg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg);
    }

    public static ArrayList<Bitmap> getBmps() {
        return bmps;
    }

    /**
     * 获取第一关
     *
     * @return
     */
    public static ArrayList<Floor> getLevel1() {
        // Two floors of nine objects, with three copies each of bitmaps 0, 1 and 2, make 18
        // objects in all; floor2 is added first and holds the positions without the half-cell
        // offset.
        ArrayList<Floor> floors = new ArrayList<>();

        Floor floor2 = new Floor(8);
        floor2.setMoveDownHalf(false);
        floor2.addSpirits(getLevelFloor(true));
        floors.add(floor2);

        Floor floor1 = new Floor(8);
        floor1.setMoveDownHalf(true);
        floor1.addSpirits(getLevelFloor(false));
        floors.add(floor1);
        return floors;
    }

    /**
     * 生成布局
     *
     * @param moveDownHalf
     * @return
     */
    public static Point[] getLayout(boolean moveDownHalf) {
        // Unshifted layouts have 5 rows of 6 points (30 in all); shifted ones have 4 rows (24
        // points), each moved right and down by half a cell.
        int row = 5;
        if (moveDownHalf) {
            row = 4;
        }
        Point[] pointList = new Point[6 * row];

        for (int i = 0; i < row; i++) {
            for (int j = 0; j < 6; j++) {
                Point point = new Point();
                if (moveDownHalf) {//如果向下移动半个元素格子
                    // With spiritWidth 135, the first shifted point is (135 + 67, 405 + 67) =
                    // (202, 472), because integer halving drops the odd pixel.
                    point.x = spiritWidth + spiritWidth * j + spiritWidth / 2;
                    point.y = spiritWidth * 3 + spiritWidth * i + spiritWidth / 2;
                } else {
                    point.x = spiritWidth + spiritWidth * j;
                    point.y = spiritWidth * 3 + spiritWidth * i;
                }
                // Points are stored row by row, so row i, column j sits at index i * 6 + j.
                pointList[i * 6 + j] = point;
            }
        }
        return pointList;
    }

    public static int getSpiritWidth() {
        return spiritWidth;
    }

    public static int getSpiritHeight() {
        return spiritHeight;
    }

    public static ArrayList<Floor> getLevel2() {
        ArrayList<Floor> floors = new ArrayList<>();
        // Fifteen plain floors alternate, so the even indices 0, 2, ..., 14 get the half-cell
        // shift.
        for (int i = 0; i < 15; i++) {
            Floor floor = new Floor(20);
            floor.setMoveDownHalf(i % 2 == 0);
            floors.add(floor);
        }

        Floor floor3 = new Floor(5);
        floor3.setStack(true);
        // These stack positions mix sprite-size multiples with fixed pixel offsets; with
        // spiritWidth 135, floor3 sits at (405, 1200) and floor4 at (675, 1200).
        floor3.setXY(spiritWidth * 3, spiritHeight * 10 - 150);
        floor3.setStackDirection(Floor.StackDirection.UP);
        floors.add(floor3);

        Floor floor4 = new Floor(5);
        floor4.setStack(true);
        floor4.setXY(spiritWidth * 5, spiritHeight * 10 - 150);
        floor4.setStackDirection(Floor.StackDirection.UP);
        floors.add(floor4);

        Floor floor1 = new Floor(16);
        floor1.setStack(true);
        // With spiritWidth 135 this is (370, 1365); floor2 below mirrors it at (710, 1365) and
        // stacks right instead of left.
        floor1.setXY(spiritWidth * 2 + 100, spiritHeight * 11 - 120);
        floor1.setStackDirection(Floor.StackDirection.LEFT);
        floors.add(floor1);

        Floor floor2 = new Floor(16);
        floor2.setStack(true);
        floor2.setXY(spiritWidth * 6 - 100, spiritHeight * 11 - 120);
        floor2.setStackDirection(Floor.StackDirection.RIGHT);
        floors.add(floor2);

        Random random = new Random();
        // 80 rounds of three copies of one randomly chosen bitmap give 240 objects, so each kind
        // appears a multiple of three times; the copies from one round can land on different
        // floors.
        for (int i = 0; i < 80; i++) {
            // The remainder lies strictly between minus and plus the list size, so its absolute
            // value is a valid index from 0 to size minus 1.
            int bmpIndex = Math.abs(random.nextInt() % getBmps().size());
            for (int j = 0; j < 3; j++) {
                GameObject gameObject = new GameObject(bmpIndex, getBmps().get(bmpIndex));
                int floorIndex;
                // Floors are drawn at random again until one accepts the object; the object
                // records its floor before the floor takes it.
                do {
                    floorIndex = Math.abs(random.nextInt() % floors.size());
                } while (!floors.get(floorIndex).checkCanAdd());
                gameObject.setFloor(floors.get(floorIndex));
                floors.get(floorIndex).addSpirit(gameObject);
            }
        }

        // Layout runs only after every object has been added, across all 19 floors.
        for (Floor floor : floors) {
            floor.layout();
        }

        return floors;
    }

    /**
     * 生成第1关每一层的点
     *
     * @param isMoveDownHalf
     * @return
     */
    public static ArrayList<GameObject> getLevelFloor(boolean isMoveDownHalf) {
        // Each floor gets a 3 by 3 grid with columns at 2.5, 4 and 5.5 sprite widths and rows at
        // 3, 5 and 7 sprite widths; each column uses one bitmap, 0, 1 or 2.
        ArrayList<GameObject> gameObjects = new ArrayList<>();
        if (isMoveDownHalf) {
            gameObjects.add(new GameObject(spiritWidth * 3 - spiritWidth / 2, spiritWidth * 3, spiritWidth, spiritWidth, 0, getBmps().get(0), 0));
            gameObjects.add(new GameObject(spiritWidth * 4, spiritWidth * 3, spiritWidth, spiritWidth, 0, getBmps().get(1), 0));
            gameObjects.add(new GameObject(spiritWidth * 5 + spiritWidth / 2, spiritWidth * 3, spiritWidth, spiritWidth, 0, getBmps().get(2), 0));

            gameObjects.add(new GameObject(spiritWidth * 3 - spiritWidth / 2, spiritWidth * 5, spiritWidth, spiritWidth, 0, getBmps().get(0), 0));
            gameObjects.add(new GameObject(spiritWidth * 4, spiritWidth * 5, spiritWidth, spiritWidth, 0, getBmps().get(1), 0));
            gameObjects.add(new GameObject(spiritWidth * 5 + spiritWidth / 2, spiritWidth * 5, spiritWidth, spiritWidth, 0, getBmps().get(2), 0));

            gameObjects.add(new GameObject(spiritWidth * 3 - spiritWidth / 2, spiritWidth * 7, spiritWidth, spiritWidth, 0, getBmps().get(0), 0));
            gameObjects.add(new GameObject(spiritWidth * 4, spiritWidth * 7, spiritWidth, spiritWidth, 0, getBmps().get(1), 0));
            gameObjects.add(new GameObject(spiritWidth * 5 + spiritWidth / 2, spiritWidth * 7, spiritWidth, spiritWidth, 0, getBmps().get(2), 0));
        } else {
            // This branch repeats the grid half a sprite lower and passes 1 instead of 0 as the
            // last argument; with spiritWidth 135 the first object sits at (338, 472).
            gameObjects.add(new GameObject(spiritWidth * 3 - spiritWidth / 2, spiritWidth * 3 + spiritWidth / 2, spiritWidth, spiritWidth, 0, getBmps().get(0), 1));
            gameObjects.add(new GameObject(spiritWidth * 4, spiritWidth * 3 + spiritWidth / 2, spiritWidth, spiritWidth, 0, getBmps().get(1), 1));
            gameObjects.add(new GameObject(spiritWidth * 5 + spiritWidth / 2, spiritWidth * 3 + spiritWidth / 2, spiritWidth, spiritWidth, 0, getBmps().get(2), 1));

            gameObjects.add(new GameObject(spiritWidth * 3 - spiritWidth / 2, spiritWidth * 5 + spiritWidth / 2, spiritWidth, spiritWidth, 0, getBmps().get(0), 1));
            gameObjects.add(new GameObject(spiritWidth * 4, spiritWidth * 5 + spiritWidth / 2, spiritWidth, spiritWidth, 0, getBmps().get(1), 1));
            gameObjects.add(new GameObject(spiritWidth * 5 + spiritWidth / 2, spiritWidth * 5 + spiritWidth / 2, spiritWidth, spiritWidth, 0, getBmps().get(2), 1));

            gameObjects.add(new GameObject(spiritWidth * 3 - spiritWidth / 2, spiritWidth * 7 + spiritWidth / 2, spiritWidth, spiritWidth, 0, getBmps().get(0), 1));
            gameObjects.add(new GameObject(spiritWidth * 4, spiritWidth * 7 + spiritWidth / 2, spiritWidth, spiritWidth, 0, getBmps().get(1), 1));
            gameObjects.add(new GameObject(spiritWidth * 5 + spiritWidth / 2, spiritWidth * 7 + spiritWidth / 2, spiritWidth, spiritWidth, 0, getBmps().get(2), 1));
        }

        return gameObjects;
    }
}
