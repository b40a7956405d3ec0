/*
 * Measures how long fetching the host bean takes, stores that elapsed time on the bean, logs
 * completion, then sends the bean's JSON as a host-type report; any exception propagates to the
 * caller.
 */
package app.host3;

import fairy.easy.httpmodel.resource.HttpType;
import fairy.easy.httpmodel.resource.host.HostBean;

import report.HostReportSender;

import tools.HostInfoSource;
import tools.Logger2;
import tools.TimeTracker;

public class HostReporter {
    public static void reportHost() throws Exception {
        long startTime = TimeTracker.now();
        HostBean hostBean = HostInfoSource.getHostBean();
        hostBean.setTotalTime(TimeTracker.elapsedSince(startTime));
        Logger2.log("Host is end");
        HostReportSender.send(HttpType.HOST, hostBean.toJSONObject());
    }
}
