/*
 * Lists the messages of one category in pages of 20 fetched from PushManager. initView first uses
 * resolveRoute to turn the "route_path" extra into a request type, title and empty hint, and
 * closes the screen if nothing matches. onResume starts the first load while the list is empty,
 * and scrolling to the bottom loads the next page. The loading flag blocks overlapping fetches,
 * and hasMore turns false once a page comes back short. Leaving the screen marks the category as
 * read.
 */
package com.zenbedex.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.belnorex.route.api.Router;

import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.listener.ScrollListener;
import com.zenbedex.common.push.PushManager;
import com.zenbedex.common.util.DateUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.graph.layout.RichFrameLayout;
import com.zenbedex.http.action.ActionUtils;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.model.MessageModel;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.market.adapter.ItemHolder;
import com.zenbedex.ui.market.adapter.SimpleListAdapter;
import com.zenbedex.widget.GuideTitle;
import com.zenbedex.widget.ToastUtils;

import io.reactivex.c.g;

import java.util.List;

public class MessageListActivity extends BaseActivity {

    /**
     * Only showEndOfList assigns this, setting it false after a short page, so once cleared no
     * further pages are requested by scrolling.
     */
    private boolean hasMore = true;
    /**
     * Set by showLoading and cleared by hideLoading. loadMessages returns early while it is set,
     * so a scroll and a retry cannot start the same page twice.
     */
    private boolean loading = false;
    private SimpleListAdapter<MessageModel> adapter;
    private RichFrameLayout contentLayout;
    private View footerView;
    private int requestType;

    /**
     * A type 1 message opens in JockeyActivity at the configured message URL for its id, and the
     * method returns true. Null or any other type returns false, so the click handler falls back
     * to the message's own route.
     */
    private boolean openMessage(MessageModel message) {
        if (message == null) {
            return false;
        }
        if (message.type == 1 ) {// 1 url
            String url = AppConfig.getInstance().getMessageUrl(String.valueOf(message.id));
            JockeyActivity.start(getContext(),url);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns the route name into requestType plus title and empty-hint resources. It writes them
     * back into the launch intent so that initView and showEmptyState can read them later as
     * extras. For example, "trademessage" gives request type 2. An empty or unknown route returns
     * false, and initView then finishes the activity.
     */
    private boolean resolveRoute() {
        Intent intent = getIntent();
        String routePath = intent.getStringExtra("route_path");
        if (TextUtils.isEmpty(routePath)) {
            RDLog.w("nothing to open in message list");
            return false;
        }
        int titleResId = 0;
        int emptyHintResId = 0;
        switch (routePath) {
            case "systemmessage":
                requestType = 1;
                titleResId = R.string.system_message;
                emptyHintResId = R.string.no_system_message;
                break;
            case "safetymessage":
                titleResId = R.string.safety_alert;
                emptyHintResId = R.string.empty_result;
                requestType = 5;
                break;
            case "trademessage":
                requestType = 2;
                titleResId = R.string.trade_message;
                emptyHintResId = R.string.no_trade_message;
                break;
            case "quotemessage":
                requestType = 3;
                titleResId = R.string.quote_message;
                emptyHintResId = R.string.no_quote_message;
                break;
            case "activitymessage":
                requestType = 4;
                titleResId = R.string.activity_message;
                emptyHintResId = R.string.no_activity_message;
                break;

            default:
                return false;
        }
        intent.putExtra("title", titleResId);
        intent.putExtra("empty_hint", emptyHintResId);
        intent.putExtra("request_type", requestType);
        return true;
    }

    private void loadMoreIfNeeded() {
        if (!hasMore) return;
        loadMessages();
    }

    /**
     * Fetches one page of 20 after the last loaded row. On success, an empty page with an empty
     * list shows the empty state; anything else goes to the adapter. A page shorter than 20 ends
     * paging: pages of 20 and then 7 stop after the second. On failure, the error code is handled
     * and the state view shows an error, told whether rows are already on screen.
     */
    private void loadMessages() {
        if (loading) return;
        showLoading();
        String cursorId = getLastCursor();
        // A cursor of "0" only occurs when nothing is loaded yet, so fromNewest marks the first
        // page.
        boolean fromNewest = "0".equals(cursorId);
        PushManager.getInstance().fetchMessages(requestType, 20, cursorId,fromNewest)
                .a(io.reactivex.a.b.a.a())
                .a((g<List<MessageModel>>) messageList -> {
                    hideLoading();

                    RDLog.i(" show  message list view ");

                    if (messageList.isEmpty() && adapter.isEmpty()) {
                        showEmptyState();
                    } else {
                        contentLayout.removeMessage();
                        // The second argument is false for the first page and true for every later
                        // page. An empty later page lands here too and then ends paging below.
                        adapter.update(messageList, !fromNewest);
                        if(messageList.size() < 20){
                            showEndOfList();
                        }
                    }
                    getStateView().hide();
                }, (g<Throwable>) e -> {
                    hideLoading();
                    RDLog.w("notification message dismiss ->%s",e.getMessage());
                    ErrorHandler.handle(ActionUtils.getErrorCode(e));
                    getStateView().showError(contentLayout, !adapter.isEmpty());
                });
    }

    /**
     * Gives "0" for an empty list, which loadMessages reads as a request from the newest message.
     * Otherwise the next page continues from the last row, using the key that matches requestType.
     */
    private String getLastCursor() {
        if (adapter.isEmpty()) {
            return "0";
        } else {
            MessageModel last = adapter.getItem(adapter.getCount() - 1);
            if (requestType == 1) {// 系统消息读取笔id而不是时间
                return last.id;
            }
            return last.releaseTime;
        }
    }

    /**
     * Reads the hint resource id that resolveRoute stored in the intent, then shows it as 16-size
     * text with an info icon above it in the content layout.
     */
    private void showEmptyState() {
        Intent intent = getIntent();
        int emptyHintResId = intent.getIntExtra("empty_hint", 0);
        String emptyHint = AppUtils.getString(emptyHintResId);
        TextView emptyView = contentLayout.showText(emptyHint, 16, -2);
        emptyView.setCompoundDrawablePadding(18);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.empty_state_info, 0, 0);
    }
    // 加载完毕,没有更多数据
    private void showEndOfList() {
        hasMore = false;
        footerView.setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        TextView textView = footerView.findViewById(R.id.text);
        textView.setText("");
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Acts only while a load is running, so a second call changes nothing. It hides both the
     * footer and the full-screen progress because showLoading may have shown either one.
     */
    private void hideLoading() {
        if (loading) {
            loading = false;
            footerView.setVisibility(View.GONE);
            contentLayout.hideProgress();
        }
    }

    @Override
    public void initView() {
        if (!resolveRoute()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_system_message);
        GuideTitle title = findViewById(R.id.title);
        int titleResId = getIntent().getIntExtra("title", 0);
        title.setCenterTitle(getString(titleResId));
        ListView messageList = findViewById(R.id.message_list);
        contentLayout = findViewById(R.id.richFrameLayout);
        // The footer starts hidden and is added as non-selectable. showLoading reveals it for
        // later pages, and showEndOfList reveals it as the end marker.
        footerView = getLayoutInflater().inflate(R.layout.list_message_footer, messageList, false);
        footerView.setVisibility(View.GONE);
        adapter = new SimpleListAdapter<MessageModel>(this, R.layout.system_message_item) {
            @Override
            public void bindItem(ItemHolder holder, MessageModel item, int i) {
                TextView time = (TextView) holder.findView(R.id.message_time);
                TextView title = (TextView) holder.findView(R.id.message_title);
                TextView content = (TextView) holder.findView(R.id.message_content);
                time.setText(DateUtils.formatTime(item.releaseTime));
                title.setText(item.title);
                content.setText(item.content);
            }
        };
        messageList.setAdapter(adapter);
        messageList.addFooterView(footerView, null, false);
        messageList.setOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The list's count includes the footer, so this fires when scrolling stops
                    // with the footer in view.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        loadMoreIfNeeded();
                    }
                }
            }
        });
        messageList.setOnItemClickListener((parent, view, pos, id) -> {
            // The position comes from the list's own adapter, which includes the footer.
            MessageModel message = (MessageModel) parent.getAdapter().getItem(pos);
            if (openMessage(message)) {
                return;
            }
            String url = message.getUrl();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show(R.string.no_message_detail);
            } else {
                Router.build(url).navigate();
            }
        });

        // A retry asks for the same page again, because the cursor is derived from the rows the
        // adapter already holds.
        getStateView().setOnRetryListener(v -> loadMessages());
    }

    /**
     * Shows full-screen progress for the first page and the footer spinner for later pages. It
     * returns at once if a load is already running.
     */
    public void showLoading() {
        if (loading) {
            return;
        }
        loading = true;
        if (adapter.isEmpty()) {
            contentLayout.showProgress();
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the category shown here as read, using the type resolved at start.
        PushManager.getInstance().markAsRead(requestType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is still null when initView finished early, so no load starts on a closing
        // activity. A list that already has rows is kept as it is when the screen resumes.
        if (adapter != null && adapter.isEmpty()) {
            loadMessages();
        }
    }
}
