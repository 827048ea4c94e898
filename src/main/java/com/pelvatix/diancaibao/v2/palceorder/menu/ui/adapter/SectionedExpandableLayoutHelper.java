/*
 * Keeps a set of named sections, each holding a list of items, and flattens them into the single
 * list that a SectionedExpandableAdapter shows in a RecyclerView. setData builds the sections from
 * a FoodBundleModel's group categories. generateDataList, run by notifyDataSetChanged, writes each
 * section and then its items, but the items only when that section is expanded. The helper is also
 * the adapter's section listener and item listener, so taps come back here, collapse the other
 * sections or move the checked item, and then refresh the adapter.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.Item;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.ItemStateChangeListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.OnExpandableClickListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.Section;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.SectionStateChangeListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A class that handles expanding and collapsing of elements in a RecyclerView.
 */
public class SectionedExpandableLayoutHelper implements SectionStateChangeListener, ItemStateChangeListener {

  private static final String TAG = SectionedExpandableLayoutHelper.class.getSimpleName();
  /**
   * Flattened rows: Section objects, each expanded one followed by its Item objects. This same
   * instance goes to the adapter's constructor, so it is cleared and refilled in place, never
   * reassigned.
   */
  private List<Object> mDataArrayList = new ArrayList<Object>();
  private RecyclerView mRecyclerView;
  private HashMap<String, Section> mSectionMap = new HashMap<String, Section>();
  /**
   * Insertion-ordered, so sections appear in the order setData added them.
   */
  private LinkedHashMap<Section, List<Item>> mSectionDataMap = new LinkedHashMap<Section, List<Item>>();
  private SectionedExpandableAdapter mSectionedExpandableAdapter;
  //标记是否第一次初始化Section状态
  private int FIRST_INIT_TAG = 0;

  public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView, OnExpandableClickListener onExpandableClickListener) {
    mRecyclerView = recyclerView;
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    // This helper is passed twice, as the section listener and as the item listener.
    mSectionedExpandableAdapter = new SectionedExpandableAdapter(mDataArrayList, onExpandableClickListener,
            this, this);
    mRecyclerView.setAdapter(mSectionedExpandableAdapter);
  }

  /**
   * Declares the data was changed and the toggle list must be generated again
   */
  public void notifyDataSetChanged() {
    // The row list must be rebuilt before the adapter is told to redraw; otherwise it would bind
    // the old rows.
    generateDataList();
    mSectionedExpandableAdapter.notifyDataSetChanged();
  }

  private FoodBundleModel foodBundleModel;

  public void setData(FoodBundleModel foodBundleModel) {
    this.foodBundleModel = foodBundleModel;
    //all category foods
    Map<String, List<String>> groupCategories = foodBundleModel.getGroupCategories();
    // Sections are added in the order the bundle's map returns its keys.
    for (String categoryName : new ArrayList<>(groupCategories.keySet())) {
        // 当分类下只有一个品的时候，不显示品
        if (foodBundleModel.isSingleCategoryAndSameName(categoryName)) {
            addSection(categoryName, Collections.emptyList());
        } else {
            addSection(categoryName, groupCategories.get(categoryName));
        }
    }

  }

  public List<FoodModel> getFoods(String category) {
    // Requires setData first, because foodBundleModel stays null until then.
    return foodBundleModel.getFoods(category);
  }

  /**
   * Use this to add a new section to the layout
   *
   * @param groupName The section text
   */
  private void addSection(String groupName, List<String> items) {
    Section section = new Section(groupName);
    mSectionMap.put(groupName, section);
    List<Item> itemList = new ArrayList<>();
    // An empty list gives a section with no child rows. Otherwise the first item starts checked:
    // for example, items [A, B] give A checked and B unchecked.
    if (!items.isEmpty()) {
      for (int i = 0; i < items.size(); i++) {
        Item item = new Item(items.get(i));
        item.setGroupName(groupName);
        if (i == 0) {
          item.setChecked(true);
        }
        itemList.add(item);
      }
    }
    mSectionDataMap.put(section, itemList);
  }

  public void addItem(String groupName, Item child) {
    // groupName must name an existing section. Otherwise the lookup returns null and this throws
    // NullPointerException. Nothing is redrawn here; call notifyDataSetChanged to show the change.
    mSectionDataMap.get(mSectionMap.get(groupName)).add(child);
  }

  public void removeItem(String groupName, Item child) {
    mSectionDataMap.get(mSectionMap.get(groupName)).remove(child);
  }

  public void removeSection(String groupName) {
    mSectionDataMap.remove(mSectionMap.get(groupName));
    mSectionMap.remove(groupName);
  }

  private void generateDataList() {
    mDataArrayList.clear();
    // Example: S1 expanded with items a and b, and S2 collapsed, produce [S1, a, b, S2].
    for (Map.Entry<Section, List<Item>> entry : mSectionDataMap.entrySet()) {
      mDataArrayList.add(entry.getKey());
      // Only during the first build is the first section forced open. Later builds keep each
      // section's own flag.
      if (FIRST_INIT_TAG == 0) {
        ((Section) mDataArrayList.get(0)).isExpanded = true;
      }
      if (entry.getKey().isExpanded) {
        mDataArrayList.addAll(entry.getValue());
      }
    }
    FIRST_INIT_TAG ++ ;
  }

  public boolean hasChild(String groupName) {
    List<Item> items = mSectionDataMap.get(mSectionMap.get(groupName));
    // An unknown group yields null and counts as having no children.
    return items != null && !items.isEmpty();
  }

  @Override
  public void onSectionStateChanged(Section section, boolean isOpen) {
    // Every section with a different name is collapsed, so at most the named section is left open.
    for (Section s : new ArrayList<>(mSectionDataMap.keySet())) {
      if (!s.getName().equals(section.getName())) {
        s.isExpanded = false;
      }
    }
    // RecyclerView does not allow adapter notifications while it computes layout. In that case the
    // new state and the rebuild are skipped.
    if (!mRecyclerView.isComputingLayout()) {
      section.isExpanded = isOpen;
      notifyDataSetChanged();
    }
  }

  @Override
  public void onItemStateChanged(String groupName, Item changedChild, boolean isChecked) {
    List<Item> items = mSectionDataMap.get(mSectionMap.get(groupName));
    if (items == null) {
      return;
    }
    // Every item whose name equals changedChild's name ends up checked and all the others are
    // cleared, so the group keeps a single choice.
    for (Item child : items) {
      child.setChecked(false);
      if (child.getName().equals(changedChild.getName())) {
        child.setChecked(true);
      }
    }
    // The rows themselves are unchanged, only their check state, so the adapter is refreshed
    // without rebuilding the list.
    mSectionedExpandableAdapter.notifyDataSetChanged();
  }

}
