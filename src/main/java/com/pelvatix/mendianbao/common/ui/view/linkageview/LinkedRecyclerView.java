/*
 * Links a category list on the left to a sectioned grid on the right. initRecyclerView must run
 * once before setData. It builds the left adapter, then the right grid, then a scroll listener on
 * the grid. setData fills both lists and indexes each title row in the right data. A left click
 * then scrolls the grid to the matching title. Scrolling the grid so that a title is the first
 * completely visible row selects the matching left item and scrolls the left list to it. The nth
 * title on the right is paired with the nth left entry.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.mendianbao.common.ui.R;
import com.pelvatix.mendianbao.common.ui.view.linkageview.adapter.LeftAdapter;
import com.pelvatix.mendianbao.common.ui.view.linkageview.adapter.RightAdapter;
import com.pelvatix.mendianbao.common.ui.view.linkageview.contract.ILeftAdapterConfig;
import com.pelvatix.mendianbao.common.ui.view.linkageview.contract.IRightAdapterConfig;
import com.pelvatix.mendianbao.common.ui.view.linkageview.convertview.LeftViewHolder;
import com.pelvatix.mendianbao.common.ui.view.linkageview.model.BaseItemViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LinkedRecyclerView<T extends BaseItemViewModel> extends ConstraintLayout {

    private static final String LOG_TAG = LinkedRecyclerView.class.getSimpleName();

    /**
     * These are the keys expected in the map passed to setData.
     */
    public static class DataType {
        public static final String LEFT = "LFET";
        public static final String RIGHT = "RIGHT";
    }

    private Context mContext;
    private View mRootView;
    private RecyclerView mRvLeft;
    private RecyclerView mRvRight;
    private LeftAdapter<T> mLeftAdapter;
    private RightAdapter<T> mRightAdapter;
    private int mFirstVisiblePosition;

    private GridLayoutManager mRightLayoutManager;

    private static final int DEFAULT_SPAN_COUNT = 1;
    private static final int SCROLL_OFFSET = 0;
    /**
     * Holds the index in the right data of each title row, in order; entry i belongs to left
     * position i.
     */
    private final List<Integer> mTitlePosition = new ArrayList<>();
    /**
     * Maps a right title index back to its left position. For example, right data [title, item,
     * item, title, item] gives {0→0, 3→1}.
     */
    private final LinkedHashMap<Integer, Integer> mPairLeftAndRightPosition = new LinkedHashMap<>();
    private boolean mLeftClick = false;


    public LinkedRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public LinkedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * @param leftConfig
     *     配置左侧列表适配器相关内容
     * @param rightConfig
     *     配置右侧列表适配器相关内容
     */
    public void initRecyclerView(ILeftAdapterConfig<T> leftConfig, IRightAdapterConfig<T> rightConfig) {
        // Order matters: initRightRecyclerView creates mRightLayoutManager, which the left click
        // handler and the scroll listener both use.
        initLeftRecyclerView(leftConfig);
        initRightRecyclerView(rightConfig);
        initRecyclerViewScrollInfo();
    }

    private void init(Context context) {

        mContext = context;
        // Inflating with this view as the root attaches the layout's views directly to this view.
        mRootView = LayoutInflater.from(context).inflate(R.layout.common_layout_linkage_view, this);

        mRvLeft = mRootView.findViewById(R.id.rv_left);
        mRvRight = mRootView.findViewById(R.id.rv_right);

    }

    private void initLeftRecyclerView(ILeftAdapterConfig<T> leftConfig) {

        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(mContext);

        mRvLeft.setLayoutManager(leftLayoutManager);

        mLeftAdapter = new LeftAdapter<>(leftConfig, new LeftAdapter.OnLeftItemClickListener() {
            @Override
            public void onItemClick(LeftViewHolder holder, int position) {

                Log.i(LOG_TAG, "onItemClick: " + position);

                mLeftAdapter.setSelectedPosition(position);
                //RecyclerView会默认把点击到的view滚动到屏幕可见 这里调用scrollToPositionWithOffset这个方法 可以让右边列表选中的item滚动到顶部
                mRightLayoutManager.scrollToPositionWithOffset(mTitlePosition.get(position), SCROLL_OFFSET);
                mLeftClick = true;

            }
        });

        mRvLeft.setAdapter(mLeftAdapter);
        // Selects mFirstVisiblePosition, which is 0 here. This already calls the config's
        // onItemSelected before any data is set.
        mLeftAdapter.setSelectedPosition(mFirstVisiblePosition);
    }

    private void initRightRecyclerView(IRightAdapterConfig<T> rightConfig) {
        mRightAdapter = new RightAdapter<>(rightConfig);

        // The span count comes from the config and sets how many item cells share one row.
        mRightLayoutManager = new GridLayoutManager(mContext, rightConfig.getSpanCount());

        mRightLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 这里的position是全局的位置
                int type = mRightAdapter.getItemViewType(position);
                // 当类型是header时，将其充满一整行, 也就是占getSpanCount()个单元格,
                // 否则就只占一个单元格
                return type == RightAdapter.ItemType.LINEAR ? mRightLayoutManager.getSpanCount() : DEFAULT_SPAN_COUNT;
            }
        });

        mRvRight.setLayoutManager(mRightLayoutManager);
        mRvRight.setAdapter(mRightAdapter);

    }

    private void initRecyclerViewScrollInfo() {

        mRvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final int firstVisibleItemPosition = mRightLayoutManager.findFirstCompletelyVisibleItemPosition();

                final List<T> rightData = mRightAdapter.getItemData();

                // The "no completely visible item" result (-1) is skipped.
                if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < rightData.size()) {
                    final T rightDataBaseItemViewModel = rightData.get(firstVisibleItemPosition);
                    // 数据类型1为标题项
                    if (rightDataBaseItemViewModel.getItemType() == BaseItemViewModel.ItemType.ITEM_TYPE_TITLE){
                        // The key is present, because setData paired every title index it found.
                        final int leftPosition = mPairLeftAndRightPosition.get(firstVisibleItemPosition);
                        // This runs on every scroll event in which a title comes first, and each
                        // time it rebinds the whole left list.
                        mLeftAdapter.setSelectedPosition(leftPosition);
                        //利用RecyclerView的scrollToPosition可以让对应的位置滚动到边界，但是如果对应的每一要显示在列表顶部
                        //需要自己重新定义一个SmoothScroller才行，SmoothScroller可以实现滚动到边界并且带有滚动动画
                        final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
                            @Override
                            protected int getVerticalSnapPreference() {
                                //代表滚动到顶部
                                return LinearSmoothScroller.SNAP_TO_START;
                            }

                        };
                        smoothScroller.setTargetPosition(leftPosition);
                        // This scrolls the left list, not the grid, so the selected category is
                        // brought to the top of the left list.
                        mRvLeft.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                }
            }
        });

    }

    public void setData(Map<String, List<T>> dataMap) {

        // The map must hold both keys; without a RIGHT list, the loop below throws.
        mLeftAdapter.setData(dataMap.get(DataType.LEFT));

        final List<T> rightData = dataMap.get(DataType.RIGHT);
        mRightAdapter.setData(rightData);

        // Both indexes are rebuilt from scratch, so title positions left over from earlier data
        // are dropped.
        mTitlePosition.clear();
        mPairLeftAndRightPosition.clear();

        for (int i = 0; i < rightData.size(); i++) {
            //记录每个标题对应的index
            if (rightData.get(i).getItemType() == BaseItemViewModel.ItemType.ITEM_TYPE_TITLE){
                mTitlePosition.add(i);
            }
        }

        // Pairing is by order: the ith title found maps to left position i.
        for (int i = 0, size = mTitlePosition.size(); i < size; ++i){
            mPairLeftAndRightPosition.put(mTitlePosition.get(i), i);
        }

    }

}
