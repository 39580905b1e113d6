/*
 * Lists log files supplied by LogFiles.observeLogFiles, newest first, opening one in
 * LogInfoActivity on tap and deleting on a confirmed long press or through a clear-all button.
 * fileList is the shared backing list: the subscription appends to it, showNewestFirst orders it,
 * and both delete paths remove from it, each followed by notifyDataSetChanged so the RecyclerView
 * redraws. While loading, files are added without a redraw, and the list is redrawn once the
 * stream completes or fails.
 */
package com.th.logger.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import logs.LogFiles
import com.th.logger.adapter.CommonAdapter
import com.th.logger.databinding.ActivityLogListBinding
import com.th.logger.databinding.ItemLogBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File

class LogListActivity : AppCompatActivity() {

    private lateinit var mbinding: ActivityLogListBinding
    /**
     * Backing list handed to CommonAdapter; changes show on screen only after
     * notifyDataSetChanged.
     */
    private val fileList = mutableListOf<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mbinding = ActivityLogListBinding.inflate(layoutInflater)
        setContentView(mbinding.root)

        mbinding.tvLeft.setOnClickListener {
            finish()
        }

        mbinding.tvRight.setOnClickListener {
            AlertDialog.Builder(this).setTitle("是否清空错误日志?")
                .setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .setPositiveButton("确认") { dialog: DialogInterface, _: Int ->
                    for (file in fileList) {
                        // Deletes every listed file through LogFiles, then the list is emptied so
                        // the adapter shows nothing.
                        LogFiles.delete(file)
                    }
                    fileList.clear()
                    mbinding.rvLog.adapter?.notifyDataSetChanged()
                    dialog.dismiss()
                }
                .create()
                .show()
        }

        mbinding.rvLog.layoutManager = LinearLayoutManager(this)
        mbinding.rvLog.adapter = object : CommonAdapter<File, ItemLogBinding>(this, fileList) {
            override fun convert(v: ItemLogBinding, item: File, position: Int) {
                v.tvText.text = item.name
                v.rootLayout.setOnClickListener {
                    val intent = Intent(this@LogListActivity, LogInfoActivity::class.java)
                    intent.putExtra("path", item.absolutePath)
                    startActivity(intent)
                }

                v.rootLayout.setOnLongClickListener {
                    AlertDialog.Builder(this@LogListActivity).setTitle("是否删除?")
                        .setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                        .setPositiveButton("确认") { dialog: DialogInterface, _: Int ->
                            LogFiles.delete(item)
                            // Drops the entry at the position this row was bound with, then
                            // redraws the whole list.
                            fileList.removeAt(position)
                            mbinding.rvLog.adapter?.notifyDataSetChanged()
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                    // Returning true consumes the long press so a normal click does not also fire.
                    true
                }
            }

            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemLogBinding {
                return ItemLogBinding.inflate(this@LogListActivity.layoutInflater, parent, false)
            }
        }

        LogFiles.observeLogFiles(this)
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Callbacks run on the main thread because of the last observeOn, so appending
                // here happens on the same thread as the deletes.
                fileList.add(it)
            }, {
                // Show whatever was collected before the error, newest first.
                showNewestFirst()
                // Falls back to the throwable's string form when it has no message.
                Toast.makeText(this, it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
            }, {
                showNewestFirst()
            })

    }

    /** Redraws the list with the newest files first. */
    private fun showNewestFirst() {
        // Sorting ascending by modification time and then reversing gives newest first: times 5,
        // 9, 2 become 2, 5, 9 and then 9, 5, 2.
        fileList.sortBy { f1 ->
            f1.lastModified()
        }
        fileList.reverse()
        mbinding.rvLog.adapter?.notifyDataSetChanged()
    }
}
