/*
 * Shows a list of Locale objects as country names in a RecyclerView and reports taps by adapter
 * position. The caller owns both the list and the highlighted row. setLocales and
 * setSelectedPosition only replace fields, and the list refreshes when the caller notifies the
 * adapter. When a row is bound, its text gets the country name and, if a selection exists, a
 * highlight or plain colour. Its click handler passes the position to the registered listener.
 */
package com.norribex.login;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norribex.login.databinding.ItemCountryBinding;

import java.util.List;
import java.util.Locale;

/**
 * 国家选择适配器
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    public List<Locale> locales;
    /**
     * -1 means no selection; while it stays -1, onBindViewHolder leaves the text colour untouched.
     */
    public int selectedPosition = -1;
    public OnCountrySelectedListener itemClickListener;

    public CountryAdapter(List<Locale> locales) {
        this.locales = locales;
    }

    /**
     * Static accessor that reads the field of the given adapter; it returns null until
     * setItemClickListener is called.
     */
    public static OnCountrySelectedListener getItemClickListener(CountryAdapter countryAdapter){
        return countryAdapter.itemClickListener;
    }

    public void setLocales(List<Locale> locales) {
        this.locales = locales;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public CountryAdapter.CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(ItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull CountryAdapter.CountryViewHolder holder, final int position) {
        // position is captured as final by the click listener below, so the callback reports the
        // position at bind time.
        Locale locale = locales.get(position);
        holder.binding.tvCountry.setText(locale.getDisplayCountry());

        if (selectedPosition > -1) {
            // The selected row gets #667C9D and every other row #333333. With selectedPosition 2,
            // row 2 is highlighted and rows 0, 1, 3 are grey.
            holder.binding.tvCountry.setTextColor(selectedPosition == position ? Color.parseColor("#667C9D") : Color.parseColor("#333333"));
        }

        holder.binding.tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are dropped.
                if (itemClickListener != null) {
                    itemClickListener.onCountrySelected(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return locales == null ? 0 : locales.size();
    }

    public static interface OnCountrySelectedListener {
        void onCountrySelected(int position);
    }

    public void setItemClickListener(OnCountrySelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        public ItemCountryBinding binding;

        public CountryViewHolder(@NonNull ItemCountryBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public List<Locale> getLocales() {
        return locales;
    }
}
