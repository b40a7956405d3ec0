/*
 * Single-method callback handed a SuperRect, a radius and typed data.
 */
package chart.draw;

import cn.belnorex.graph.view.SuperRect;

public interface RectCallback<T> {
    void accept(SuperRect rect,
                float radius,
                T data);
}
