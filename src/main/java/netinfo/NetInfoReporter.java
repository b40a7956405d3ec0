/*
 * Builds a snapshot of the device's network state in a NetBean, times how long that takes, logs
 * completion and sends the bean as JSON under the NET report type. Each value is filled in order,
 * and several derived fields read values that were set on the bean just before them.
 */
package netinfo;

import android.content.Context;

import fairy.easy.httpmodel.resource.HttpType;
import fairy.easy.httpmodel.resource.net.NetBean;

import core.AddressConfig;
import report.HostReportSender;
import netutil.ConnectivityUtils;
import netutil.DnsUtils;
import netutil.Logger2;
import netutil.NetworkUtils;
import netutil.TimeTracker;

public class NetInfoReporter {

    /**
     * Any exception from the network helpers or the report sender is passed to the caller.
     */
    public static void reportNetInfo() throws Exception {
        final long startTime = TimeTracker.start();
        final NetBean mNeInfoBean = new NetBean();
        final Context mContext = AddressConfig.getInstance().getContext();

        mNeInfoBean.setNetworkAvailable(ConnectivityUtils.isAvailable(mContext));
        mNeInfoBean.setNetWorkType(NetworkUtils.getNetworkType(mContext));
        mNeInfoBean.setMobileType(NetworkUtils.getMobileType(mContext));
        mNeInfoBean.setWifiRssi(NetworkUtils.getWifiRssi(mContext));
        // Depends on the order of these steps. The Wi-Fi level is derived from the RSSI stored one
        // line earlier, and its value is derived from that level in turn.
        mNeInfoBean.setWifiLevel(NetworkUtils.toLevelValue(mNeInfoBean.getWifiRssi()));
        mNeInfoBean.setWifiLevelValue(NetworkUtils.levelValue(mNeInfoBean.getWifiLevel()));
        mNeInfoBean.setIp(NetworkUtils.getIpAddress());
        // Stores the first DNS server found, or "*" when the list is empty. The server list is
        // fetched twice, once for the length check and once for the value.
        mNeInfoBean.setDns(DnsUtils.getDnsServers(mContext).length > 0 ? DnsUtils.getDnsServers(mContext)[0] : "*");
        NetworkUtils.fillAddressInfo(mNeInfoBean);
        mNeInfoBean.setRoaming(NetworkUtils.isRoaming(mContext));
        NetworkUtils.fillMobileInfo(mContext, mNeInfoBean);
        // Reads the mobile level back from the bean after fillMobileInfo, so this step must stay
        // after that call.
        mNeInfoBean.setMobLevelValue(NetworkUtils.levelValue(mNeInfoBean.getMobLevel()));
        // The time elapsed since startTime is stored through setTotalName before the bean is
        // logged and sent.
        mNeInfoBean.setTotalName(TimeTracker.elapsed(startTime));
        Logger2.log("Net is end");
        HostReportSender.report(HttpType.NET, mNeInfoBean.toJSONObject());
    }
}
