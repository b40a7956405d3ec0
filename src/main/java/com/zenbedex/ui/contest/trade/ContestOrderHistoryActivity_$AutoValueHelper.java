/*
 * Sets a ContestOrderHistoryActivity's orderParam from the Serializable "param" extra of its
 * launching intent; a missing extra keeps the field's default, and any exception during the read
 * or cast is printed and the default kept.
 */
package com.zenbedex.ui.contest.trade;

import android.content.Intent;

import cn.belnorex.route.api.AutoValueAssistant;

public class ContestOrderHistoryActivity_$AutoValueHelper implements AutoValueAssistant {

		@Override
		public void autoValue(Object target) {
				ContestOrderHistoryActivity activity = (ContestOrderHistoryActivity) target;
				ContestOrderHistoryActivity.OrderParam orderParam = activity.orderParam;

				try {
						Intent intent = activity.getIntent();
						ContestOrderHistoryActivity.OrderParam orderParamBack = (ContestOrderHistoryActivity.OrderParam) intent.getSerializableExtra("param");
						if (orderParamBack != null) {
								activity.orderParam = orderParamBack;
						}
				} catch (Exception e) {
						e.printStackTrace();
				}
		}
}
