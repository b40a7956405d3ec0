/*
 * Subclasses the JPush common service without adding any behaviour.
 */
package cn.belnorex.middleware.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
