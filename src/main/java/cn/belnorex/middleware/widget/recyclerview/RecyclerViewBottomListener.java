/*
 * Triggers paging when a linear list is scrolled near its end. onScrolled checks the direction and
 * position, sets loading, and posts loadMore, which hands the shared state object to the
 * subclass's onLoadMore.
 */
package cn.belnorex.middleware.widget.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

abstract public class RecyclerViewBottomListener extends RecyclerView.OnScrollListener{

    /**
     * Set true when a load is scheduled; nothing in this class clears it, so further loads stay
     * blocked until a caller resets it.
     */
    public boolean loading = false;
    public boolean reverse;

    public boolean loadMoreEnabled = true;

    public interface BottomState{}

    public final BottomState state = new BottomState() {};


    public BottomState getState(){
        return state;
    }

    public RecyclerViewBottomListener() {
        this(false);
    }

    public RecyclerViewBottomListener(boolean reverse){
        this.reverse = reverse;
    }

    abstract public void onLoadMore(BottomState state);

    public final boolean isAtBottom(RecyclerView recyclerView){
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if(manager instanceof LinearLayoutManager){
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)manager;


            // Counts as the bottom when the last fully visible item is one of the final two, for
            // example position 18 or 19 of 20.
            if(linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    >= linearLayoutManager.getItemCount() - 2){
                return true;
            }
        }

        return false;
    }

    public final void loadMore(){
        onLoadMore(state);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // In reverse mode a dy of zero also qualifies.
        final boolean upScrolled = dy > 0 || (reverse && dy == 0);

        if(loadMoreEnabled && !loading && upScrolled && isAtBottom(recyclerView)){
            loading = true;
            recyclerView.postDelayed(this::loadMore,500);
        }


    }
}
