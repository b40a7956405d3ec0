/*
 * Checks the group id rules: the root tabs are the standard ids in a fixed order with the default
 * one first, and the user group ids are custom.
 */
package cn.belnorex.watchlist

import org.robolectric.RuntimeEnvironment
import cn.belnorex.watchlist.helper.RootTabHelper
import cn.belnorex.watchlist.module.roottab.model.isCustomType
import cn.belnorex.watchlist.module.roottab.model.isDefaultType
import cn.belnorex.watchlist.module.roottab.model.isStandardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchlistGroupRulesTest {
    @Test
    fun rootTabsAreTheStandardGroupsWithMyStocksFirst() {
        val tabs = RootTabHelper.createRootTabs(RuntimeEnvironment.getApplication())
        // Ids 2 and 7 are absent here; they are the user groups checked below.
        assertEquals(listOf("1", "3", "4", "5", "6", "8"), tabs.map { it.id })
        assertTrue(tabs.first().id.isDefaultType())
        assertTrue(tabs.all { it.id.isStandardType() && !it.id.isCustomType() && RootTabHelper.isValidTabId(it.id) })
        assertEquals("tab_my_stocks", tabs.first().tabName)
    }

    @Test
    fun userGroupsAreCustomNotStandard() {
        for (id in listOf("2", "7")) {
            assertTrue(id.isCustomType())
            assertFalse(id.isStandardType())
        }
        // The custom id "2" still counts as the second tab, while "9" is not a valid tab id.
        assertTrue(RootTabHelper.isSecondTab("2"))
        assertFalse(RootTabHelper.isValidTabId("9"))
    }
}
