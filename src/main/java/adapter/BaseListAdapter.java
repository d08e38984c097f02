package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.QuickAdapter;

/** The base of the avatar list adapter: a QuickAdapter of a given first list. */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends QuickAdapter<T, VH> {

    public BaseListAdapter(List<T> items) {
        super(items);
    }
}
