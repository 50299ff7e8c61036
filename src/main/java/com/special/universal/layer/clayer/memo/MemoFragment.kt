/*
 * Lists memos from the SQLite table and opens a SelectLayerMemo overlay for writing a new one.
 * initView registers the add button and does the first load. loadMemos reads every row, builds a
 * new MemoAdapter on the recycler view and switches the empty-state view. The overlay is created
 * on the first tap and then reused, with a new MemoPopWindow pointing back here each time so that
 * send can insert and call loadMemos. A Refresh event for this route also reloads the list.
 */
package com.special.universal.layer.clayer.memo

import android.database.Cursor
import android.view.View
import android.view.animation.AnimationUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.purpose.R
import com.special.purpose.databinding.UniFragmentMemoBinding
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.special.universal.custom.SelectLayerMemo
import com.special.universal.custom.Tool
import com.special.universal.essential.sql.service.MemoService
import com.special.universal.layer.clayer.memo.join.Memo
import com.special.universal.layer.clayer.memo.join.MemoAdapter

import java.util.Stack

@Route(path = "/Uni/Clayer/Memo")
class MemoFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : UniFragmentMemoBinding, I : BaseInfo> :
    MVPFragment<M, V, P, B, I>(), MVPContract.View, View.OnClickListener, MemoAdapter.Item {

    /**
     * Created on the first add tap and kept for reuse, and SelectLayerMemo clears its input
     * through this field.
     */
    var selectLayer: SelectLayerMemo? = null

    override fun initBindLayout(): Int {

        return R.layout.uni_fragment_memo

    }

    override fun initView() {
        binding.memoAdd.setOnClickListener(this)

        loadMemos()

    }

    override fun createPresenter(): MVPContract.Presenter<*, *, *> {
        return BasePresenter<M, V, I>(requireActivity(), 0)
    }

    fun loadMemos() {
        // Each call opens and closes its own connection and installs a new adapter, so the whole
        // list is rebuilt instead of updated in place.
        val memoService = MemoService(requireContext())
        var memos: Stack<Memo> = Stack()
        val db = memoService.dbHelper.readableDatabase
        // There is no ORDER BY, so rows keep the order SQLite returns them in.
        val cursor: Cursor = db.rawQuery("select * from memo", null)
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val value = cursor.getString(cursor.getColumnIndex("value"))
            // A null name or value throws here, while rows saved from SelectLayerMemo always set
            // both columns.
            val memo = Memo(id, name!!, value!!)
            memos.add(memo)
        }
        cursor.close()
        db.close()
        // The adapter attaches itself to the recycler view in its init block, so no reference is
        // kept.
        MemoAdapter(this, binding.recyclerView, memos, this)
        if (memos.size > 0) binding.allNull.visibility = View.GONE else binding.allNull.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        if (v.id == R.id.memoAdd) {

            //创建一个选择图层的层
            if (selectLayer == null)
                // Passing binding.root makes the layer wrap the fragment's root view and sit on
                // top of it.
                selectLayer = SelectLayerMemo(requireContext(), binding.root)

            selectLayer!!.popWindow = MemoPopWindow(this)
            // The opening steps mirror the close sequence in SelectLayerMemo.onClick: visible
            // layer, shown backdrop colour, panel and dismissView animated in.
            selectLayer!!.visibility = View.VISIBLE
            selectLayer!!.backdrop.setBackgroundColor(Tool.shownBackground)
            selectLayer!!.panel.visibility = View.VISIBLE //panel显示
            selectLayer!!.panel
                .startAnimation(AnimationUtils.loadAnimation(selectLayer!!.hostContext, R.anim.uni_window_in_open))
            selectLayer!!.dismissView.visibility = View.VISIBLE //背景view显示
            val animation = AnimationUtils.loadAnimation(selectLayer!!.hostContext, R.anim.uni_view_in_open)
            selectLayer!!.dismissView.startAnimation(animation)
            Tool.transitionBackground(selectLayer!!.backdrop, Tool.hiddenBackground, Tool.shownBackground)

        }
    }

    override fun onEvent(event: EventAny?) {
        //加载数据
        if (event!!.path == "/Uni/Clayer/Memo" && event.action == "Refresh") loadMemos()
    }

}
