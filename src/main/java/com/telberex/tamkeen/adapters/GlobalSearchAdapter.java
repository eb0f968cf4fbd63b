/*
 * Lists search results, one LineInPage per row, showing the line's text on alternating
 * backgrounds. Results arrive through setLineInPages, which replaces the list and redraws every
 * row; until then the list is null and no rows show. Tapping a row posts a MoveToPageEvent with
 * the line's page number on the default EventBus. Long-pressing drops the row from the same list
 * object the adapter holds.
 */
package com.telberex.tamkeen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telberex.tamkeen.R;
import com.telberex.tamkeen.database.LineInPage;
import com.telberex.tamkeen.databinding.ListItemBinding;
import com.telberex.tamkeen.events.MoveToPageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GlobalSearchAdapter extends RecyclerView.Adapter<GlobalSearchAdapter.SearchViewHolder> {
    Context context;
    List<LineInPage> lineInPages;

    public  GlobalSearchAdapter(Context context){
        this.context = context;
    }


    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item, viewGroup, false);
        return new SearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder viewHolder, int i) {
       
        // The row shows the line's value text; its page is used only when the row is tapped.
        viewHolder.binding.textView.setText(lineInPages.get(i).value);
        int color ;
        // Even positions get white and odd ones half_white, so rows 0 and 2 are white and row 1 is
        // half_white. The colour is set on every bind because a recycled holder keeps its old
        // background.
        if (i%2 == 0){
            color = ContextCompat.getColor(context,R.color.white);
        }
        else {
            color = ContextCompat.getColor(context,R.color.half_white);

        }
        viewHolder.binding.textView.setBackgroundColor(color);

    }

    @Override
    public int getItemCount() {

        return lineInPages != null ? lineInPages.size() : 0;
    }

    /**
     * notifyDataSetChanged rebinds all rows, because the old and new lists are not compared.
     */
    public void setLineInPages(List<LineInPage> lineInPages) {
        this.lineInPages = lineInPages;
        notifyDataSetChanged();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder{
        ListItemBinding binding;
        public SearchViewHolder(ListItemBinding  binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.textView.setOnClickListener(onClickListener);
            binding.textView.setOnLongClickListener(onLongClickListener);

        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at click time, so a recycled holder opens the page of the row
                // it currently shows. A row being removed has no position and opens nothing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The page number is reached through the line's quranPage, so each result must
                // carry its page.
                EventBus.getDefault().post(new MoveToPageEvent(lineInPages.get(getAdapterPosition()).quranPage.pageNumber));
            }
        };
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
                // The entry leaves the list before notifyItemRemoved, so the count RecyclerView
                // reads next matches the list. The list must accept remove().
                lineInPages.remove(getAdapterPosition());
                notifyItemRemoved(getAdapterPosition());
                return true;
            }
        };
    }
}
