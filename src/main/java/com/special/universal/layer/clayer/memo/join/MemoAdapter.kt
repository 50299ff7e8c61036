/*
 * Shows one row per memo in a vertical RecyclerView and binds each Memo to the item layout.
 * Creating an instance is enough to install it, because init sets the layout manager and the
 * adapter on the given recycler view. A row's delete button removes that memo by id and asks the
 * fragment to reload, which builds a new adapter. Tapping the row body routes to an edit screen
 * and passes the memo id along.
 */
package com.special.universal.layer.clayer.memo.join

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.special.purpose.databinding.UniItemMemoBinding
import com.special.universal.essential.sql.service.MemoService
import com.special.universal.layer.clayer.memo.MemoFragment

import java.util.Stack

class MemoAdapter(
    val fragment: MemoFragment<*, *, *, *, *>,
    recyclerView: RecyclerView,
    val memos: Stack<Memo>,
    val item: Item,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        recyclerView.layoutManager =
            LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = this
    }

    inner class ContentHolder(val binding: UniItemMemoBinding, itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return memos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns a ContentHolder, so this check always passes.
        if (holder is ContentHolder) {
            val memo = memos[position]
            val binding = holder.binding
            binding.info = memo
            // The end view shows only under the last row; with 3 memos, position 2 shows it while
            // positions 0 and 1 hide it.
            if (position == memos.size - 1) binding.end.visibility = View.VISIBLE else binding.end.visibility =
                View.GONE
            binding.delete.setOnClickListener {
                // Assumes item is a MemoFragment, and the cast throws for any other Item.
                val fragment = item as MemoFragment<*, *, *, *, *>
                MemoService(fragment.requireContext()).delete(memo.id)
                fragment.loadMemos()
            }
            binding.module.setOnClickListener {
                val fragment = item as MemoFragment<*, *, *, *, *>
                val postcard: Postcard = ARouter.getInstance().build("/Uni/RDLAYER/Edit")
                    .withString("fileID", memo.id.toString())
                fragment.merge.navigate(fragment, postcard, 10)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: UniItemMemoBinding = UniItemMemoBinding.inflate(
            fragment.requireActivity().layoutInflater,
            parent,
            false
        )
        val itemView = binding.root
        return ContentHolder(binding, itemView)
    }

    /**
     * Has no members, and MemoFragment implements it so the click handlers can cast it back.
     */
    interface Item

}
