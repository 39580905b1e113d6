/*
 * Settings screen opened through the app/setup route; it only supplies its title and inflates its
 * layout for the base activity.
 */
package com.th.joylight.activity

import com.th.common.base.BaseBindingActivity
import com.th.joylight.R
import com.th.joylight.databinding.ActivitySettingsBinding
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "app/setup")
class SettingsActivity : BaseBindingActivity<ActivitySettingsBinding>() {
	override fun titleResId(): Int {
		return R.string.app_settings
	}

	override fun initViewBinding(): ActivitySettingsBinding {
		return ActivitySettingsBinding.inflate(layoutInflater)
	}
}
