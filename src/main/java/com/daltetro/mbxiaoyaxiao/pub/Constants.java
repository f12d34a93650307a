/*
 * Holds the server base address and the endpoint paths for network requests, two full page
 * addresses, and a few mutable static strings for app identifiers and a test login. Most entries
 * in URL are short paths such as "login" or "user/get_info" rather than full addresses. Those
 * paths are final and cannot change. MAIN and the outer static strings are not final, so their
 * values can be replaced while the app runs.
 */
package com.daltetro.mbxiaoyaxiao.pub;

public class Constants {

    /**
     * Every member except MAIN is a compile-time constant.
     */
    public static class URL {
        /**
         * Not final, unlike the path constants below, so assigning it at runtime changes the value
         * all later readers see.
         */
        public static String MAIN = "http://api.example/";


        public static final String APPVERSION = "version";//升级
        /**
         * A complete page address rather than a relative path, as is USER_AGREEMENT.
         */
        public static final String PRIVACY_POLICY = "http://app.example/mbyszc.htm";//隐私政策
        public static final String USER_AGREEMENT = "http://app.example/mbyhxy.htm";//用户协议
        public static final String GET_CODE = "send_sms";//获取短信验证码

        public static final String USER_SET_POP = "user/set_pop";//添加效果图
        public static final String USER_FIND_WITH = "user/find_whit";//查找安卓名单
        public static final String USER_BAN = "user/ban";//拉黑
        public static final String USER_GET_POP = "user/get_pop";//查询效果图


        //登录相关
        public static final String LOGIN = "login";//登录
        public static final String POST_REGISTER = "register";//注册
        public static final String POST_GETPWD = "forgot_password";//忘记密码
        public static final String POST_UPDATE_PWD = "user/update_password";//修改密码

        public static final String POST_NOTICE_LAST = "notice/last";//最新公告
        public static final String POST_NOTICE_LIST = "notice/list";//公告列表
        public static final String POST_GETUSERINFO = "user/get_info";//获取个人信息
        public static final String POST_SUBMIT_PAY_INFO = "user/submit_pay_info";//修改/提交支付宝信息

        public static final String POST_WALLET_GET_WITHDRAWAL_CONFIG = "wallet/get_withdrawal_config";//获取提现配置
        public static final String POST_WALLET_SUBMIT_WITHDRAWAL = "wallet/submit_withdrawal";//提现请求


        public static final String POST_USER_BILL_INCOME = "bill/income";//我的收益
        public static final String POST_USER_BILL_LIST = "bill/list";//账单
        public static final String POST_USER_PAY_INFO = "user/pay_info";//绑定支付宝信息

        public static final String POST_AGENTINFO = "agent/info";//代理信息
        public static final String POST_AGENTLINKS = "agent/links";//创建代理链接
        public static final String POST_AGENTSUBORDINATE = "agent/subordinate";//下级代理
        public static final String POST_AGENTREVENUE = "agent/revenue";//代理收益

        public static final String POST_WALLET_WITHDRAWAL_LIST = "wallet/withdrawal_list";//提现记录

        public static final String POST_UNREAD_MESSAGES_COUNT_LISTS = "user/unread_messages_count";//获取未读消息


        public static final String POST_ADVERTISEMENT_INDEX = "advertisement/index";//轮播图片接口
        public static final String POST_ADVERTISEMENT_GET_CONFIG = "advertisement/get_config";//广告参数接口


        public static final String POST_READ_ALL = "user/read_all";//标记全部已读
    }


    /**
     * Non-final and empty here, so any other value must be assigned at runtime.
     */
    public static String APPID = "";
    public static String APPLIST = "";

    //测试账号: 账号、密码和登录后保存的token, 账号为空时不可登录
    public static String TEST_ACCOUNT = "123456";
    /**
     * Like TEST_ACCOUNT, these are non-final and can be replaced at runtime.
     */
    public static String TEST_PASSWORD = "123456";
    public static String TEST_TOKEN = "123456";
}
