/*
 * Callback contract that receives the index of a newly selected page.
 */
package app.ui.pager

interface OnPageSelectedListener {
    public fun onPageSelected(position: Int)
}
