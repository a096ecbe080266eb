/*
 * Backs a list view of place suggestions, where each row pairs a place with a flag that shows a
 * loading indicator on that row. The whole list is replaced from an optional search result, a
 * single row can be swapped to mark a pending selection, and every flag can be reset to false at
 * once. Each of these changes ends with notifyDataSetChanged so the list redraws. Rows are
 * recycled, and their child views are cached in a holder kept in the row's tag.
 */
package com.melvania.driver.features.address.legacy;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvania.core.optional.Optional;
import com.melvania.driver.R;
import com.melvania.driver.features.address.data.PlaceDto;
import com.melvania.driver.features.address.data.PlacesDto;
import com.melvania.driver.utility.animated.LoadingView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Address adapter
 */
public class LegacySearchAddressAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    /**
     * The second value of each pair is true while that place's row should show its loader;
     * replacePlaces and removeLoaders assign a new list here rather than only editing the old one.
     */
    @NonNull
    private List<Pair<PlaceDto, Boolean>> placeData = new ArrayList<>();

    /**
     * Adapter constructor
     *
     * @param context {@link Context}
     */
    public LegacySearchAddressAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return placeData.size();
    }

    @Override
    public Pair<PlaceDto, Boolean> getItem(int position) {
        return placeData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is replaced or
        // reordered.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        // A row is inflated only when no recycled view is offered; attachToRoot is false because
        // the list adds the row itself.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.fragment_row_search_address, parent, false);
        } else {
            rowView = convertView;
        }
        AddressViewHolder vh = getViewHolder(rowView);

        Pair<PlaceDto, Boolean> data = getItem(position);
        if (data != null) {
            vh.address.setText(data.first.getDescription());
            // GONE takes the loader out of the layout rather than leaving an empty gap.
            if (data.second) {
                vh.loader.setVisibility(View.VISIBLE);
            } else {
                vh.loader.setVisibility(View.GONE);
            }
        }
        return rowView;
    }

    /**
     * Copies every place with its flag forced to false, e.g. [(A,false),(B,true)] becomes
     * [(A,false),(B,false)], then swaps in the copy and redraws.
     */
    public void removeLoaders() {
        List<Pair<PlaceDto, Boolean>> placeData = new ArrayList<>();
        for (Pair<PlaceDto, Boolean> result : this.placeData) {
            placeData.add(Pair.create(result.first, false));
        }
        this.placeData = placeData;
        notifyDataSetChanged();
    }

    /**
     * Replace the list of places
     *
     * @param placesOpt optional with new places
     */
    public void replacePlaces(Optional<PlacesDto> placesOpt) {
        if (placesOpt.isPresent()) {
            PlacesDto places = placesOpt.get();

            // Wraps each result as (place, false), so every new suggestion starts without a
            // loader; fromIterable is synchronous, so blockingGet returns right away.
            placeData = Observable.fromIterable(places.getResults())
                    .map(dto -> Pair.create(dto, false))
                    .toList().blockingGet();
        } else {
            // An absent result empties the current list in place.
            placeData.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Swaps the pair at position by a remove then an add; position must lie within 0..size-1 or
     * the list throws IndexOutOfBoundsException.
     */
    public void updatePlaceState(int position, Pair<PlaceDto, Boolean> data) {
        placeData.remove(position);
        placeData.add(position, data);

        notifyDataSetChanged();
    }

    private AddressViewHolder getViewHolder(View rowView) {
        AddressViewHolder holder;
        // On a row's first use its children are looked up once and stored in the tag; a recycled
        // row reuses that holder.
        if (rowView.getTag() == null) {
            holder = new AddressViewHolder();
            holder.address = (TextView) rowView.findViewById(R.id.address_label);
            holder.loader = (LoadingView) rowView.findViewById(R.id.address_loading_loader);
            rowView.setTag(holder);
        } else {
            holder = (AddressViewHolder) rowView.getTag();
        }
        return holder;
    }

    private static class AddressViewHolder {

        TextView address;

        LoadingView loader;
    }
}
