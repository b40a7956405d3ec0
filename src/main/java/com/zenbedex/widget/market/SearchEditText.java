/*
 * Turns each edit of the text into a network search. A non-empty change cancels the pending
 * request held in searchDisposable and starts a new one, whose response is reduced to its list of
 * docs and handed to the optional SearchListener on the main thread. Clearing the text cancels the
 * pending request and reports onQueryCleared instead of searching.
 */
package com.zenbedex.widget.market;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.action.ActionException;
import com.zenbedex.http.action.ActionUtils;
import com.zenbedex.http.model.market.SearchResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * 自动网络搜索的EditText。
 */
public class SearchEditText extends BaseEditText {

    private SearchListener listener;

    private Disposable searchDisposable;

    /**
     * The watcher is added only after the super constructor returns, so text applied while that
     * constructor runs does not start a search.
     */
    public SearchEditText(Context context) {
        super(context);
        addTextWatcher();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextWatcher();
    }

    /**
     * onSearchStart fires synchronously on the calling thread, before the request is built.
     */
    private void search(String text) {
        if (null != listener) listener.onSearchStart();
        // A new request is sent for every text change; the previous one is cancelled.
        if (null != searchDisposable) searchDisposable.dispose();
        // The callbacks read the listener field when they run, so whichever listener is set at
        // delivery time gets the outcome.
        searchDisposable = ServiceHub.ClientInfoApi.getInstance()
                .search(text)
                .map(this::searchResultMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::searchSuccess, this::searchError);
    }

    /**
     * A missing response body or docs list becomes an empty list, so onSearchResult gets no null
     * from this path.
     */
    private List<SearchResp.DocsBean> searchResultMapper(SearchResp resp) {
        if (null != resp.response && null != resp.response.docs) return resp.response.docs;
        return Collections.emptyList();
    }

    private void searchSuccess(List<SearchResp.DocsBean> docsBeen) {
        if (null != listener) listener.onSearchResult(docsBeen);
    }

    private void searchError(Throwable error) {
        ActionException e = ActionUtils.createHttpActionException(error);
        if (null != listener) listener.onSearchError(e.getCode(), e.getMessage());
    }

    private void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text cancels any request still in flight, so no late result can follow
                // onQueryCleared; onSearchStart is not called in this case.
                if (s.length() == 0) {
                    if (null != searchDisposable) searchDisposable.dispose();
                    if (null != listener) listener.onQueryCleared();
                } else search(s.toString());
            }
        });
    }

    /**
     * 以当前Edittext中的文字作为参数开始搜索(注意即使当前为空也依然会处理)。
     */
    public void searchCurrentText() {
        search(getText().toString());
    }

    /**
     * 设置监听器。
     */
    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Each search calls onSearchStart first, then one of onSearchResult or onSearchError, unless a
     * newer search or a cleared query disposes the request first.
     */
    public interface SearchListener {
        /**
         * 开始处理搜索文字，可以作为增删改的回调。
         */
        void onSearchStart();

        /**
         * 清除搜索文字后回调，恒在主线程。
         */
        void onQueryCleared();

        /**
         * 成功时的回调，恒在主线程。
         *
         * @param result 返回的结果，可能为空。
         */
        void onSearchResult(List<SearchResp.DocsBean> result);

        /**
         * 错误时的回调，恒在主线程。
         *
         * @param code 错误码。
         * @param msg  错误信息。
         */
        void onSearchError(int code, String msg);
    }
}
