/*
 * Shows the contents of a log file. The start method passes the file as a serializable intent
 * extra, and onInitView reads it back. loadLog then streams the file into the text view line by
 * line while a progress bar is shown.
 */
package com.zenbedex.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;

import io.reactivex.c.g;
import io.reactivex.r;
import io.reactivex.s;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class LogActivity extends BaseActivity {

    private TextView logText;
    private ProgressBar progressBar;

    public static void start(Activity activity, File catlogFile){
        Intent intent = new Intent(activity,LogActivity.class);
        // The File goes in as a Serializable extra and is read back under the same log_cat key in
        // onInitView.
        intent.putExtra("log_cat",catlogFile);
        activity.startActivity(intent);
    }

    private void loadLog(final File file) {
        // A missing extra arrives here as null, which shows a tip instead of loading anything.
        if (file == null) {
            showTip("没有日志信息");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        io.reactivex.q.a(new s<String>() {
            @Override
            public void a(r<String> emitter) throws Exception {
                // Each line read is emitted on its own, and completion is signalled only after the
                // last line.
                try {
                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        String tag;
                        while ((tag = reader.readLine()) != null) {
                            emitter.onNext(tag);
                        }
                        reader.close();
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).b(io.reactivex.a.b.a.a())
                .c(new g<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        // Each received line is appended after a newline, so the text starts with
                        // an empty line; the progress bar is hidden once a line arrives.
                        if (o == null)
                            showTip("没有日志信息");
                        else
                            logText.setText(logText.getText() + "\n" + o);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onInitView() {
        setContentView(R.layout.activity_log);
        logText = (TextView) findViewById(R.id.log_text);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        loadLog((File) getIntent().getSerializableExtra("log_cat"));
        findViewById(R.id.log_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
