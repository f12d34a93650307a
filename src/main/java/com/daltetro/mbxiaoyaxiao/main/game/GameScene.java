/*
 * Declares an empty class with no fields or methods.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

public class GameScene {
}
