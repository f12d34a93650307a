/*
 * Tests the HTTP task layer against the base class's local test server. A task posts its form, the
 * reply is parsed into a model and handed to a callback, and failures reach onFail with a code.
 * Got records what a callback received and counts calls, and await polls until that count rises.
 * Each test opens a host page and stores token t1 first, and the server records the params of each
 * call. The last test checks that cancelling an engine drops only its own page's replies.
 */
package com.daltetro.mbxiaoyaxiao.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.http.model.GoldModeL;
import com.daltetro.mbxiaoyaxiao.http.model.ReflecListModel;
import com.daltetro.mbxiaoyaxiao.http.model.ReflectInfo;
import com.daltetro.mbxiaoyaxiao.http.task.GetCodeTask;
import com.daltetro.mbxiaoyaxiao.http.task.GetpwdTask;
import com.daltetro.mbxiaoyaxiao.http.task.GetreflectTask;
import com.daltetro.mbxiaoyaxiao.http.task.GetreflectinfoTask;
import com.daltetro.mbxiaoyaxiao.http.task.GetreflectlistTask;
import com.daltetro.mbxiaoyaxiao.http.task.agent.SendAdvsaveTask;
import com.daltetro.mbxiaoyaxiao.ui.activity.mine.AboutusActivity;
import com.levi.http.base.HttpRequestCallback;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class HttpLayerTest extends AppTestBase {

    /**
     * Holds the last values from either callback and counts calls; code stays null after a success
     * because onSuccess never sets it.
     */
    static class Got<T> implements HttpRequestCallback<T, String> {
        T resp;
        String code;
        String msg;
        int calls;

        @Override
        public void onSuccess(T resp, String extra, String msg) {
            // The extra argument is dropped; only the model and message are kept.
            this.resp = resp;
            this.msg = msg;
            calls++;
        }

        @Override
        public void onFail(String code, String msg) {
            this.code = code;
            this.msg = msg;
            calls++;
        }
    }

    private AboutusActivity page;

    @Before
    public void openPage() {
        page = launch(AboutusActivity.class);
        CachePref.getInstance().save("token", "t1");
    }

    private static <T> Got<T> await(Got<T> got) throws Exception {
        // Returns after either callback has run at least once.
        waitUntil(() -> got.calls > 0);
        return got;
    }

    @Test
    public void tasksPostTheirFormAndGetTheParsedModel() throws Exception {
        Got<GoldModeL> gold = new Got<>();
        new SendAdvsaveTask(page, "tx1", gold).execute();
        assertEquals(100, await(gold).resp.getGold());

        // The rate set on the server comes back as rate_integral in the parsed config.
        server.rate = 0.5;
        Got<ReflectInfo> info = new Got<>();
        new GetreflectinfoTask(page, info).execute();
        assertEquals(100, await(info).resp.getBalance());
        assertEquals("t1", server.lastParams("wallet/get_withdrawal_config").get("token"));
        assertEquals(0.5, info.resp.getRate_integral(), 0);
        assertEquals("1", info.resp.getWithdrawal_switch());

        Got<String> withdraw = new Got<>();
        new GetreflectTask(page, 1, 40, withdraw).execute();
        // The withdrawal reply carries no model worth checking, only its success message.
        assertEquals("提交成功", await(withdraw).msg);
        assertNull(withdraw.code);

        Got<List<ReflecListModel>> list = new Got<>();
        new GetreflectlistTask(page, 0, 1, 10, list).execute();
        // The 40 withdrawn just before is the one entry, still pending review.
        assertEquals(1, await(list).resp.size());
        assertEquals(40, list.resp.get(0).getMoney());
        assertEquals("审核中", list.resp.get(0).getStatus());
        // The last constructor argument reaches the server as the limit param.
        assertEquals("10", server.lastParams("wallet/withdrawal_list").get("limit"));
    }

    @Test
    public void builtTaskRunsTheSameWayAndGetsStringDataAsText() throws Exception {
        Got<String> link = new Got<>();
        // With a String response type the data object is handed over as its raw JSON text, not
        // parsed.
        new TaskBuilder<String, String>(page).api("agent/links").param("token", "t1")
                .respType(String.class).callback(link).build().execute();
        assertEquals("{\"wechat\":\"kefu001\",\"jump\":\"2\"}", await(link).resp);
        assertEquals("t1", server.lastParams("agent/links").get("token"));
    }

    @Test
    public void otherCodeAndNoServerReachOnFail() throws Exception {
        Got<String> reset = new Got<>();
        new GetpwdTask(page, "13800000000", "000000", "a1", "a1", reset).execute();
        // The server's code 0 with its message goes to onFail, and no model is set.
        assertEquals("0", await(reset).code);
        assertEquals("验证码错误", reset.msg);
        assertNull(reset.resp);

        // With the server stopped, the call fails with code -1.
        server.stop();
        Got<String> sms = new Got<>();
        new GetCodeTask(page, "13800000000", sms).execute();
        assertEquals("-1", await(sms).code);
    }

    @Test
    public void cancelDropsThePendingRepliesOfThatPageOnly() throws Exception {
        AboutusActivity otherPage = launch(AboutusActivity.class);
        Got<ReflectInfo> dropped = new Got<>();
        // Runs the task with this engine's page and callback, so cancel can act on that page's
        // request.
        HttpEngine<ReflectInfo, String> engine = new HttpEngine<ReflectInfo, String>(page, dropped) {
            @Override
            public void execute() {
                new GetreflectinfoTask(getActivity(), getCallback()).execute();
            }
        };
        engine.execute();
        Got<GoldModeL> other = new Got<>();
        new SendAdvsaveTask(otherPage, "tx2", other).execute();
        // Cancelled after both requests are sent, before either reply is handled.
        engine.cancel();

        await(other);
        // Waits a further 300 ms after the other page's reply, so a late reply to the cancelled
        // page would have arrived by now.
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
        // The cancelled request still reached the server; only its reply is dropped.
        assertEquals("t1", server.lastParams("wallet/get_withdrawal_config").get("token"));
        assertEquals(0, dropped.calls);
    }
}
