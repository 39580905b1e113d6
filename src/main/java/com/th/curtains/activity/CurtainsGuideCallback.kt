package com.th.curtains.activity

import android.view.View
import com.th.common.ext.clickNoRepeat
import com.th.curtains.R
import com.th.mask.GuideHelper

class CurtainsGuideCallback : GuideHelper.Callback {
    override fun onFinish() {

    }

    /**
     * Steps 1 and 2 each bind their own button to curtainFlow.next(). Other ids get no click handler.
     */
    override fun onProcess(currentId: Int, curtainFlow: GuideHelper) {
        when (currentId) {
            1 -> {
                curtainFlow.findView<View>(R.id.tv_next).clickNoRepeat {
                    curtainFlow.next()
                }
            }

            2 -> {
                curtainFlow.findView<View>(R.id.tv_i_know).clickNoRepeat {
                    curtainFlow.next()
                }
            }
        }
    }

}
