/*
 * Click handler for a guide's top view that simply dismisses the guide host.
 */
package com.th.curtains.activity

import android.view.View
import com.th.mask.GuideHost
import com.th.mask.OnTopViewClickListener

class FrameGuideOnlyClickListener : OnTopViewClickListener<GuideHost> {
    override fun onClick(current: View, currentHost: GuideHost) {
        currentHost.dismiss()
    }
}
