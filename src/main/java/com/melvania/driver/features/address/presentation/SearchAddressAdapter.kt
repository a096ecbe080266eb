/*
 * RecyclerView adapter that shows place search results, each with an icon for its type, its main
 * text with the matched query in bold, and its secondary text. updateData replaces the list and
 * the query together, then redraws every row. bind reads the adapter's current searchQuery, so the
 * query must be set before rows are bound. Tapping a row pushes that place's url into
 * searchActions, so callers must subscribe there to receive selections.
 */
package com.melvania.driver.features.address.presentation

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.bindView

import com.melvania.driver.R
import com.melvania.driver.features.address.data.Place
import com.melvania.driver.utility.kotlinx.normalize

import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

class SearchAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var content: List<Place> = emptyList()
    /**
     * Emits the url of each tapped place; a PublishSubject has no replay, so only current
     * subscribers receive a tap.
     */
    val searchActions: PublishSubject<String> = PublishSubject.create()
    /**
     * Query used only for bold highlighting; only updateData sets it.
     */
    internal var searchQuery: String = ""
        private set

    override fun getItemCount(): Int = content.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates PlaceItemViewHolder.
        val viewHolder = holder as PlaceItemViewHolder
        viewHolder.bind(content[position], searchActions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_address_item, parent, false)
        return PlaceItemViewHolder(view)
    }

    fun updateData(query: String, results: List<Place>) {
        searchQuery = query
        content = results
        // Redraws every row, since both the list and the highlight query can change at once.
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that bind can read the adapter's searchQuery.
     */
    inner class PlaceItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon by bindView<ImageView>(R.id.place_icon)
        private val mainText by bindView<TextView>(R.id.place_custom_name)
        private val secondaryText by bindView<TextView>(R.id.place_address)
        private val itemContainer by bindView<ConstraintLayout>(R.id.place_item_constraint_layout)

        fun bind(item: Place, viewActions: Observer<String>) {
            icon.setImageResource(
                when (item.type) {
                    Place.Type.STATION -> R.drawable.ic_place_type_station
                    Place.Type.AIRPORT -> R.drawable.ic_place_type_airport
                    else -> R.drawable.ic_place_type_goto
                }
            )
            // Span positions are found in the normalized strings but applied to the original
            // mainText; for example, with a normalized main text of "gare nord" and a query of
            // "nord", indexOf gives 5 and the span covers 5 to 9.
            val mainTextNormalized = item.mainText.normalize()
            val searchQueryNormalized = searchQuery.normalize()
            val spannableText = SpannableString(item.mainText)
            // An empty main text gets no span; an empty query matches at index 0 and gives a
            // zero-length span.
            if (mainTextNormalized.isNotEmpty() && mainTextNormalized.contains(searchQueryNormalized)) {
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    mainTextNormalized.indexOf(searchQueryNormalized),
                    mainTextNormalized.indexOf(searchQueryNormalized) + searchQueryNormalized.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            mainText.text = spannableText
            secondaryText.text = item.secondaryText
            // The listener is reset on every bind, so a recycled holder emits the url of the item
            // it now shows.
            itemContainer.setOnClickListener { viewActions.onNext(item.url) }
        }
    }
}
