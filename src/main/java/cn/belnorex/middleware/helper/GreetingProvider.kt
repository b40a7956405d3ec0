/*
 * Picks one of two greeting strings from the hour and weekday of a date, read in the default time
 * zone.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import resources.ResourceIdsRes
import java.util.Calendar
import java.util.Date

object GreetingProvider {
    fun getGreeting(
        context: Context,
        date: Date,
    ): String {
        val calendar = Calendar.getInstance().apply { time = date }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // 7 - 周六， 1 - 周日
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // From 15:00 onward, and all day Saturday and Sunday, the off-hours greeting is used. For
        // example, Friday 16:00 is off hours and Monday 09:00 gets the weekday greeting.
        val resId =
            if (hour >= 15 ||
                dayOfWeek == Calendar.SATURDAY ||
                dayOfWeek == Calendar.SUNDAY
            ) {
                ResourceIdsRes.greetingOffHours
            } else {
                ResourceIdsRes.greetingWeekdayDaytime
            }

        return context.getString(resId)
    }
}
