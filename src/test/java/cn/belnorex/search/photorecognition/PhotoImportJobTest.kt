/*
 * Draws two codes into a PNG and opens PhotoRecognitionActivity on the file's URI. It waits for
 * the add button to be enabled and checks that the listed codes now carry market suffixes. It then
 * taps add and waits until both rows reach the watchlist database.
 */
package cn.belnorex.search.photorecognition

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chart.res.ViewIds
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import com.drakeet.multitype.MultiTypeAdapter
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Job 20: the codes written in a picture are recognised by the stand-in's recognition endpoint, checked against
 * its instruments, listed, and added to the watchlist (kept on the device while no one is logged in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoImportJobTest {
    @Test
    fun codesInAPictureAreAddedToTheWatchlist() {
        JobRig.start()
        // Set before AWT draws anything, so the image can be made without a display.
        System.setProperty("java.awt.headless", "true")
        val picture = File.createTempFile("watchlist", ".png")
        // The image is 900 by 320 pixels, with black 72-point bold monospaced text on white and
        // one code per line, at baselines y 120 and 250.
        val image = BufferedImage(900, 320, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 900, 320)
            color = Color.BLACK; font = Font(Font.MONOSPACED, Font.BOLD, 72)
            drawString("00700", 60, 120); drawString("AAPL", 60, 250)
            dispose()
        }
        ImageIO.write(image, "png", picture)

        val activity = Robolectric.buildActivity(PhotoRecognitionActivity::class.java, Intent().setData(Uri.fromFile(picture))).setup().get()
        // takeIf gives null until the button is enabled, so the wait ends only when there is
        // something to add.
        val add = JobRig.await { activity.findViewById<TextView>(ViewIds.addToWatchlist)?.takeIf { it.isEnabled } }
        val rows = (activity.findViewById<RecyclerView>(ViewIds.resultList).adapter as MultiTypeAdapter).items
        // The codes drawn without a market come back as 00700.HK and AAPL.US.
        assertEquals(listOf("00700.HK", "AAPL.US"), rows.map { (it as PhotoRecognitionActivity.ResultItemModel).stockInfo.stockCode })

        add.performClick()
        // Waits until group "1" holds exactly two rows, then compares their order.
        val watched = JobRig.await { WatchsDBManagaer.getDatabase()?.getStockDao()?.findByGroup("1")?.takeIf { it.size == 2 } }
        assertEquals(listOf("00700.HK", "AAPL.US"), watched.map { it.assetId })
    }
}
