/*
 * Backs a ViewPager2 with a fixed list of prebuilt fragments. Each page position returns the
 * fragment at that index, and the page count is the list size.
 */
package com.welreno.medical.expert.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyViewPagerStateAdapter (
    fragmentManager: FragmentManager, lifecycle: Lifecycle,private val fragments: List<Fragment>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
    override fun getItemCount(): Int {
        return  fragments.size  // 返回数据集的大小
    }
}
