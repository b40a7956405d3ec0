/*
 * Cycles a text view through numbered states, each adding one extra drawable-state attribute so
 * selectors for background or colour can react. The states form a singly linked list of StateNode
 * built by setStates; current points at one node. Clicks and long clicks advance current to the
 * next node and refresh the drawable state. The view registers itself as its own click and
 * long-click listener, while the public setters only store the caller's listeners, which run after
 * the state has changed.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.AttributeResourceIds;
import app.resources.StyleableAttrs;

public class MultiStateTextView extends AppCompatTextView implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Indexed by state number in onCreateDrawableState, so every state value must be 0, 1 or 2.
     */
    public final int[][] stateSets = {
            {AttributeResourceIds.attrOne},
            {AttributeResourceIds.attrTwo},
            {AttributeResourceIds.attrThree}
    };

    /**
     * Must hold a value present in the list before setStates runs, since setStates looks it up and
     * throws when it is absent.
     */
    public int initialState = 0;

    public StateNode current, head;
    public View.OnClickListener clickListener = null;
    public View.OnLongClickListener longClickListener = null;
    public boolean clickChangeState = true;

    public static class StateNode {
        public int state;
        public StateNode next;

        public StateNode(int state, StateNode next) {
            this.state = state;
            this.next = next;
        }

        public StateNode getNext() {
            return next;
        }

        public int getState() {
            return state;
        }
    }

    public MultiStateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.MultiStateTextView);
        initialState = 0;
        // The first true attribute in the order one, two, three wins; with none set the view
        // starts in state 0.
        if (attributes.getBoolean(StyleableAttrs.stateOne, false)) {
            initialState = 0;
        } else if (attributes.getBoolean(StyleableAttrs.stateTwo, false)) {
            initialState = 1;
        } else if (attributes.getBoolean(StyleableAttrs.stateThree, false)) {
            initialState = 2;
        }

        attributes.recycle();
        // With the list 0, 1, 2, 0 the trailing 0 is never current, because findState returns the
        // first match; from state 2 the next node is that trailing 0, whose lookup returns the
        // head, so clicks cycle 0, 1, 2, 0.
        setStates(0, 1, 2, 0);
        // Registered through super because this class's own setter overrides only store the
        // caller's listener.
        super.setOnClickListener(this);
        super.setOnLongClickListener(this);
    }

    public final StateNode findState(int state) throws IllegalStateException {
        StateNode stateNode = head;
        // Walks from the head and returns the first node holding the value; reaching the end
        // without a match throws IllegalArgumentException.
        while (stateNode.getState() != state) {
            stateNode = stateNode.getNext();
            if (stateNode == null) {
                throw new IllegalArgumentException("Current state can't reached");
            }
        }
        return stateNode;
    }

    public void setStates(int... states) {
        if (states.length == 0) {
            throw new IllegalArgumentException("Linked States shouldn't be empty");
        } else {
            StateNode stateNode = null;
            // Building from the last element backwards keeps the nodes in argument order, with
            // head holding states[0].
            for (int i = states.length - 1; i >= 0; i--) {
                stateNode = new StateNode(states[i], stateNode);
            }
            head = stateNode;
            current = findState(initialState);
        }
    }

    public void moveToNextState() {
        current = findState(getNextState());
        refreshDrawableState();
    }

    public int getCurrentState() {
        return current.getState();
    }

    public int getNextState() {
        // On the last node the state stays where it is, so a list that does not repeat its first
        // value stops at its end; e.g. with 0, 1, 2 a click in state 2 leaves it at 2.
        if (current.getNext() == null) {
            return current.getState();
        }
        return current.getNext().getState();
    }

    @Override
    public boolean hasOnClickListeners() {
        // Reports only the caller's listener, not the view's own registration.
        return clickListener != null;
    }

    @Override
    public void onClick(View view) {
        if (clickChangeState)
            moveToNextState();
        if (clickListener != null)
            clickListener.onClick(view);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (stateSets == null) return super.onCreateDrawableState(extraSpace);
        // One extra slot is reserved for the state's attribute merged on the next line.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        mergeDrawableStates(drawableState, stateSets[current.getState()]);
        return drawableState;
    }

    @Override
    public boolean onLongClick(View view) {
        if (clickChangeState)
            moveToNextState();
        // The long press is reported as consumed when it changed the state or the long-click
        // listener consumed it.
        return (longClickListener != null && longClickListener.onLongClick(view)) || clickChangeState;
    }

    public void setClickChangeState(boolean clickChangeState) {
        this.clickChangeState = clickChangeState;
    }

    public void setCurrentState(int state) {
        this.current = findState(state);
        refreshDrawableState();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setOnLongClickListener(@Nullable View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }
}
