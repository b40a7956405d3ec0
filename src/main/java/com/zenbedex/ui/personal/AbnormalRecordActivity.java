/*
 * Shows the signed-in user's abnormal login records as a paged list, each row giving location,
 * time and device. loadRecords asks for ten records from recordOffset for the current user and
 * turns a failed response into an ActionException. On success it moves recordOffset forward and
 * then either shows an empty view or appends the rows. Errors go to the error helper. The
 * adapter's load-more listener, the retry button and onResume (only while the list is empty) all
 * call loadRecords. A header linking to the login password page is added once, the first time rows
 * arrive.
 */
package com.zenbedex.ui.personal;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.graph.layout.RichFrameLayout;
import com.zenbedex.http.action.ActionException;
import com.zenbedex.http.action.ActionUtils;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.model.AbnormalResp;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.information.LoadMoreAdapter;
import com.zenbedex.widget.adapter.ItemViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public class AbnormalRecordActivity extends BaseActivity {

  private RichFrameLayout contentLayout;

  private RecordAdapter adapter;
  /**
   * Offset of the next page to request. It starts at 0 and only moves forward after a successful
   * page.
   */
  private long recordOffset = 0;

  private void loadRecords() {
    startLoading();
    ServiceHub.ClientInfoApi.getService()
        .getAbnormalRecords(AccountManager.getInstance().getUin2(), recordOffset, 10)
        .a(AndroidSchedulers.mainThread())
        .c(new Function<Data<AbnormalResp>, List<AbnormalResp.RecordsModel>>() {

          @Override
          public List<AbnormalResp.RecordsModel> apply(Data<AbnormalResp> rsp)
              throws Exception {
            // A non-success response becomes an ActionException carrying the server code and
            // strict message, so it reaches the Throwable Consumer below instead of the list
            // Consumer.
            if (!rsp.isSuccess()) {
              throw new ActionException(rsp.code, rsp.getStrictMsg());
            }
            AbnormalResp resp = rsp.entity;
            // A null records list is treated as an empty page rather than failing.
            List<AbnormalResp.RecordsModel> list = resp.records == null ?
                Collections.<AbnormalResp.RecordsModel>emptyList() :
                resp.records;
            // The next offset is the start the server reports plus the rows received. For example,
            // start 20 with 10 rows gives 30, so the next load-more continues from there.
            recordOffset = resp.start + list.size();
            return list;
          }
        })
        .a(AndroidSchedulers.mainThread())
        .a(new Consumer<List<AbnormalResp.RecordsModel>>() {
          @Override
          public void accept(List<AbnormalResp.RecordsModel> list) throws Exception {
            finishLoading();
            // The empty view appears only when nothing has been loaded at all. An empty later page
            // falls through to the else branch, where adding zero rows and the size check below
            // mark the list as having no more data.
            if (list.isEmpty() && adapter.isEmpty()) {
              showEmptyView();
              adapter.clearData();
            } else {
              contentLayout.showContent();
              adapter.addData(list);
              // A page shorter than the requested 10 rows means the records are exhausted. For
              // example, 7 rows stops further load-more.
              if (list.size() < 10) {
                adapter.setNoMoreData();
              }
              // The header is attached only once, and only on the content path, so it never sits
              // above the empty view.
              if (adapter.getHeaderCount() <= 0) {
                adapter.addHeaderView(createHeader());
              }
            }
            getErrorHelper().hide();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            finishLoading();
            // Passes whether rows are already on screen, along with the code taken from the
            // throwable.
            getErrorHelper().show(contentLayout, !adapter.isEmpty(), ActionUtils.getErrorCode(throwable));
          }
        });
  }

  private View createHeader() {
    TextView textView = (TextView) getLayoutInflater()
        .inflate(R.layout.abnormal_record_header, adapter.recyclerView, false);
    // LinkMovementMethod is what lets the ClickableSpan below receive taps. A zero highlight color
    // keeps the tapped link from being painted with a highlight.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setHighlightColor(0);
    textView.setLinksClickable(true);
    final String text = textView.getText().toString();
    final int linkColor = ContextCompat.getColor(this, R.color.st_bg_common_master_blue);
    final int textColor = ContextCompat.getColor(this, R.color.white_color_70);
    SpannableString spannableString = new SpannableString(text);
    // The header text must have at least three characters. Everything except the last three gets
    // the white_color_70 color, and the last three become the link.
    spannableString.setSpan(new ForegroundColorSpan(textColor), 0, text.length() - 3,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // The last three characters link to the login password page.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View view) {
        RDLog.i("打开修改登陆密码界面");
        startActivity(new Intent(getActivityContext(), VerifyLoginPwdActivity.class));
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(linkColor);
        ds.setUnderlineText(false);
      }
    }, text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(spannableString);
    return textView;
  }

  private void showEmptyView() {
    String errorText = getString(R.string.empty_record);
    TextView textView = contentLayout.showEmptyText(errorText, 16, -2);
    textView.setCompoundDrawablePadding(18);
    textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.empty_state_info, 0, 0);
  }

  /**
   * Runs on both success and failure and clears whichever loading state startLoading chose.
   */
  private void finishLoading() {
    contentLayout.hideLoading();
    adapter.setLoadingMore(false);
  }

  /**
   * An empty list shows the full-layout loading state. Otherwise only the adapter's load-more
   * indicator runs, so existing rows stay visible.
   */
  private void startLoading() {
    if (adapter.isEmpty()) {
      contentLayout.showLoading();
    } else {
      adapter.setLoadingMore(true);
    }
  }

  @Override public void setupContent() {
    setContentView(R.layout.activity_abnormal_record);
    contentLayout = (RichFrameLayout) findViewById(R.id.rich_frame_layout);
    RecyclerView recyclerView = (RecyclerView) findViewById(com.zenbedex.finance.app.R.id.recycler_view);
    adapter = new RecordAdapter(recyclerView);
    recyclerView.setAdapter(adapter);
    // Load-more requests the next page from the current recordOffset. Retry repeats the same
    // request, because the offset only moves on success.
    adapter.setOnLoadMoreListener(() -> loadRecords());
    getErrorHelper().setOnRetryListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadRecords();
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Loading only while empty keeps each resume from appending a duplicate page.
    if (adapter.isEmpty()) {
      loadRecords();
    }
  }

  private class RecordAdapter extends LoadMoreAdapter<AbnormalResp.RecordsModel> {

    RecordAdapter(RecyclerView recyclerView) {
      super(recyclerView);
    }

    @Override
    public ItemViewHolder<AbnormalResp.RecordsModel> onCreateItemHolder(ViewGroup parent,
        int type) {
      return new RecordHolder(parent);
    }
  }

  private class RecordHolder extends ItemViewHolder<AbnormalResp.RecordsModel> {
    final TextView locationView;
    final TextView timeView;
    final TextView deviceView;

    RecordHolder(ViewGroup parent) {
      super(getLayoutInflater().inflate(R.layout.abnormal_record_item, parent, false));
      locationView = (TextView) itemView.findViewById(R.id.location);
      timeView = (TextView) itemView.findViewById(R.id.time);
      deviceView = (TextView) itemView.findViewById(R.id.device);
    }

    /**
     * Null or empty fields show "--", so a row never has a blank cell.
     */
    private String valueOrDash(String value) {
      return TextUtils.isEmpty(value) ? "--" : value;
    }

    @Override public void bind(AbnormalResp.RecordsModel item, int position) {
      locationView.setText(valueOrDash(item.loginLocation));
      timeView.setText(valueOrDash(item.loginTime));
      deviceView.setText(valueOrDash(item.loginDevice));
    }
  }
}
