package com.daltetro.mbxiaoyaxiao.pub.base;

/**
 * A screen that names itself for the HTTP layer: requests started from it are grouped under this
 * alias, so they can be dropped together when the screen goes away.
 */
public interface IActivity {

    /**
     * A name unique to this screen instance (two instances of one activity class differ).
     */
    String getPageAlias();
}
