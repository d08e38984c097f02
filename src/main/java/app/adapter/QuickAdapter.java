package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items: createHolder makes each row's holder, bindItem fills it, and
 * a tap on a row goes to the item click listener e.
 */
public abstract class QuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of a tap on the row at position. */
    public interface OnItemClickListener {
        void onItemClick(QuickAdapter adapter, View view, int position);
    }

    private List<T> items;

    /** The item click listener; null ignores taps. */
    public OnItemClickListener e;

    public QuickAdapter(List<T> items) {
        this.items = items;
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, Object item);

    public abstract RecyclerView.ViewHolder createHolder(Context context, RecyclerView recyclerView);

    /** Shows list in place of the items shown before. */
    public void x(List<T> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public T getItemOrNull(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createHolder(parent.getContext(), (RecyclerView) parent);
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            if (e != null && position != RecyclerView.NO_POSITION) {
                e.onItemClick(this, view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, getItemOrNull(position));
    }
}
