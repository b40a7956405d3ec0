/*
 * Lists contest orders for today, a single day or a date range. initView copies the injected
 * OrderParam into marketId, dates, queryType and isToday. onResume asks OrderHistoryPresenter to
 * load by those values, and the presenter answers through showOrderList (flat ListView) or
 * showHeaderList (pinned sectioned list). Tapping the header opens ContestQueryPickerActivity; its
 * result replaces the dates and clears isToday before the next onResume reloads. The adapter
 * refresh and dismiss callbacks call onResume to reload with the current criteria.
 */
package com.zenbedex.ui.contest.trade;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.util.DateUtils;
import com.zenbedex.contract.order.OrderHistoryView;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.model.trade.OrderInfoArrayResp;
import com.zenbedex.http.model.trade.OrderInfoResp;
import com.zenbedex.presenter.trade.OrderHistoryPresenter;
import com.zenbedex.widget.market.PinnedSectionListView;

import cn.belnorex.route.api.Router;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ContestOrderHistoryActivity extends BaseActivity implements OrderHistoryView{
		private PinnedSectionListView headerList;
		private ListView listView;
		private OrderHeaderAdapter headerAdapter;
		private View noRecordView;
		private TextView timeToTimeView;
		private TextView tipView;
		private OrderHistoryPresenter historyPresenter;
		private int queryType;
		private boolean isToday = false;


		/**
		 * Only sets list visibility and the date label, and loads nothing. isToday shows the flat
		 * list, equal dates show one date, and different non-empty dates show "from <to> to". If
		 * the screen is not for today and a date is empty, no branch matches and nothing changes.
		 */
		private void refreshDateText() {
			if (isToday) {
				headerList.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// Example label: the localized "today" text followed by the current date as
				// yyyy-MM-dd in full-width parentheses.
				timeToTimeView.setText(getResources().getString(R.string.today) + "（" + DateUtils.format(new Date(), "yyyy-MM-dd") + "）");
			} else if (!TextUtils.isEmpty(fromDate) & fromDate.equals(toDate)) {
				headerList.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				timeToTimeView.setText(DateUtils.convert(fromDate, "yyyyMMdd", "yyyy-MM-dd"));
			} else if (!TextUtils.isEmpty(fromDate) & !TextUtils.isEmpty(toDate) & !fromDate.equals(toDate)) {
				headerList.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				timeToTimeView.setText(DateUtils.convert(fromDate, "yyyyMMdd", "yyyy-MM-dd") + getResources().getString(R.string.to) + DateUtils.convert(toDate, "yyyyMMdd", "yyyy-MM-dd"));
			}
		}

		@Override
		public void initView() {
				// Runs before orderParam is read below, so an injected "param" extra replaces the
				// field's default.
				Router.inject(this);
				setContentView(R.layout.activity_contest_order_history);
				registerEvent("logout_event");

				if (orderParam != null) {
						marketId = orderParam.marketID;
						fromDate = orderParam.fromDateTime;
						toDate = orderParam.toDateTime;
						queryType = orderParam.queryType;
						isToday = orderParam.isToday;
				}

				findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								finish();
						}
				});
				historyPresenter = new OrderHistoryPresenter(this);
				noRecordView = findViewById(R.id.no_record);
				timeToTimeView = (TextView) findViewById(R.id.time_to_time);
				tipView = (TextView) findViewById(R.id.tip);

				// Re-running onResume reloads the list with the current criteria.
				headerAdapter =new OrderHeaderAdapter(this, queryType, new OrderHeaderAdapter.RefreshCallback() {
						@Override
						public void onRefresh() {
								onResume();
						}
				});
			
			// The flat-list adapter is always created with TYPE_ORDER, whatever queryType is.
			listAdapter =new OrderListAdapter(this, OrderHeaderAdapter.TYPE_ORDER, new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
										onResume();
								}
						});
				
				TextView titleTv = (TextView) findViewById(R.id.title);
				titleTv.setText(queryType == OrderHeaderAdapter.TYPE_ORDER ? getResources().getString(R.string.order_detail) : getResources().getString(R.string.history_order));

				findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								// The picker's title depends on queryType; its result returns
								// through onActivityResult.
								int strResId = queryType == OrderHeaderAdapter.TYPE_HISTORY ? R.string.select_historic_order : R.string.select_deal_detail;
								ContestQueryPickerActivity.start(getHostActivity(),strResId);
						}
				});


				headerList = (PinnedSectionListView) findViewById(R.id.header_listView);
				headerList.setShadowVisible(false);
				headerList.setDividerHeight(0);
				headerList.setSelector(R.drawable.list_item_white_selector);
				headerList.setAdapter(headerAdapter);

				listView = (ListView) findViewById(R.id.listView);
				listView.setDividerHeight(0);
				listView.setSelector(R.drawable.list_item_white_selector);
				listView.setAdapter(listAdapter);
				refreshDateText();
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				// A picker closed without a result gives null data, which leaves the criteria as
				// they were. Request and result codes are not checked; the reload happens in
				// onResume, which runs after this when the activity returns.
				if (data == null) return;
				fromDate = data.getStringExtra("fromDate");
				toDate = data.getStringExtra("toDate");
				isToday = false;
				refreshDateText();
		}

		@Override
		protected void onResume() {
				super.onResume();
				// isToday takes precedence; otherwise queryType picks the presenter call, and any
				// type other than TYPE_ORDER loads history.
				if (isToday) {
						historyPresenter.loadTodayOrders();
				} else {
						if (queryType == OrderHeaderAdapter.TYPE_ORDER) {
								historyPresenter.loadOrders(marketId, fromDate, toDate);
						} else {
								historyPresenter.loadHistoryOrders(marketId, fromDate, toDate);
						}
				}
		}

		/**
		 * Serializable so it can travel as the "param" intent extra.
		 */
		public static class OrderParam implements Serializable{
				public String fromDateTime;//开始查询时间（yyyyMMdd）
				public String toDateTime;//结束查询时间（yyyyMMdd）
				public String marketID;//市场号
				public int queryType;//查询类型：OrderHeaderAdapter.TYPE_ORDER 或 OrderHeaderAdapter.TYPE_HISTORY
				public boolean isToday=false;

				public OrderParam(){

				}

				public OrderParam(String fromDateTime,String toDateTime,String marketID,int queryType,boolean isToday){
						this.fromDateTime=fromDateTime;
						this.toDateTime=toDateTime;
						this.marketID=marketID;
						this.queryType=queryType;
						this.isToday=isToday;
				}

		}

		/**
		 * Default used when no "param" extra is found: empty dates and market, TYPE_ORDER, today,
		 * so a plain launch shows today's orders.
		 */
		OrderParam orderParam = new OrderParam("", "", "", OrderHeaderAdapter.TYPE_ORDER, true);
		private OrderListAdapter listAdapter;
		private String marketId = "";
		private String fromDate = "";
		private String toDate = "";

		/**
		 * Switches to the flat list. The empty-state tip text is set only when the list is empty
		 * and depends on queryType.
		 */
		@Override
		public void showOrderList(List<OrderInfoResp.OrderInfo> doList) {
				//订单回调
				headerList.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				listAdapter.setData(doList);
				if (doList.size() > 0) {
						noRecordView.setVisibility(View.GONE);
				} else {
						noRecordView.setVisibility(View.VISIBLE);
						tipView.setText(queryType == OrderHeaderAdapter.TYPE_ORDER ? getResources().getString(R.string.no_record) : getResources().getString(R.string.no_trade_record));
				}
		}

		/**
		 * Switches to the pinned sectioned list, with the same empty-state rule as showOrderList.
		 */
		@Override
		public void showHeaderList(List<OrderInfoArrayResp.OrderInfoBean> doArray) {
				//历史订单的回调
				headerList.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				headerAdapter.setData(doArray);
				if (doArray.size() > 0) {
						noRecordView.setVisibility(View.GONE);
				} else {
						noRecordView.setVisibility(View.VISIBLE);
						tipView.setText(queryType == OrderHeaderAdapter.TYPE_ORDER ? getResources().getString(R.string.no_record) : getResources().getString(R.string.no_trade_record));
				}
		}
}
