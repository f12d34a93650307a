/*
 * One-method callback that GameObject.moveAnim calls on the frame where the animation reaches its
 * end.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

public interface AninEndListner {
    void end();
}
