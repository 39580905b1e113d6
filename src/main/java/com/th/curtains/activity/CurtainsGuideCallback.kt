package com.th.curtains.activity

import android.view.View
import com.th.common.ext.clickNoRepeat
import com.th.curtains.R
import com.th.mask.a_2
import d3.g_2

class CurtainsGuideCallback : a_2.c {
    override fun onFinish() {

    }

    /**
     * Steps 1 and 2 each bind their own button to curtainFlow.c(). Other ids get no click handler.
     */
    override fun onProcess(currentId: Int, curtainFlow: g_2) {
        when (currentId) {
            1 -> {
                curtainFlow.d<View>(R.id.tv_next).clickNoRepeat {
                    curtainFlow.c()
                }
            }

            2 -> {
                curtainFlow.d<View>(R.id.tv_i_know).clickNoRepeat {
                    curtainFlow.c()
                }
            }
        }
    }

}
