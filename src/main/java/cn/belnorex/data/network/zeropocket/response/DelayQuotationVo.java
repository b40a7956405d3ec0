package cn.belnorex.data.network.zeropocket.response;

import java.io.Serializable;

/**
 * The user's delayed-quotation record of the user info (ef07000001VO); no field of it is read.
 */
public class DelayQuotationVo implements Serializable {
}
