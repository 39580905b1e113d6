/*
 * Shows a three-column grid of scene presets and tracks the one the user taps. Each preset is
 * built from a text array, an image array and a fixed table of scene values. fillData runs on
 * every view creation but fills sceneList only the first time, so the list outlives the view. The
 * adapter highlights the row whose scene value equals selectedMode's, and getSceneMode returns
 * that choice or else the first preset.
 */
package com.th.automatic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.th.automatic.R
import com.th.automatic.databinding.FragmentAutomaticModeSecenBinding
import com.th.automatic.databinding.ItemAtuomaticModeSceneBinding
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.SceneMode
import com.th.common.ext.clickNoRepeat

class AutomaticModeSceneFragment : BaseBindingLifeFragment<FragmentAutomaticModeSecenBinding>() {

    val sceneList: MutableList<SceneMode> = ArrayList()
    private var selectedMode: SceneMode? = null

    private fun fillData() {
        // Prevents appending duplicates when the view is created again for the same fragment
        // instance.
        if (sceneList.isNotEmpty()) return
        val texts = resources.getTextArray(R.array.automatic_scene_text)
        val images = resources.obtainTypedArray(R.array.automatic_scene_img)
        // Scene value for each entry of automatic_scene_text, by index
        val values = intArrayOf(
            0xC0, 0xC1,
            0xC3, 0xC4, 0xC5, 0xC6, 0xC7, 0xC8,
            0xC2
        )
        // The three arrays are read in parallel by index, so values needs an entry for every text.
        // getResourceId yields 0 when an image entry is missing.
        for (i in texts.indices) {
            sceneList += SceneMode(
                texts[i].toString(),
                images.getResourceId(i, 0),
                values[i]
            )
        }
        // A TypedArray must be recycled after use. The ids already copied into sceneList remain
        // usable.
        images.recycle()
    }

    private fun initView() {
        fillData()
        mBinding.listScene.layoutManager = GridLayoutManager(activity, 3)
        mBinding.listScene.adapter =
            object : CommonAdapter<SceneMode, ItemAtuomaticModeSceneBinding>(
                mBinding.listScene.context,
                sceneList
            ) {
                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemAtuomaticModeSceneBinding {
                    return ItemAtuomaticModeSceneBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                }

                override fun convert(
                    v: ItemAtuomaticModeSceneBinding,
                    t: SceneMode,
                    position: Int
                ) {
                    v.tvScene.text = t.title
                    v.ivScene.setImageResource(t.src)
                    // Every bind sets both the visibility and the text colour, because recycled
                    // row views keep the previous row's highlight.
                    if (selectedMode != null) {
                        if (selectedMode!!.sceneValue == t.sceneValue) {
                            v.ivSelect.visibility = View.VISIBLE
                            v.tvScene.setTextColor(getResColor(R.color.color_00A3F8))
                        } else {
                            v.ivSelect.visibility = View.INVISIBLE
                            v.tvScene.setTextColor(getResColor(R.color.color_ABC4D1))
                        }
                    } else {
                        v.ivSelect.visibility = View.INVISIBLE
                        v.tvScene.setTextColor(getResColor(R.color.color_ABC4D1))
                    }
                    // Rebinding the whole list clears the old highlight and marks the newly tapped
                    // row.
                    v.layout.clickNoRepeat {
                        selectedMode = t
                        notifyDataSetChanged()
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun getSceneMode(): SceneMode? {
        // Throws if called before fillData has run, because sceneList is still empty then.
        return selectedMode ?: sceneList[0]
    }

    /**
     * Returns a new fragment that carries the position argument. The fragment this is called on is
     * left unchanged.
     */
    fun newInstance(position: Int) = AutomaticModeSceneFragment().apply {
        arguments = Bundle().apply {
            putInt("position", position)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentAutomaticModeSecenBinding {
        return FragmentAutomaticModeSecenBinding.inflate(inflater)
    }
}
