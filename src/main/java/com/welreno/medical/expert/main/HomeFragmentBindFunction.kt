/*
 * Binds an already inflated home view to FragmentHomeBinding; HomeFragment hands this object to
 * viewBinding.
 */
package com.welreno.medical.expert.main

import android.view.View
import com.welreno.medical.expert.databinding.FragmentHomeBinding

object HomeFragmentBindFunction : (View) -> FragmentHomeBinding {
    override fun invoke(view: View): FragmentHomeBinding {
        return FragmentHomeBinding.bind(view)
    }
}
