/*
 * Shows each string of the arr_quote_sentence resource array as a LayoutQuotes row in list mode
 * and passes the tapped string to QuotesResult. The array is read once in the constructor, so the
 * count and contents stay fixed for the adapter's life.
 */
package com.welnotix.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.LayoutQuotes;

public class AdapterQuotes extends RecyclerView.Adapter<AdapterQuotes.Holder> {
    private final QuotesResult quotesResult;
    private final String[] arrQuotes;

    public AdapterQuotes(Context context, QuotesResult quotesResult) {
        this.quotesResult = quotesResult;
        // Loaded once; resource changes after construction are not picked up.
        arrQuotes = context.getResources().getStringArray(R.array.arr_quote_sentence);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new LayoutQuotes(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.layoutQuotes.setQuotes(arrQuotes[position]);
    }

    @Override
    public int getItemCount() {
        return arrQuotes.length;
    }

    class Holder extends RecyclerView.ViewHolder {
        LayoutQuotes layoutQuotes;

        public Holder(LayoutQuotes itemView) {
            super(itemView);
            this.layoutQuotes = itemView;
            // List mode is set once per holder when it is created, not on each bind.
            layoutQuotes.setModeList();
            // Looks up the string by layout position at tap time, so a recycled holder reports its
            // current row.
            layoutQuotes.setActionClick(() ->
                    quotesResult.onQuotesResult(arrQuotes[getLayoutPosition()]));
        }
    }

    public interface QuotesResult {
        void onQuotesResult(String quotes);
    }
}
