/*
 * Stand-in for the app's own HTTP API server (Constants.URL.MAIN), which can't be had here:
 * a small in-memory server on 127.0.0.1 and a free port, built on the JDK's HttpServer. It answers
 * the api paths the screens post to (form posts, or a query string) in the app's envelope
 * {"code":1,"msg":"...","data":...}; a failure is code 0 with a Chinese msg. What users change
 * (pay details, rewards by trans_id, gold balance, withdrawals, ban reports, sms codes) is kept per
 * token in memory for as long as the server lives. A test can hold a path's replies (hold/release)
 * to keep its requests pending.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ApiServer {

    /** The ten payout fields of user/pay_info and user/submit_pay_info, in the model's order. */
    private static final String[] PAY_FIELDS = {"nickname", "real_name", "bank_name", "bank", "bank_card",
            "bank_card_holder", "ali_pay_account", "ali_pay_name", "wechat_account", "wechat_name"};
    /** The status of a withdrawal: every one waits for review here. */
    private static final String PENDING = "审核中";

    // Settings a test or the start may set; read on every request.
    public volatile int whitStatus = 1;
    public volatile String whitMsg = "为保障账户安全，请勿使用辅助工具或模拟器观看视频";
    public volatile int dailyLimit = 10;
    public volatile int goldPerReward = 100;
    public volatile double rate = 0.01;
    public volatile String withdrawalSwitch = "1";
    public volatile int channel = 1;
    public volatile String serviceId = "kefu001";
    public volatile String serviceJump = "2";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> transIds = new HashSet<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    /** path -> gate its replies wait at until release(path) */
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final ExecutorService pool;

    /** One token's state. */
    private static class Account {
        final Map<String, String> payInfo = new LinkedHashMap<>();
        final List<String[]> rewards = new ArrayList<>();          // {yyyy-MM-dd, gold}
        final List<Map<String, Object>> withdrawals = new ArrayList<>(); // oldest first
        final List<String> bans = new ArrayList<>();
        int balance;
        int earned;
        double withdrawn;

        Account() {
            for (String field : PAY_FIELDS) {
                payInfo.put(field, "");
            }
        }
    }

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "api-stub");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static ApiServer start() {
        try {
            ApiServer api = new ApiServer();
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base url, e.g. "http://127.0.0.1:PORT/", to put in Constants.URL.MAIN. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to this phone by send_sms, or null. */
    public String smsCode(String phone) {
        synchronized (lock) {
            return smsCodes.get(phone);
        }
    }

    /** The ban reports (user/ban msg) of this token, oldest first. */
    public List<String> bans(String token) {
        synchronized (lock) {
            Account account = accounts.get(token == null ? "" : token);
            return account == null ? new ArrayList<String>() : new ArrayList<>(account.bans);
        }
    }

    /** The gold balance of this token. */
    public int balance(String token) {
        synchronized (lock) {
            Account account = accounts.get(token == null ? "" : token);
            return account == null ? 0 : account.balance;
        }
    }

    /** The params of the last request to this path ("send_sms" or "/send_sms"), or an empty map. */
    public Map<String, String> lastParams(String path) {
        synchronized (lock) {
            Map<String, String> params = lastParams.get(trimSlash(path));
            return params == null ? Collections.<String, String>emptyMap() : new LinkedHashMap<>(params);
        }
    }

    /** Replies to this path wait (at most 10 s) until release(path). */
    public void hold(String path) {
        held.put(trimSlash(path), new CountDownLatch(1));
    }

    public void release(String path) {
        CountDownLatch gate = held.remove(trimSlash(path));
        if (gate != null) {
            gate.countDown();
        }
    }

    // ---------------------------------------------------------------- HTTP layer

    private void serve(HttpExchange exchange) throws IOException {
        String body;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            String path = trimSlash(exchange.getRequestURI().getPath());
            Map<String, Object> reply;
            synchronized (lock) {
                lastParams.put(path, params);
                reply = dispatch(path, params);
            }
            body = gson.toJson(reply);
            CountDownLatch gate = held.get(path);
            if (gate != null) {
                gate.await(10, TimeUnit.SECONDS);
            }
        } catch (RuntimeException | InterruptedException e) {
            body = gson.toJson(fail("服务器错误"));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toByteArray();
    }

    /** Adds the pairs of an x-www-form-urlencoded text (UTF-8) to params; a later key wins. */
    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String trimSlash(String path) {
        if (path == null) {
            return "";
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", msg);
        reply.put("data", null);
        return reply;
    }

    // ---------------------------------------------------------------- the api (called under lock)

    private Map<String, Object> dispatch(String path, Map<String, String> p) {
        String token = param(p, "token");
        switch (path) {
            case "send_sms":
                return sendSms(param(p, "phone"));
            case "forgot_password":
                return forgotPassword(p);
            case "user/update_password":
                return checkPasswords(param(p, "password"), param(p, "password_confirm"), "修改成功");
            case "user/pay_info":
                return ok("获取成功", new LinkedHashMap<>(account(token).payInfo));
            case "user/submit_pay_info":
                return submitPayInfo(account(token), p);
            case "user/find_whit": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("status", whitStatus);
                data.put("msg", whitMsg);
                return ok("获取成功", data);
            }
            case "user/ban":
                account(token).bans.add(param(p, "msg"));
                return ok("提交成功", null);
            case "agent/links": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("wechat", serviceId);
                data.put("jump", serviceJump);
                return ok("获取成功", data);
            }
            case "advertisement/get_config": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("viewing_frequency", dailyLimit);
                data.put("today", countOn(account(token), today()));
                return ok("获取成功", data);
            }
            case "advertisement/index":
                return reward(account(token), param(p, "trans_id"));
            case "wallet/get_withdrawal_config": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("rate_integral", rate);
                data.put("withdrawal_switch", withdrawalSwitch);
                data.put("balance", account(token).balance);
                data.put("channel", channel);
                return ok("获取成功", data);
            }
            case "wallet/submit_withdrawal":
                return withdraw(account(token), param(p, "money"));
            case "wallet/withdrawal_list":
                return withdrawalList(account(token), p);
            case "bill/income":
                return income(account(token));
            default:
                return fail("未知接口");
        }
    }

    private Map<String, Object> sendSms(String phone) {
        if (phone.isEmpty()) {
            return fail("手机号不能为空");
        }
        smsCodes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return ok("发送成功", null);
    }

    private Map<String, Object> forgotPassword(Map<String, String> p) {
        String sent = smsCodes.get(param(p, "phone"));
        if (sent == null || !sent.equals(param(p, "code"))) {
            return fail("验证码错误");
        }
        return checkPasswords(param(p, "password"), param(p, "password_confirm"), "设置成功");
    }

    private Map<String, Object> checkPasswords(String password, String confirm, String okMsg) {
        if (password.isEmpty() || confirm.isEmpty()) {
            return fail("密码不能为空");
        }
        if (!password.equals(confirm)) {
            return fail("两次密码不一致");
        }
        return ok(okMsg, null);
    }

    private Map<String, Object> submitPayInfo(Account account, Map<String, String> p) {
        for (String field : PAY_FIELDS) {
            if (p.containsKey(field)) {
                account.payInfo.put(field, p.get(field));
            }
        }
        return ok("提交成功", null);
    }

    private Map<String, Object> reward(Account account, String transId) {
        if (transId.isEmpty()) {
            return fail("参数错误");
        }
        if (transIds.contains(transId)) {
            return fail("奖励已发放");
        }
        String day = today();
        if (countOn(account, day) >= dailyLimit) {
            return fail("今日次数已用完");
        }
        int gold = goldPerReward;
        transIds.add(transId);
        account.rewards.add(new String[]{day, String.valueOf(gold)});
        account.balance += gold;
        account.earned += gold;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gold", gold);
        return ok("领取成功", data);
    }

    private Map<String, Object> withdraw(Account account, String moneyText) {
        int money = toInt(moneyText, -1);
        if (money <= 0) {
            return fail("金额错误");
        }
        if (!"1".equals(withdrawalSwitch)) {
            return fail("提现暂未开放");
        }
        if (money > account.balance) {
            return fail("余额不足");
        }
        account.balance -= money;
        account.withdrawn += money;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("money", money);
        record.put("status", PENDING);
        record.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        account.withdrawals.add(record);
        return ok("提交成功", null);
    }

    private Map<String, Object> withdrawalList(Account account, Map<String, String> p) {
        int page = Math.max(1, toInt(param(p, "page"), 1));
        int limit = toInt(param(p, "limit"), 10);
        if (limit <= 0) {
            limit = 10;
        }
        // All records are pending, so the status filter leaves every one; newest first.
        List<Map<String, Object>> matching = new ArrayList<>(account.withdrawals);
        Collections.reverse(matching);
        int from = (page - 1) * limit;
        if (from >= matching.size()) {
            return ok("获取成功", new ArrayList<Object>());
        }
        return ok("获取成功", new ArrayList<>(matching.subList(from, Math.min(matching.size(), from + limit))));
    }

    private Map<String, Object> income(Account account) {
        String day = today();
        int review = 0;
        for (Map<String, Object> record : account.withdrawals) {
            if (PENDING.equals(record.get("status"))) {
                review += (Integer) record.get("money");
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("today", goldOn(account, day));
        data.put("month", goldOn(account, day.substring(0, 7)));
        data.put("all", account.earned);
        data.put("rete_integral", rate);
        data.put("history_income", account.earned);
        data.put("history_withdrawal", account.withdrawn);
        data.put("withdrawal_review", review);
        data.put("residue", account.balance);
        return ok("获取成功", data);
    }

    // ---------------------------------------------------------------- helpers

    private Account account(String token) {
        Account account = accounts.get(token);
        if (account == null) {
            account = new Account();
            accounts.put(token, account);
        }
        return account;
    }

    /** Rewards whose day starts with prefix ("yyyy-MM-dd" for a day, "yyyy-MM" for a month). */
    private static int countOn(Account account, String prefix) {
        int count = 0;
        for (String[] reward : account.rewards) {
            if (reward[0].startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    private static int goldOn(Account account, String prefix) {
        int gold = 0;
        for (String[] reward : account.rewards) {
            if (reward[0].startsWith(prefix)) {
                gold += Integer.parseInt(reward[1]);
            }
        }
        return gold;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static String param(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
