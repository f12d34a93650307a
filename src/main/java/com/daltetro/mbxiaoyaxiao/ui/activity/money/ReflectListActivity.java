/*
 * Lists withdrawal records as plain text rows built in code. onCreate requests the first page
 * through GetreflectlistTask, and the reply replaces the rows inside list_linner. An empty or
 * missing list shows a single placeholder row. Only one request of 20 records is made, with no
 * further pages.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.money;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.levi.http.base.HttpRequestCallback;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.http.model.ReflecListModel;
import com.daltetro.mbxiaoyaxiao.http.task.GetreflectlistTask;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;

import java.util.List;

/**
 * 提现记录: the first page of withdrawal records (all statuses), one line a record.
 */
public class ReflectListActivity extends BaseActivity {

    private TextView back;
    private LinearLayout listLinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_list);
        back = findViewById(R.id.back);
        listLinner = findViewById(R.id.list_linner);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GetData();
    }

    private void GetData() {
        // status 0 = all records, page 1, 20 a page.
        new GetreflectlistTask(this, 0, 1, 20, new HttpRequestCallback<List<ReflecListModel>, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(List<ReflecListModel> resp, String extra, String msg) {
                // Old rows are removed before new ones are added, so a repeated successful load
                // does not duplicate them.
                listLinner.removeAllViews();
                if (resp == null || resp.isEmpty()) {
                    listLinner.addView(newLine("暂无提现记录"));
                    return;
                }
                for (ReflecListModel model : resp) {
                    // Each row joins amount, status and creation time with two spaces, as returned
                    // by the server. For example, money 50 and status 1 give "提现 50  1  " followed
                    // by the time, and the status is not translated into words.
                    listLinner.addView(newLine("提现 " + model.getMoney() + "  " + model.getStatus() + "  " + model.getCreate_time()));
                }
            }
        }).execute();
    }

    private TextView newLine(String text) {
        TextView line = new TextView(this);
        // Converts 12dp to pixels for the screen's density, for example 24 px at density 2.0. The
        // int cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        line.setPadding(padding, padding, padding, padding);
        // The size is in sp, so the text follows the user's font scale setting.
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        line.setTextColor(Color.parseColor("#2c2c2c"));
        line.setText(text);
        return line;
    }
}
