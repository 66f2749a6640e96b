/*
 * Returns the fragment it was built with, as a zero-argument producer.
 */
package com.dorvoria.wxj.fragment

import androidx.fragment.app.Fragment

class HomePlatformListViewModelFragment(val fragment: Fragment) : Function0<Fragment>{
    override fun invoke(): Fragment {
        return fragment
    }
}
