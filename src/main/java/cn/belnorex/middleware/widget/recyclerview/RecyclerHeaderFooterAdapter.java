/*
 * Adapts a list of data items framed by fixed header and footer views, with positions running
 * headers first, then items, then footers. getItemViewType packs a section flag and a small number
 * into each view type, and onCreateViewHolder unpacks it to pick a header or footer View by index
 * or to ask the subclass for an item holder. Only item positions are bound, with the position
 * shifted past the headers.
 */
package cn.belnorex.middleware.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

public abstract class RecyclerHeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // High bits of a view type mark footer, item or header; the low bits hold the index or content type.
    private final static int TYPE_FLAG_FOOTER = 1 << 30;
    private final static int TYPE_FLAG_ITEM = 1 << 28;
    private final static int TYPE_FLAG_HEADER = 1 << 29;

    public final List<View> headers = new LinkedList<>();
    public final List<View> footers = new LinkedList<>();
    public final List<T> items = new LinkedList<>();


    public void addFooter(View view){
        footers.add(view);
        // The new footer is the last adapter position: with 2 headers, 3 items and now 2 footers
        // it is 2 + 3 + 2 - 1 = 6.
        notifyItemInserted(headers.size()+items.size() + footers.size() - 1);
    }

    public void insertHeader(int index,View view){
        headers.add(index,view);
        notifyItemInserted(index);
    }

    public void addHeader(View view){
        insertHeader(headers.size(),view);
    }

    public List<T> getItems(){
        return items;
    }

    public final boolean isFooterViewType(int viewType){
        return (viewType & TYPE_FLAG_FOOTER) == TYPE_FLAG_FOOTER;
    }

    public final boolean isHeaderViewType(int viewType){
        return (viewType & TYPE_FLAG_HEADER) == TYPE_FLAG_HEADER;
    }

    public final boolean isItemViewType(int viewType){
        return (viewType & TYPE_FLAG_ITEM) == TYPE_FLAG_ITEM;
    }


    @Override
    public int getItemCount() {
        return headers.size() + items.size() +  footers.size();
    }


    /**
     * Example with 2 headers, 3 items and 1 footer: position 1 gives the header flag | 1, position
     * 3 gives the item flag | getContentViewType(1), and position 5 gives the footer flag | 0.
     */
    @Override
    final public int getItemViewType(int position) {

        int flag;
        int newPosition;

        if(position < headers.size()){
            flag = TYPE_FLAG_HEADER;
            newPosition = position;
        }
        else if(position >= headers.size() + items.size()){
            flag = TYPE_FLAG_FOOTER;
            newPosition = position - headers.size() - items.size();
        }
        else{
            flag = TYPE_FLAG_ITEM;
            // Content types are OR-ed with the flags, so they should stay below 1 << 28 to keep
            // the flag bits readable.
            newPosition = getContentViewType(position - headers.size());
        }

        return flag | newPosition;
    }

    public int getContentViewType(int contentPosition){
        return 0;
    }


    @SuppressWarnings("deprecation")
    public void setItems(List<T> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    abstract public RecyclerViewHolder<T> createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    final public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are plain ViewHolders, so they are skipped and only items are
        // bound.
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder<T> viewHolder = (RecyclerViewHolder<T>) holder;
            int newPosition = position - headers.size();
            final T data = items.get(newPosition);
            viewHolder.bind(data, newPosition);
        }
    }

    @Override
    final public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        if(isItemViewType(viewType)){
            // The item flag is masked off so that the subclass sees its own content view type.
            return createItemViewHolder(parent, viewType & (~TYPE_FLAG_ITEM));
        }
        else if(isHeaderViewType(viewType)){
            // For headers and footers the low bits are the index into the list, so the type maps
            // straight back to the View.
            view = headers.get(viewType & (~TYPE_FLAG_HEADER));
        }
        else if(isFooterViewType(viewType)){
            view = footers.get(viewType & (~TYPE_FLAG_FOOTER));
        }
        else{
            throw new IllegalArgumentException("unsupported view type = " +viewType);
        }

        return new RecyclerView.ViewHolder(view){};
    }
}
