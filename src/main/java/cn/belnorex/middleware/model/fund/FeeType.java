/*
 * Source-retained int codes for FeeInfo's type; the annotation is dropped at compile time, so only
 * lint and IDE checks restrict which ints are passed.
 */
package cn.belnorex.middleware.model.fund;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeeType {

    /**
     * 手续费类型无定义，此时使用需求方使用 {@link FeeInfo#getName()} 显示手续费名称
     */
    int UNDEFINED = -1;

    /**
     * 申购手续费
     */
    int PURCHASE = 0;

    /**
     * 赎回手续费
     */
    int REDEEM = 1;
    /**
     * 业绩分成比率
     */
    int PERFORMANCE = 2;
    /**
     * 年管理费
     */
    int ANNUAL_MANAGEMENT = 3;
}
