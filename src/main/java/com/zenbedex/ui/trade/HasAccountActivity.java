/*
 * Opens the trading screen for one stock from a StockBaseModel passed in the intent. When that
 * model is absent, it runs Router.inject and then uses a "tab" extra as a tab index. If there is
 * no such extra, it builds a placeholder model from the stock code and market code, or closes if
 * either is empty. It then sets the layout, registers for logout events and swaps in the fragment
 * from BaseListActivity.newInstance.
 */
package com.zenbedex.ui.trade;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.text.TextUtils;

import cn.belnorex.route.api.Router;

import com.zenbedex.R;
import com.zenbedex.common.util.StringUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.model.StockBaseModel;
import com.zenbedex.reportlibrary.RDLog;

public class HasAccountActivity extends BaseActivity {
	String stockName;
	String stockCode;
	String marketCode;
	int tab = 0;

	@Override
	public void initPage() {

		StockBaseModel model=(StockBaseModel)getIntent().getSerializableExtra("transaction.param");

		if (model==null) {
			Router.inject(this);

			String type = getIntent().getStringExtra("tab");
			if(!TextUtils.isEmpty(type))
			{
				// Here the model stays null and reaches newInstance as null.
				RDLog.i("yystcok message get [tab : %s] current [tab : %d]", type, tab);

				try
				{
					// "2" gives tab 2, while "x" logs a warning and leaves tab at its prior value.
					tab = Integer.parseInt(type);
				}catch (Exception e)
				{
					RDLog.w("yystock message get [tab %s] failed, [exception : %s] current [tab : %d] ",
							type, e.toString(), tab);
				}
			}else {
				if (StringUtils.isAnyEmpty(stockCode, marketCode)) {
					RDLog.w("params contains null,   stockCode = %s , marketCode = %s",stockCode,marketCode);
					// Finishing before setContentView means no layout or fragment is ever
					// attached.
					finish();
					return;
				}

				// Build a placeholder model from the routed stock fields
				model = StockBaseModel.newBuilder()
						.setStockName(stockName)
						.setStockCode(stockCode)
						.setMarketCode(marketCode)
						.setLatestPrice("--")
						.setChangePercent("--")
						.setExecutePrice("--")
						.build();
			}
		}


		setContentView(R.layout.order_home);

		//注册指定监听
		registerEvent("logout_event");

		FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();

		Fragment contentFragment = BaseListActivity.newInstance(true, tab,model);

		beginTransaction.replace(R.id.id_fragment_title, contentFragment);

		// This commits even after state has been saved, so the fragment swap may be lost when the
		// activity is restored.
		beginTransaction.commitAllowingStateLoss();
	}
}
