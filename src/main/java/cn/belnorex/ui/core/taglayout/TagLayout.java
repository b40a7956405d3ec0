/*
 * A grid of tag views filled from a GridPagerAdapter, with tap-to-toggle selection. setAdapter
 * registers an AdapterDataObserver and calls populate, which reuses the child at each index and
 * seeds selectedSet from the adapter's spans; each data change clears the selection and
 * repopulates. onTouchEvent keeps a copy of the ACTION_UP event, and performClick uses its
 * coordinates to find the tapped child, then passes it to OnTagClickListener or toggles it. The
 * selection is saved and restored as a pipe-separated string.
 */
package cn.belnorex.ui.core.taglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import grid.UniformGridLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import grid.GridPagerAdapter;
import grid.UniformGridLayout;

public class TagLayout extends UniformGridLayout {
    public GridPagerAdapter<String> adapter;
    public AdapterDataObserver adapterObserver;
    /**
     * The selected child positions, which getSelectedList, toggling, saving and restoring all read
     * or update.
     */
    public Set<Integer> selectedSet = new HashSet<>();

    // 有序选中标签列表
    public List<Integer> selectedList = new ArrayList<>();
    public OnTagClickListener onTagClickListener;
    public OnSelectListener onSelectListener;
    /**
     * A copy of the latest ACTION_UP, consumed and cleared by the next performClick.
     */
    public MotionEvent lastTouchEvent;

    /**
     * Interface called when a tag gets selected/deselected.
     */
    public interface OnSelectListener {
        void onSelect(List<Integer> selectList); //选中的编号
    }

    /**
     * Interface called when a tag is clicked.
     */
    public interface OnTagClickListener {
        /**
         * Called when a tag is clicked.
         *
         * @param view   The tag view that was clicked
         * @param pos    The position of the view in the layout
         * @param parent The TagLayout
         * @return true if the click was handled
         */
        boolean onTagClick(View view, int pos, UniformGridLayout parent);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Make sure TagLayout is set as clickable so we can detect clicks
        setClickable(true);
    }

    public class AdapterDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // This must clear first, because populate only adds spans to the set; otherwise stale
            // positions would survive a data change.
            selectedSet.clear();
            populate(adapter);
        }

        @Override
        public void onInvalidated() {
        }
    }

    private void setTagLayoutParams(View view) {
        // setMargins takes left, top, right and bottom, so horizontalSpacing becomes the left
        // margin, verticalSpacing the top, and startPadding and endPadding the right and bottom.
        MarginLayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(horizontalSpacing, verticalSpacing, startPadding, endPadding);
        view.setLayoutParams(params);
    }

    public GridPagerAdapter getAdapter() {
        return adapter;
    }

    public List<Integer> getSelectedList() {
        // Returns a sorted copy: a set holding 5, 1 and 3 gives [1, 3, 5]. Changing the copy
        // leaves the selection untouched.
        List<Integer> temp = new ArrayList<>(selectedSet);
        Collections.sort(temp);
        return temp;
    }

    public final void toggleChoice(Checkable checkable, int position) {
        if (!checkable.isChecked()) {
            checkable.setChecked(true);
            selectedSet.add(position);
        } else {
            checkable.setChecked(false);
            selectedSet.remove(position);
        }

        if (onSelectListener != null) {
            // One list instance is reused, so the list a listener received is cleared and refilled
            // on the next toggle. It is only rebuilt when a listener is set.
            selectedList.clear();
            selectedList.addAll(selectedSet);
            Collections.sort(selectedList);
            onSelectListener.onSelect(selectedList);
        }
    }

    public final View findChildAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect localRect = new Rect();
            child.getHitRect(localRect);
            // Hit rects are in this layout's coordinates, like the touch point. The first child in
            // index order that contains the point wins, and null means the tap missed every tag.
            if (localRect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    public final int indexOfView(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == view) {
                return i;
            }
        }
        return -1;
    }

    // 根据适配器填充标签视图
    public final <T> void populate(GridPagerAdapter<T> adapter) {
        List<Integer> preSelected = adapter.getSpans();
        int count = adapter.getCount(getDefaultItemCount());
        for (int i = 0; i < count; i++) {
            View prevView = getChildAt(i);
            View view = adapter.getView(i, prevView, this);

            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(preSelected.contains(i));
            }
            //设置标签的LayoutParams
            setTagLayoutParams(view);
            // If the adapter returns a new view instead of reusing prevView, the old child is
            // replaced so index i keeps matching adapter position i. Past the last child,
            // getChildAt gives null and the view is simply added.
            if (view != prevView) {
                if (prevView != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
        }
        // 移除多余的子视图
        removeViews(count, getChildCount() - count);
        // Extra children were trimmed just above: 8 children with a count of 5 removes the last 3.
        // Spans are added without clearing, so callers clear selectedSet first.
        selectedSet.addAll(preSelected);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        String chooseData = bundle.getString("key_choose_pos");
        if (!TextUtils.isEmpty(chooseData)) {
            // The saved value lists positions joined by '|': "0|3" selects children 0 and 3, and
            // an empty string restores nothing. A child is checked only if it already exists at
            // that index.
            String[] checks = chooseData.split("\\|");
            for (String check : checks) {
                int pos = Integer.parseInt(check);
                selectedSet.add(pos);
                View child = getChildAt(pos);
                if (child instanceof Checkable) {
                    ((Checkable) child).setChecked(true);
                }
            }
        }
        super.onRestoreInstanceState(bundle.getParcelable("key_default"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        Parcelable parcelable = super.onSaveInstanceState();
        bundle.putParcelable("key_default", parcelable);
        StringBuilder checkPos = new StringBuilder();
        if (selectedSet.size() > 0) {
            for (Integer i : selectedSet) {
                checkPos.append(i).append("|");
            }
            // This drops the trailing separator, so a set holding 2 and 7 is saved as "2|7" in the
            // set's iteration order. An empty set is saved as an empty string.
            checkPos.delete(checkPos.length() - 1, checkPos.length());
        }
        bundle.putString("key_choose_pos", checkPos.toString());
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The copy is taken before super.onTouchEvent, because the click handling, and so
            // performClick, follows this ACTION_UP and needs its position.
            lastTouchEvent = MotionEvent.obtain(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // A click with no stored ACTION_UP, such as one triggered from code, falls back to the
        // plain View behaviour.
        if (lastTouchEvent == null) {
            return super.performClick();
        }

        int x = (int) lastTouchEvent.getX();
        int y = (int) lastTouchEvent.getY();
        lastTouchEvent = null;

        // A tap between tags still reports handled. When a tag click listener exists, it alone
        // decides, and the built-in toggle is skipped.
        boolean handled = true;
        View view = findChildAt(x, y);
        int pos = indexOfView(view);
        if (view != null) {
            if (onTagClickListener != null) {
                handled = onTagClickListener.onTagClick(view, pos, this);
            } else {
                if (view instanceof Checkable) {
                    toggleChoice((Checkable) view, pos);
                }
                handled = true;
            }
        }
        return handled;
    }

    public void setAdapter(GridPagerAdapter<String> adapter) {
        // The old adapter stops notifying this layout before the views and selection are reset.
        // The new adapter must not be null, because it is registered at once.
        if (this.adapter != null && adapterObserver != null) {
            this.adapter.unregisterDataObserver(adapterObserver);
        }
        removeAllViews();
        selectedSet.clear();
        this.adapter = adapter;
        this.adapterObserver = new AdapterDataObserver();
        this.adapter.registerDataObserver(adapterObserver);
        populate(adapter);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        // Listeners only run through performClick, so the layout is made clickable. Clearing a
        // listener leaves it clickable.
        if (onSelectListener != null) {
            setClickable(true);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
        if (listener != null) {
            setClickable(true);
        }
    }
}
