/*
 * Stores the review status as text and converts it with NumberUtils.toInt on each getter call.
 */
package com.zenbedex.http.model.user;

import com.zenbedex.common.util.NumberUtils;

public class GetQuestionnaireStatusResp {

	private String review_status; // 问卷审核状态

	public int getReviewStatus() {
		return NumberUtils.toInt(review_status);
	}
}
