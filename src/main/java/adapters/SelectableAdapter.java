package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

import selection.SelectionController;

/**
 * A list adapter whose rows can be selected. A row is made by createViewHolder and filled from its
 * item by bindViewHolder; each row click goes to itemClickedListener, and selectionController tells
 * whether clicks toggle selection. x(list) replaces the list, as submitList does.
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseQuickAdapter<T, RecyclerView.ViewHolder> {
    public final SelectionController selectionController = new SelectionController();
    public BaseQuickAdapter.OnItemClickListener<T> itemClickedListener;
    /** The most rows that may be selected at once; 0 sets no limit. */
    public final int selectionLimit;

    public SelectableAdapter(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item);

    public abstract RecyclerView.ViewHolder createViewHolder(Context context, RecyclerView parent);

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return createViewHolder(context, (RecyclerView) parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T item) {
        bindViewHolder(holder, item);
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        if (itemClickedListener != null) {
            itemClickedListener.onClick(this, view, position);
        }
    }

    public void x(List<T> list) {
        submitList(list);
    }
}
