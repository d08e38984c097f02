package app.user

import androidx.viewpager2.widget.ViewPager2

/** Keeps a saved user's post / story tabs in step with swipes of its pager. */
class UserPageChangeCallback(private val fragment: UserPageFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tabLayout = fragment.binding?.tabLayout ?: return
        for (i in 0 until tabLayout.tabCount) {
            fragment.setupTab(tabLayout.getTabAt(i), i, i == position)
        }
        tabLayout.getTabAt(position)?.takeIf { !it.isSelected }?.select()
    }
}
