package com.th.curtains.activity

import android.view.View
import d3.e_2
import d3.h_2

class FrameGuideOnlyClickListener : h_2<e_2> {
    /**
     * The clicked view is ignored; every click goes to the host.
     */
    override fun onClick(current: View, currentHost: e_2) {
        currentHost.a()
    }
}
