/*
 * Shows the scene modes in a three-column grid and sends a light-mode command when the user taps
 * one. The list first comes from the modes stored for the current pid with class id 3, or from
 * resource arrays when none are stored. It is then replaced by the server response if that
 * response is not empty. sceneList is the list handed to the adapter; it is refilled in place and
 * redrawn with notifyDataSetChanged. The highlighted cell is the one whose sceneValue equals
 * GlobalLight.sceneMode.
 */
package com.th.qc.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.clj.fastble.utils.HexUtil
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.QCMode
import com.th.common.bean.QCSceneMode
import com.th.common.databinding.ItemModeSceneBinding
import com.th.common.db.DBManager
import com.th.common.ext.toIntE
import com.th.common.interfaces.SimpleCallback
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.PidUtil
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcModeSecenBinding
import com.th.qc.request.QCModeRequest

/**
 * 描述:场景模式
 */
class QCModeSceneFragment : BaseBindingLifeFragment<FragmentQcModeSecenBinding>() {

    val sceneList = mutableListOf<QCSceneMode>()

    companion object {
        @JvmStatic
        fun newInstance(position: Int): QCModeSceneFragment {
            return QCModeSceneFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun fillData() {
        sceneList.clear()
        val resources = resources
        // Title i is paired with image i and with list[i]. The eight values therefore limit
        // scene_text to eight entries, and a missing image id falls back to 0.
        val title = resources.getTextArray(R.array.scene_text)
        val obtainTypedArray = resources.obtainTypedArray(R.array.scene_img)
        val list = intArrayOf(
            0xc0, 0xc1, 0xc3, 0xc4, 0xc5, 0xc6, 0xc7, 0xc8
        )
        title.forEachIndexed { index, charSequence ->
            val obj = QCSceneMode(
                charSequence.toString(), obtainTypedArray.getResourceId(index, 0), list[index]
            )
            sceneList.add(obj)
        }
        // The TypedArray has to be recycled once the resource ids have been read.
        obtainTypedArray.recycle()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        val qcModeList = DBManager.get().loadQCModeByPidAndClassId(PidUtil.pid, 3L)
        if (qcModeList.isEmpty()) {
            fillData()
        } else {
            sceneList.clear()
            qcModeList.forEach {
                // The scene value is byte 3 of the hex-decoded order string. For example,
                // "0102030405" decodes to five bytes, so byte 3 is 0x04, giving 4. Strings shorter
                // than four bytes cannot be indexed.
                val orderBytes = HexUtil.decodeHex(it.fullColorOrder)
                sceneList.add(QCSceneMode(it.fullColorName, it.fullColorIcon, orderBytes[3].toIntE()))
            }
        }
        mBinding.listScene.apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = object : CommonAdapter<QCSceneMode, ItemModeSceneBinding>(context, sceneList) {
                override fun convert(v: ItemModeSceneBinding, t: QCSceneMode, position: Int) {
                    v.sceneTextView.text = t.title
                    v.sceneImageView.setImageResource(t.src)
                    // Every bind checks the shared GlobalLight.sceneMode again, so a full refresh
                    // moves the highlight.
                    if (GlobalLight.instance.sceneMode == t.sceneValue) {
                        v.selectImageView.visibility = View.VISIBLE
                        v.sceneTextView.setTextColor(getResColor(R.color.color_00A3F8))
                    } else {
                        v.selectImageView.visibility = View.INVISIBLE
                        v.sceneTextView.setTextColor(getResColor(R.color.color_ABC4D1))
                    }
                    v.containerView.setOnClickListener {
                        // A tap on position 8, the ninth cell, changes nothing and sends nothing.
                        if (position != 8) {
                            GlobalLight.instance.sceneMode = t.sceneValue
                            // The whole list is redrawn so that the previously highlighted cell is
                            // cleared as well.
                            notifyDataSetChanged()
                            CommandUtil.sendLightMode(t.sceneValue, 0xff)
                        }
                    }
                }

                @SuppressLint("SetTextI18n")
                override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemModeSceneBinding {
                    return ItemModeSceneBinding.inflate(layoutInflater, parent, false)
                }
            }
        }
    }

    private fun requestQCMode() {
        QCModeRequest.getQCModeByClass(this, PidUtil.pid, 3L, object : SimpleCallback<List<QCMode>?> {
            override fun onSuccess(t: List<QCMode>?) {
                // A null or empty response keeps the cached or built-in list on screen.
                if (!t.isNullOrEmpty()) {
                    // Stored rows for this pid and class are deleted before the new ones are
                    // inserted, so repeated requests do not pile up duplicates.
                    DBManager.get().qcModeDao.deleteInTx(DBManager.get().loadQCModeByPidAndClassId(PidUtil.pid, 3L))
                    sceneList.clear()
                    t.forEach {
                        // Each row is stamped with the current pid before it is inserted, so
                        // loadQCModeByPidAndClassId finds it later.
                        it.pid = PidUtil.pid
                        DBManager.get().qcModeDao.insert(it)
                        val orderBytes = HexUtil.decodeHex(it.fullColorOrder)
                        sceneList.add(QCSceneMode(it.fullColorName, it.fullColorIcon, orderBytes[3].toIntE()))
                    }
                    mBinding.listScene.adapter?.notifyDataSetChanged()
                }
            }

            override fun onFailed(e: Exception?) {

            }
        })
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if (blueMessage.type == "MSG_EVENT_READ_LIGHT") {
            // A read-light message redraws the grid, so the highlight follows the current
            // GlobalLight.sceneMode.
            mBinding.listScene.adapter?.notifyDataSetChanged()
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local data fills the grid at once, and the network request then replaces it if it
        // returns modes.
        initView()
        requestQCMode()
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentQcModeSecenBinding {
        return FragmentQcModeSecenBinding.inflate(inflater)
    }

    override fun onVisible() {
        super.onVisible()
        // The value 1 is the SCENE code that the parent's onVisible and tab callback use.
        GlobalLight.instance.recordSceneIndex = 1
    }
}
