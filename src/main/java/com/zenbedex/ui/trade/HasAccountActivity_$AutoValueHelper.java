/*
 * Copies the "stockname", "stockcode", "marketcode" and "tab" intent extras into the activity's
 * package-visible fields. A missing string extra keeps the field's current value, and exceptions
 * are printed and ignored.
 */
package com.zenbedex.ui.trade;

import cn.belnorex.route.api.AutoValueInjector;

public class HasAccountActivity_$AutoValueHelper implements AutoValueInjector {
	@Override
	public void autoValue(Object object) {
		// The cast throws ClassCastException for any object that is not a HasAccountActivity.
		HasAccountActivity instance = (HasAccountActivity) object;

		String stockName = instance.stockName;
		try {
			String storedValue = instance.getIntent().getStringExtra("stockname");
			if (storedValue != null) {
				stockName = storedValue;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		instance.stockName = stockName;

		String stockCode = instance.stockCode;
		try {
			String storedValue = instance.getIntent().getStringExtra("stockcode");
			if (storedValue != null) {
				stockCode = storedValue;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		instance.stockCode = stockCode;

		String marketCode = instance.marketCode;
		try {
			String storedValue = instance.getIntent().getStringExtra("marketcode");
			if (storedValue != null) {
				marketCode = storedValue;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		instance.marketCode = marketCode;

		String tabToParse = instance.getIntent().getStringExtra("tab");
		// "12" sets tab to 12, while "abc" prints a NumberFormatException and leaves tab
		// unchanged.
		if (tabToParse != null) {
			try {
				instance.tab = Integer.parseInt(tabToParse);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
