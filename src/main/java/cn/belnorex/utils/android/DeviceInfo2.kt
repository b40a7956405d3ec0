/*
 * Builds a multi-line text of device figures. Labelled pairs are collected in a fixed order from
 * DeviceStatus, Build and NetworkUtils. They are then joined with newlines, label and value on one
 * line each.
 */
package cn.belnorex.utils.android

import android.content.Context
import android.os.Build

import java.util.ArrayList

object DeviceInfo2 {
    private fun collectDeviceInfo(context: Context): List<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        val (totalRam, freeRam) = DeviceStatus.getMemorySize(context)
        // Both storage values come from the external files directory and are "-1" when it is
        // unavailable.
        val (totalRom, freeRom) = DeviceStatus.getTotalStorage(context) to DeviceStatus.getAvailableStorage(context)
        val battery = DeviceStatus.getBatteryLevel(context)
        list.add(Pair("Total ram size: ", totalRam))
        list.add(Pair("Available ram size: ", freeRam))
        list.add(Pair("Total rom size: ", totalRom))
        list.add(Pair("Available rom size: ", freeRom))
        list.add(Pair("Battery level: ", battery))
        list.add(Pair("System version: ", Build.VERSION.RELEASE))
        val ipV4 = NetworkUtils.getIpAddress(true)
        // A missing IPv4 address is shown as "-1".
        list.add(Pair("IPv4: ", ipV4 ?: "-1"))
        return list
    }

    fun getDeviceInfoText(context: Context): String {
        val list = collectDeviceInfo(context)
        val result = StringBuilder()
        for (line in list) {
            result.append(line.first)
            result.append(line.second)
            // A newline goes between entries and none after the last, found by comparing the
            // entry's index with the last index.
            if (list.indexOf(line) != list.size - 1) {
                result.append("\n")
            }
        }
        return result.toString()
    }
}
