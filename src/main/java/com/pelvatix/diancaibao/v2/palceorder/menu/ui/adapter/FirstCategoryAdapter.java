/*
 * Shows the first-level category names that a FoodBundleModel returns for a kind id as a list of
 * radio buttons, with exactly one selected index. Tapping a row finds its index by the row's text,
 * redraws every row and reports the name to an optional listener. Callers can also move the
 * selection by name or by index, and read back the selected name or index. The selected row is
 * drawn checked at 16 in bold and the others unchecked at 14 in normal weight.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;

import java.util.ArrayList;
import java.util.List;

public class FirstCategoryAdapter extends RecyclerView.Adapter<FirstCategoryAdapter.ViewHolder> {
  /**
   * Index into mFirstCategory; 0 is both the starting value and the fallback when a name cannot be
   * matched.
   */
  private int mSelectedPosition = 0;
  private final List<String> mFirstCategory = new ArrayList<>();

  public FirstCategoryAdapter(FoodBundleModel foodBundleModel, String kindId) {
    // With no model the list stays empty, so getItemCount is 0 and getSelectedFirstCategoryName
    // returns "".
    if (foodBundleModel == null) {
      return;
    }
    mFirstCategory.clear();
    // A null result is handled like an empty one.
    List<String> stringList = foodBundleModel.getFirstCategories(kindId);
    if (stringList != null) {
      mFirstCategory.addAll(stringList);
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_first_category,
            parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull FirstCategoryAdapter.ViewHolder holder, int position) {
    renderData(holder, position);
  }


  @Override
  public int getItemCount() {
    return mFirstCategory.size();
  }

  private void renderData(ViewHolder holder, int position) {
    holder.rvFirstCategory.setChecked(mSelectedPosition == position);
    holder.rvFirstCategory.setText(mFirstCategory.get(position));
    // The single-argument setTextSize takes scaled pixels, so the selected row uses 16sp and the
    // others 14sp.
    holder.rvFirstCategory.setTextSize(mSelectedPosition == position ?16 :14);
    holder.rvFirstCategory.setTypeface(mSelectedPosition == position ? Typeface.defaultFromStyle(Typeface.BOLD): Typeface.defaultFromStyle(Typeface.NORMAL));

  }

  public String getSelectedFirstCategoryName() {
    // Guards the empty list, since get(0) would throw there.
    if (mFirstCategory.size() > 0) {
      return mFirstCategory.get(mSelectedPosition);
    }
    return "";
  }

  @SuppressLint("NonConstantResourceId")
  final class ViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.rvFirstCategory)
    RadioButton rvFirstCategory;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      final ViewHolder holder = this;
      view.setOnClickListener(v -> {
        // The row's index comes from its trimmed text rather than its adapter position. With names
        // [A, B, A], tapping the third row selects index 0.
        mSelectedPosition = getIndexByName(holder.rvFirstCategory.getText().toString().trim());
        // A full refresh is needed so the previously selected row is redrawn as unchecked.
        notifyDataSetChanged();
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(holder.rvFirstCategory.getText().toString().trim());
        }
      });
    }
  }

  /**
   * Linear scan that returns the first exact match, or 0 when nothing matches, so an unknown name
   * selects the first category.
   */
  private int getIndexByName(String name) {
    for (int i = 0; i < mFirstCategory.size(); i++) {
      if (TextUtils.equals(name, mFirstCategory.get(i))) {
        return i;
      }
    }
    return 0;
  }

  private OnItemClickListener onItemClickListener;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setSelectedName(String name) {
    mSelectedPosition = getIndexByName(name);
    notifyDataSetChanged();
  }

  /**
   * Takes the index as given and redraws every row; the value is later used directly with
   * mFirstCategory.get.
   */
  public void setmSelectedPosition(int mSelectedPosition) {
    this.mSelectedPosition = mSelectedPosition;
    notifyDataSetChanged();
  }

  public int getSelectedPosition(){
    return mSelectedPosition;
  }

  public interface OnItemClickListener {
    void onItemClick(String firstCategoryName);
  }
}
