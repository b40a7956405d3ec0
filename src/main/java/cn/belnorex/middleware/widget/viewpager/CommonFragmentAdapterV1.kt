package cn.belnorex.middleware.widget.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per tag, each page's fragment made by itemFragment from its tag. The fragment manager
 * keeps a page under the tag that createFragmentTag returns for the pager's id and the position.
 */
open class CommonFragmentAdapterV1(
    fragmentManager: FragmentManager,
    private val tags: Array<out String>,
    private val itemFragment: (tag: String) -> Fragment
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tags.size

    override fun getItem(position: Int): Fragment = itemFragment(tags[position])

    /** A page is kept under its tag, so a new tag list does not reuse another tag's page at its position. */
    override fun getItemId(position: Int): Long = tags[position].hashCode().toLong()

    /** The tag is the page's title: a TabLayout set up with this pager names its tabs with it. */
    override fun getPageTitle(position: Int): CharSequence = tags[position]

    /** The tag under which FragmentPagerAdapter adds the page's fragment. */
    fun createFragmentTag(viewId: Int, position: Int): String =
        "android:switcher:$viewId:${getItemId(position)}"

    fun getFragmentTag(viewId: Int, position: Int): String = createFragmentTag(viewId, position)

    fun getItemTag(viewId: Int, position: Int): String = createFragmentTag(viewId, position)
}
