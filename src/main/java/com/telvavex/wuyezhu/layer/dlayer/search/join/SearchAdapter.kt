/*
 * Reuses the nearby list for search results: the context, list view and stack of places go
 * straight to NearbyAdapter, which lays out, binds and opens each row.
 */
package com.telvavex.wuyezhu.layer.dlayer.search.join

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyAdapter
import com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyInfo
import java.util.Stack

/** Search results, shown and opened as the nearby list's. */
class SearchAdapter(context: Context, recyclerView: RecyclerView, results: Stack<NearbyInfo.Pois>, item: Item) :
    NearbyAdapter(context, recyclerView, results) {

    interface Item
}
