/*
 * RecyclerView adapter for the short-selling holdings table: one row per holding, showing date,
 * shares, amount and percent as the response's strings. The list is held by reference and swapped
 * whole through setHoldings.
 */
package cn.belnorex.stock.information.capital;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse;

import res.R;

import java.util.List;

public class ShortSellingHoldingAdapter extends RecyclerView.Adapter<ShortSellingHoldingAdapter.HoldingViewHolder> {

  public List<MoneyInfoResponse.Data.ShortSellingHolding> holdings;

  public ShortSellingHoldingAdapter(List<MoneyInfoResponse.Data.ShortSellingHolding> holdings) {
    this.holdings = holdings;
  }

  public void setHoldings(List<MoneyInfoResponse.Data.ShortSellingHolding> holdings) {
    // Keeps the caller's list itself, then notifyDataSetChanged rebinds every row; there is no
    // per-item diffing.
    this.holdings = holdings;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull HoldingViewHolder holder, int position) {
    holder.bind(holdings.get(position));
  }

  @NonNull
  @Override
  public HoldingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new HoldingViewHolder(parent);
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so the adapter can start with null and onBindViewHolder is
    // never called for it.
    return holdings == null ? 0 : holdings.size();
  }


  public static class HoldingViewHolder extends RecyclerView.ViewHolder {

    public TextView dateView;
    public TextView sharesView;
    public TextView amountView;
    public TextView percentView;

    public HoldingViewHolder(ViewGroup viewGroup) {
      // Inflates with attachToRoot false so the parent's layout params apply while RecyclerView
      // does the attaching; viewType is ignored because every row uses this layout.
      super(LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.item_short_sell_holding, viewGroup, false));
      dateView = itemView.findViewById(R.id.tvDate);
      sharesView = itemView.findViewById(R.id.tvShares);
      amountView = itemView.findViewById(R.id.tvAmount);
      percentView = itemView.findViewById(R.id.tvRatio);
    }

    public void bind(MoneyInfoResponse.Data.ShortSellingHolding holding) {
      dateView.setText(holding.getDate());
      sharesView.setText(holding.getShares());
      amountView.setText(holding.getAmount());
      percentView.setText(holding.getPercent());
    }

  }
}
