/*
 * Feeds a RecyclerView from a list of ExampleItem entries: each row shows the entry's icon and
 * title, and a tap starts Main3Activity with the entry's id as an int and its title. Filtering
 * happens in two steps. performFiltering builds a new list of matches from the full copy, then
 * publishResults empties the shown list, refills it and redraws every row. The shown list is the
 * very object the caller passed in, so filtering changes the caller's list as well.
 */
package tech.jaltario.apollo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of exampleList and filters them by title. A tap on a row opens Main3Activity
 * with the entry's id and title.
 */
public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder>
        implements Filterable {

    private Context context;
    /**
     * The rows shown; the filter replaces its contents.
     */
    private List<ExampleItem> exampleList;
    /**
     * Every entry, so that each query filters the whole list again.
     */
    private List<ExampleItem> exampleListFull;

    public ExampleAdapter(Context context, List<ExampleItem> exampleList) {
        this.context = context;
        this.exampleList = exampleList;
        // The copy is taken once, here. Entries added to the caller's list later are dropped by
        // the next filter, which rebuilds only from this copy.
        exampleListFull = new ArrayList<>(exampleList);
    }

    class ExampleViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        ExampleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            textView = itemView.findViewById(R.id.text_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position indexes the current, possibly filtered list, so after typing
                    // 'tally 3' the first row gives that entry, not the list's first.
                    ExampleItem item = exampleList.get(getAdapterPosition());
                    Intent intent = new Intent(context, Main3Activity.class);
                    // A non-numeric id makes parseInt throw NumberFormatException here, at the
                    // moment of the tap.
                    intent.putExtra("itemID", Integer.parseInt(item.getId()));
                    intent.putExtra("ideaName", item.getText());
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's root parameters are resolved.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.example_item, parent, false);
        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        ExampleItem currentItem = exampleList.get(position);
        holder.imageView.setImageResource(currentItem.getImageResource());
        holder.textView.setText(currentItem.getText());
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this method on a worker thread, so it fills a fresh list and leaves the
            // shown list alone; publishResults does the swap on the main thread.
            List<ExampleItem> filteredList = new ArrayList<>();
            if (constraint == null || constraint.toString().trim().isEmpty()) {
                filteredList.addAll(exampleListFull);
            } else {
                // The query is lowercased and trimmed and each title is lowercased, so '  TALLY '
                // matches 'tally 3'. Inner spaces still count: 'excel 1' matches ' excel 1' and '
                // excel 10'.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ExampleItem item : exampleListFull) {
                    if (item.getText().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            exampleList.clear();
            exampleList.addAll((List<ExampleItem>) results.values);
            // Every row is rebound, because the refilled list can differ anywhere, or be empty, in
            // which case the item count is zero.
            notifyDataSetChanged();
        }
    };
}
