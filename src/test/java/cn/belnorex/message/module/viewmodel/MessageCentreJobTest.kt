package cn.belnorex.message.module.viewmodel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.message.module.MessageCenterActivity
import cn.belnorex.middleware.model.Action
import cn.belnorex.supery.R
import cn.belnorex.ui.core.badgeView.BadgeImageView
import cn.belnorex.middleware.model.Result
import com.google.gson.JsonObject
import app.message.model.MessageDetailModel
import jobs.JobRig
import message.MessageEntityFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.JobsStandIn

/** Job 31: the system message list shows the messages the server sent, newest first, unread; the message centre shows their group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class MessageCentreJobTest {
    @Test
    fun systemMessagesListed() {
        JobRig.start()
        // The timestamps go up (m1 at 1000, m2 at 2000), so newest-first order puts "Maintenance"
        // ahead of "Dividend paid".
        for ((id, title, ts) in listOf(Triple("m1", "Dividend paid", 1000L), Triple("m2", "Maintenance", 2000L))) {
            JobsStandIn.systemMessages += JsonObject().apply {
                addProperty("msgId", id); addProperty("msgTitle", title); addProperty("msgContent", "$title text")
                addProperty("ts", ts); addProperty("url", "")
            }
        }
        val model = MessageListViewModel(RuntimeEnvironment.getApplication())
        // The group id here, 5010, is the same one the merge test below passes to
        // mergeSingleMessage.
        model.fetchMessage(Action.InitLoading(), 5010)
        // The await keeps polling until messageResults holds any value, and the next line then
        // checks that the value is a Success and not an error.
        val result = JobRig.await { model.messageResults.value }
        assertEquals(Result.Success::class, result::class)
        assertEquals(listOf("Maintenance", "Dividend paid"), result.data.map { it.title })
        assertEquals(listOf(false, false), result.data.map { it.isRead })

        // The message centre screen lists the system messages' group under its newest message, read: no unread dot.
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        // The list has no child 0 until it lays out its first row, so the await retries until that
        // row exists.
        val row = JobRig.await { centre.findViewById<RecyclerView>(R.id.rv_message).getChildAt(0) }
        assertEquals("Maintenance", row.findViewById<TextView>(R.id.centerContent).text.toString())
        assertEquals(false, row.findViewById<BadgeImageView>(R.id.avatar).showBadge)
    }

    @Test
    fun aGroupReadHereStaysReadWhenTheServerSendsItAgain() {
        JobRig.start()
        // The two models differ only in their last argument, isRead, so the merge must keep the
        // true from the local copy over the server's false.
        val read = MessageDetailModel("5010", "System", "Maintenance", 2000L, "", true)
        val again = MessageDetailModel("5010", "System", "Maintenance", 2000L, "", false)
        assertEquals(true, MessageEntityFactory.mergeSingleMessage(5010, read, again).isRead)
    }
}
