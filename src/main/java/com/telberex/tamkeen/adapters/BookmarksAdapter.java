/*
 * Shows bookmarked pages as a clickable list. Each row is labelled with its page number. Tapping a
 * row posts a MoveToPageEvent on the default EventBus, and long-pressing posts a
 * RemoveBookmarkEvent. The list comes from the constructor and is read on every bind and click; a
 * null list shows no rows.
 */
package com.telberex.tamkeen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telberex.tamkeen.R;
import com.telberex.tamkeen.databinding.ListItemBinding;
import com.telberex.tamkeen.events.MoveToPageEvent;
import com.telberex.tamkeen.events.RemoveBookmarkEvent;
import com.telberex.tamkeen.models.BookMark;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookMarkViewHolder> {
    List<BookMark> bookMarks;

    public BookmarksAdapter(List<BookMark> bookMarks) {
        this.bookMarks = bookMarks;
    }

    @NonNull
    @Override
    public BookmarksAdapter.BookMarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item, parent, false);
        return new BookmarksAdapter.BookMarkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BookMarkViewHolder holder, int position) {
        // The label is the Arabic word for page followed by the number, so a bookmark on page 12
        // reads "صفحة 12".
        holder.binding.textView.setText("صفحة " + bookMarks.get(position).getPageNumber());

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called to read it.
        return bookMarks!=null ? bookMarks.size() : 0;
    }

    public class BookMarkViewHolder extends RecyclerView.ViewHolder{

        ListItemBinding binding;
        public BookMarkViewHolder(ListItemBinding  binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener fields are set up after super() and before this body runs, so they are
            // not null here. They are attached once per holder, not on each bind.
            binding.textView.setOnClickListener(onClickListener);
            binding.textView.setOnLongClickListener(onLongClickListener);

        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition() is read at click time, so a recycled holder reports the row
                // it shows now, not the one it was first bound to. A row being removed has none.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                EventBus.getDefault().post(new MoveToPageEvent(bookMarks.get(getAdapterPosition()).getPageNumber()));
            }
        };
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true even without a position, so the long press is still consumed and no
                // click follows.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
                // The page number is read before notifyItemRemoved. This method does not take the
                // entry out of bookMarks itself.
                EventBus.getDefault().post(new RemoveBookmarkEvent(bookMarks.get(getAdapterPosition()).getPageNumber()));
                notifyItemRemoved(getAdapterPosition());
                return true;
            }
        };
    }
}
