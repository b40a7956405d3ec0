/*
 * Builds an index report from the configured address and the current time, formatted, then logs
 * completion and sends the report's JSON to the host reporter under the INDEX type.
 */
package app.index;

import fairy.easy.httpmodel.resource.HttpType;
import fairy.easy.httpmodel.resource.index.IndexBean;

import config.AddressConfig;
import report.HostReportSender;

import common.LogUtils;
import common.TimeFormatter;

public class IndexUploader {

    public static void sendIndex() throws Exception {
        IndexBean indexBean = new IndexBean();

        indexBean.setAddress(AddressConfig.getInstance().getAddress());
        indexBean.setTime(TimeFormatter.format(System.currentTimeMillis()));

        LogUtils.log("Index is end");

        HostReportSender.send(HttpType.INDEX, indexBean.toJSONObject());
    }
}
