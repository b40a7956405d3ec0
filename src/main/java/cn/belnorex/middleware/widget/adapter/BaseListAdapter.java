package cn.belnorex.middleware.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类，统一处理 ViewHolder 创建、数据绑定和点击事件分发。
 * <p>
 * ViewHolder 通过实现 {@link ClickableHolder} 声明是否需要绑定点击/长按事件，
 * 实现 {@link ItemBinder} 参与数据绑定，实现 {@link ViewHolderLifecycle} 接收 attach/detach/recycle 回调。
 * <p>
 * 子类可重写 {@link #getAdjustedPosition} 将 adapter 位置转换为数据列表位置。
 *
 * @param <T> 数据类型，getItem 返回的元素类型
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 当前类名 */
    public String mClassName = this.getClass().getName();
    /** 列表数据集 */
    public List<T> mList = new ArrayList<>();

    /**
     * 创建 ViewHolder，默认返回一个只包含空 {@link FrameLayout} 的 ViewHolder。
     * <p>
     * 子类重写此方法创建实际的 ViewHolder。
     *
     * @param parent   RecyclerView 父容器
     * @param viewType 视图类型
     * @return 创建的 ViewHolder
     */
    @NonNull
    public RecyclerView.ViewHolder onCreatePlaceholderHolder(@NonNull ViewGroup parent, int viewType) {
        // This holder implements none of ClickableHolder, ItemBinder or ViewHolderLifecycle, so no
        // listeners, binding or lifecycle callbacks reach it. Subclasses must override to get any
        // of them.
        return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
        };
    }

    /**
     * 将 adapter 位置转换为数据列表位置。
     * <p>
     * 默认直接返回 position。
     *
     * @param position adapter 中的位置
     * @return 对应数据列表 {@link #getItems()} 中的索引，返回负值时不分发点击事件
     */
    public int getAdjustedPosition(int position) {
        // A negative result makes dispatchItemClick return without calling onItemClick. Any index
        // outside mList makes getItem return null, so binders and callbacks then receive a null
        // item.
        return position;
    }

    /**
     * 获取当前数据列表
     *
     * @return 数据列表
     */
    public List<? extends T> getItems() {
        return this.mList;
    }

    /**
     * 根据布局资源 ID 创建 View，不附着到父容器。
     * <p>
     * 等价于 {@code LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false)}。
     *
     * @param parent    RecyclerView 父容器
     * @param layoutRes 布局资源 ID
     * @return 创建好的 View
     */
    public View inflateItemView(@NonNull ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * 分发 item 点击，数据列表位置为负时忽略
     *
     * @param holder  触发点击的 ViewHolder
     * @param itemView 被点击的 View
     */
    public final void dispatchItemClick(RecyclerView.ViewHolder holder, View itemView) {
        // Positions are read when the click happens, not when the listener is set. The holder may
        // have been rebound to another row since creation.
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // While a holder is not bound, getBindingAdapterPosition gives RecyclerView.NO_POSITION
        // (-1). With the default mapping the click is then dropped.
        int position = getAdjustedPosition(bindingAdapterPosition);
        if (position < 0) return;

        onItemClick(
                adapterPosition,
                bindingAdapterPosition,
                position,
                this.getItem(position),
                itemView
        );
    }

    /**
     * 获取指定位置的数据项，越界返回 null
     *
     * @param position 数据列表中的位置
     * @return 对应位置的数据，{@code position < 0} 或 {@code position >= mList.size()} 时返回 null
     */
    @Nullable
    public final T getItem(int position) {
        return (position >= 0 && position < this.mList.size()) ? this.mList.get(position) : null;
    }

    /**
     * 返回 Item 数量
     *
     * @return 数据列表大小，列表为 null 时返回 0
     */
    @Override
    public int getItemCount() {
        // mList is public and can be reassigned, so a null list is reported as an empty one.
        return this.mList == null ? 0 : this.mList.size();
    }

    /**
     * 分发 item 长按
     *
     * @param holder  触发长按的 ViewHolder
     * @param itemView 被长按的 View
     * @return true 表示消费了事件
     */
    public final boolean dispatchItemLongClick(RecyclerView.ViewHolder holder, View itemView) {
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // Unlike a click, a negative position is still passed to onItemLongClick, and getItem then
        // yields null.
        int position = getAdjustedPosition(bindingAdapterPosition);
        onItemLongClick(
                adapterPosition,
                bindingAdapterPosition,
                position,
                this.getItem(position),
                itemView
        );
        // Returning true consumes the long press, so the view does not also fire its click
        // listener afterwards.
        return true;
    }

    /**
     * 单击事件回调，子类可重写此方法处理 item 的点击事件。
     *
     * @param adapterPosition       绝对位置
     * @param bindingAdapterPosition 绑定位置
     * @param position              数据列表位置
     * @param item                  当前数据项
     * @param view                  这条 item 的 View
     */
    public void onItemClick(int adapterPosition, int bindingAdapterPosition, int position, T item, View view) {

    }

    /**
     * 长按事件回调，子类可重写此方法处理 item 的长按事件。
     *
     * @param adapterPosition       绝对位置
     * @param bindingAdapterPosition 绑定位置
     * @param position              数据列表位置
     * @param item                  当前数据项
     * @param view                  这条 item 的 View
     */
    public void onItemLongClick(int adapterPosition, int bindingAdapterPosition, int position, T item, View view) {

    }

    /**
     * 为 itemView 绑定点击事件
     * <p>
     * 在 {@link #onCreateViewHolder} 中，当 ViewHolder 实现 {@link ClickableHolder} 且
     * {@link ClickableHolder#isClickEnabled()} 返回 true 时调用。
     *
     * @param holder ViewHolder
     */
    public void bindClickListener(RecyclerView.ViewHolder holder) {
        // The holder is captured once at creation. Every click resolves its current position
        // through dispatchItemClick.
        holder.itemView.setOnClickListener(v ->
                this.dispatchItemClick(holder, v));
    }

    /**
     * 为 itemView 绑定长按事件
     * <p>
     * 在 {@link #onCreateViewHolder} 中，当 ViewHolder 实现 {@link ClickableHolder} 且
     * {@link ClickableHolder#isLongClickEnabled()} 返回 true 时调用。
     *
     * @param holder ViewHolder
     */
    public void bindLongClickListener(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(v ->
                this.dispatchItemLongClick(holder, v));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that do not implement ItemBinder get nothing bound here. The item passed to bind
        // is null when the adjusted position lies outside mList.
        if (holder instanceof ItemBinder) {
            int adjustedPosition = getAdjustedPosition(position);
            //noinspection unchecked
            ((ItemBinder<T>) holder).bind(
                    this.getItem(adjustedPosition),
                    adjustedPosition
            );
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are attached only here, once per created holder. Recycled holders keep them,
        // and nothing re-attaches them on bind.
        RecyclerView.ViewHolder holder = onCreatePlaceholderHolder(parent, viewType);
        //  设置 ViewHolder 的点击回调
        if (holder instanceof ClickableHolder) {
            ClickableHolder clickHolder = (ClickableHolder) holder;
            // The flags are read only at creation. Changing clickEnabled or longClickEnabled on an
            // existing holder adds or removes no listener.
            if (clickHolder.isClickEnabled()) {
                bindClickListener(holder);
            }
            if (clickHolder.isLongClickEnabled()) {
                bindLongClickListener(holder);
            }
        }
        return holder;
    }

    /**
     * ViewHolder 附着到窗口时，回调 {@link ViewHolderLifecycle#onAttach()}。
     */
    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // These lifecycle overrides are final. Subclasses react through ViewHolderLifecycle on the
        // holder instead.
        if (holder instanceof ViewHolderLifecycle) {
            ((ViewHolderLifecycle) holder).onAttach();
        }
    }

    /**
     * ViewHolder 从窗口分离时，回调 {@link ViewHolderLifecycle#onDetach()}。
     */
    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderLifecycle) {
            ((ViewHolderLifecycle) holder).onDetach();
        }
    }

    /**
     * ViewHolder 被回收时，回调 {@link ViewHolderLifecycle#onRecycle()}。
     */
    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderLifecycle) {
            ((ViewHolderLifecycle) holder).onRecycle();
        }
    }

    /**
     * 增量绑定 item 数据与视图
     * <p>
     * {@code payloads} 非空且 ViewHolder 实现 {@link ItemBinder} 时，先交给
     * {@link ItemBinder#handlePayload(Object, int, List)} 处理，未处理时调用 {@link ItemBinder#bind(Object, int)} 完整绑定；
     * 否则走默认的绑定逻辑。
     *
     * @param holder   ViewHolder
     * @param position adapter 中的位置
     * @param payloads 增量载荷
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With empty payloads, RecyclerView's base implementation falls back to the two-argument
        // onBindViewHolder, which is a full bind.
        if (payloads.isEmpty() || !(holder instanceof ItemBinder)) {
            super.onBindViewHolder(holder,position,payloads);
            return;
        }

        int adjustedPosition = getAdjustedPosition(position);
        T item = this.getItem(adjustedPosition);

        //noinspection unchecked
        if (!((ItemBinder<T>) holder).handlePayload(item, adjustedPosition, payloads)) {
            //noinspection unchecked
            ((ItemBinder<T>) holder).bind(item, adjustedPosition);
        }
    }

    /**
     * 列表项标记接口
     */
    public interface ListItemMarker<T> {
    }

    /**
     * item 点击/长按的声明式配置接口
     * <p>
     * 在 {@link #onCreateViewHolder} 中，Adapter 会检查此接口来决定是否绑定
     * click/long-click 事件。没有实现此接口的 ViewHolder 不绑定事件。
     *
     * @see ListItemViewHolder
     */
    public interface ClickableHolder {
        /**
         * 是否需要绑定 item long-click 回调
         *
         * @return true 表示需要绑定
         */
        boolean isLongClickEnabled();

        /**
         * 是否需要绑定 item click 回调
         *
         * @return true 表示需要绑定
         */
        boolean isClickEnabled();
    }

    /**
     * item 数据绑定接口
     * <p>
     * 实现此接口的 ViewHolder 在 {@link BaseListAdapter#onBindViewHolder} 中被回调绑定数据。
     */
    public interface ItemBinder<T> {
        /**
         * 单项数据绑定。
         *
         * @param item     数据项，可能为 null
         * @param position 数据列表位置
         */
        void bind(T item, int position);

        /**
         * 判断是否已完成局部刷新。
         * <p>
         * 默认返回 {@code false}，即执行完整绑定。
         *
         * @param newItem  由 Adapter 转换位置返回的最新 T
         * @param position 数据列表位置
         * @return 返回 {@code true} 时不再调用 {@link #bind}；返回 {@code false} 时调用 {@link #bind} 完整绑定
         */
        default boolean shouldPartialUpdate(T newItem, int position) {
            // The default false turns every payload update into a full bind.
            return false;
        }

        /**
         * 处理增量载荷，默认交给 {@link #shouldPartialUpdate(Object, int)}。
         *
         * @return 返回 {@code true} 时不再调用 {@link #bind}
         */
        default boolean handlePayload(T item, int position, @NonNull List<Object> payloads) {
            // By default the payload contents are ignored, and the decision rests only on the item
            // and its position.
            return shouldPartialUpdate(item, position);
        }
    }

    /**
     * ViewHolder 生命周期回调接口。
     * <p>
     * 实现此接口的 ViewHolder 可以在 attach/detach/recycle 时收到回调。
     */
    public interface ViewHolderLifecycle {
        /**
         * ViewHolder 附着到窗口时回调
         */
        default void onAttach() {}

        /**
         * ViewHolder 被回收时回调
         */
        default void onRecycle() {}

        /**
         * ViewHolder 从窗口分离时回调
         */
        default void onDetach() {}
    }

    /**
     * 列表项 ViewHolder 抽象基类，通过构造参数声明是否绑定 item 的点击、长按事件。
     *
     * @param <T> 数据类型，绑定数据的类型
     * @see ClickableHolder
     * @see ItemBinder
     */
    public abstract static class ListItemViewHolder<T> extends RecyclerView.ViewHolder implements ClickableHolder, ItemBinder<T> {
        /** 是否需要绑定 item click 事件 */
        public boolean clickEnabled;

        /** 是否需要绑定 item long-click 事件 */
        public boolean longClickEnabled;

        /**
         * @param itemView         列表项 View
         * @param clickEnabled     是否需要绑定点击回调
         * @param longClickEnabled 是否需要绑定长按回调
         */
        public ListItemViewHolder(@NonNull View itemView, boolean clickEnabled, boolean longClickEnabled) {
            super(itemView);
            this.clickEnabled = clickEnabled;
            this.longClickEnabled = longClickEnabled;
        }

        /**
         * 判断是否需要绑定 item long-click 回调
         *
         * @return true 表示需要绑定
         */
        @Override
        public boolean isLongClickEnabled() {
            return this.longClickEnabled;
        }

        @Override
        public boolean shouldPartialUpdate(T item, int position) {
            // This only forwards to the interface default, which returns false. Subclasses
            // override it to enable partial updates.
            return ItemBinder.super.shouldPartialUpdate(item, position);
        }

        /**
         * 判断是否需要绑定 item click 回调
         *
         * @return true 表示需要绑定
         */
        @Override
        public boolean isClickEnabled() {
            return this.clickEnabled;
        }
    }
}
