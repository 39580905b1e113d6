/*
 * Shows a centered dialog that pings the address passed as the show tag and streams the output
 * into a text view. show stores the tag, and the view setup clears the shared buffer and starts
 * the ping. Each chunk the ping callback delivers is appended to the buffer, then the whole buffer
 * is posted to the UI thread for display.
 */
package com.th.common.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.th.common.R
import com.th.common.databinding.DialogPingBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.PingUtils

class PingDialog : DialogFragment() {

    /**
     * Collects every chunk from the ping callback; the view always shows the full contents, not
     * only the latest chunk.
     */
    private val stringBuffer = StringBuffer()

    private var address: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    lateinit var binding: DialogPingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            val window = window
            val layoutParams = window?.attributes
            layoutParams?.gravity = Gravity.CENTER
            window?.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSure.clickNoRepeat { dismiss() }
        // Emptied before each ping so text from an earlier showing is not repeated.
        stringBuffer.delete(0, stringBuffer.length)
        PingUtils.pingAddress(address) {
            stringBuffer.append(it)
            activity?.runOnUiThread {
                binding.tvControl.text = stringBuffer.toString()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Read in onViewCreated, which runs only when the committed show transaction executes, so
        // the tag is stored by then.
        address = tag ?: ""
    }
}
