/*
 * Keeps the app's cached values in one named preference store ("xiaoqiang_settings") and defines
 * the key strings that callers pass to its inherited get and save calls. getInstance creates the
 * single instance on first use from the application context, using a double-checked lock on
 * SharePref.class. release empties the store but keeps the last logged-in account.
 */
package com.daltetro.mbxiaoyaxiao.pub;

import android.content.Context;
import android.text.TextUtils;

import com.levi.utils.AppContext;
import com.levi.utils.data.SharePref;

/**
 * 缓存数据pref类
 */

public class CachePref extends SharePref {

    public static final String USER_ACCOUNT = "account";  //用户账号
    public static final String IM_PWD = "im_pwd";  //IM密码
    public static final String USER_ID = "user_id";  //用户ID
    public static final String USER_TYPE = "user_type"; //用户身份
    public static final String TOKEN = "token"; //TOKEN
    public static final String KEYSTORE = "keystore"; //KEYSTORE
    public static final String UID = "uid"; //UID
    public static final String CHOOSE_CUSTOMER = "choose_customer"; //客户选择界面筛选条件
    public static final String CUSTOMER_FILTER = "customer_filter"; //客户列表筛选条件
    public static final String SEARCH_FRIEND = "search_friend";
    public static final String NEW_FRIEND = "new_friend";
    public static final String ADD_FRIEND_FROM_CONTACT = "add_friend_from_contact";
    public static final String CONTACTS_HAD_UPLOAD = "contacts_had_upload";
    public static final String LAST_LOGIN_ACCOUNT = "last_login_account";
    public static final String IM_ID = "im_id";
    public static final String USER_INFO = "user_info";
    public static final String LOCK_PASSWORD = "lock_password";
    public static final String LOGIN_INFO = "login_info";
    public static final String AVATAR = "avatar";
    public static final String USERNAME = "USERNAME";

    public static final String USERpwd = "USERpwd";// 密码控件保存密码

    public static final String ADVTYPE = "ADVTYPE";// 广告布局

    public static final String ISFIRST = "ISFIRST";//是否第一次登录

    public static final String USERcount = "USERcount";// 账号控件保存账号


    public static final String MSGTIME = "MSGTIME";//消息系统显示时间

    /**
     * The one shared instance; it stays null until the first getInstance call.
     */
    private static CachePref sPref;

    /**
     * The null check runs once outside the lock and again inside it, so only callers that race on
     * the first call wait, and later calls return without locking.
     */
    public static CachePref getInstance(){
        if (sPref == null) {
            synchronized (SharePref.class) {
                if (sPref == null) {
                    sPref = new CachePref(AppContext.getContext());
                }
            }
        }
        return sPref;
    }

    private static final String PREF_NAME = "xiaoqiang_settings";

    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private CachePref(Context context) {
        super(context, PREF_NAME);
    }

    /**
     * Reads the last login account before clear() because clear() removes it too. It is saved back
     * only when non-empty, so an empty or missing value leaves the store completely empty.
     */
    public void release() {
        String lastAccount = get(LAST_LOGIN_ACCOUNT, "");
        clear();
        if (!TextUtils.isEmpty(lastAccount)) {
            save(LAST_LOGIN_ACCOUNT, lastAccount);
        }
    }
}
