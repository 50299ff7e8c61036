/*
 * Each element of items must be a NearbyInfo.Pois. Its name, rating, cost, distance and first
 * photo fill an item_nearby row. A tap routes to /App/Alayer/Detail with the whole Pois as the
 * serializable extra info.
 */
package com.telvavex.wuyezhu.layer.clayer.nearby.join

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.telvavex.wuyezhu.databinding.ItemNearbyBinding

/**
 * Lists places (item_nearby); a tap opens DetailActivity with the place as "info". Installs itself
 * on the list, which reads the given list in place.
 */
open class NearbyAdapter(val context: Context, recyclerView: RecyclerView, val items: List<Any>) :
    RecyclerView.Adapter<NearbyAdapter.ContentHolder>() {

    constructor(fragment: Fragment, recyclerView: RecyclerView, items: List<Any>, item: Item) :
            this(fragment.requireContext(), recyclerView, items)

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = this
    }

    class ContentHolder(val binding: ItemNearbyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(ItemNearbyBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // An element of any other type throws a ClassCastException here.
        val poi = items[position] as NearbyInfo.Pois
        holder.binding.apply {
            name.text = poi.name as? String ?: ""
            // These fields are Any? because the service may send [] instead of a string. as?
            // String turns that case into the fallback, so "4.5" becomes 评分4.5 and [] becomes
            // 暂无评分.
            rating.text = (poi.biz_ext.rating as? String)?.let { "评分$it" } ?: "暂无评分"
            cost.text = (poi.biz_ext.cost as? String)?.let { "¥$it/人" } ?: ""
            distance.text = (poi.distance as? String)?.let { "${it}米" } ?: ""
            Glide.with(context).load(poi.photos.firstOrNull()?.url).into(photo)
            root.setOnClickListener {
                // withSerializable works because Pois, Photos and BizExt all implement
                // Serializable.
                ARouter.getInstance().build("/App/Alayer/Detail").withSerializable("info", poi).navigation(context)
            }
        }
    }

    interface Item
}
