/*
 * Full-screen popup that loads the employee list, pre-selects the employee whose code matches the
 * one given, and lets the user confirm a single employee. init starts the fetch and sets up the
 * list. The fetch result flags a matching row and fills the adapter, row taps move the selection
 * held in mModel, and the confirm button hands mModel to the listener and closes. Closing by
 * either button goes through dismiss, which disposes the use case first.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.view.BasePopupWindow;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.emp.GetEmpLstUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;

import java.util.List;
import java.util.Objects;

public class SelectEmpPop extends BasePopupWindow {

    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(com.pelvatix.mendianbao.mdbcore.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_select_emp)
    RecyclerView rvSelectEmp;

    /**
     * Created in init and set to null in dismiss; a non-null value means the request has not been
     * disposed yet.
     */
    private GetEmpLstUseCase getEmpLstUseCase;
    private MyAdapter mAdapter;
    private OnSelectedListener listener;
    /**
     * Code to pre-select. If it is empty when the data arrives, it is replaced with the logged-in
     * user's code.
     */
    private String empCode;
    /**
     * Current selection, set by the pre-select match or a row tap and read by the confirm button.
     * It stays null until one of those happens.
     */
    private UserModel mModel;

    /**
     * MATCH_PARENT for both width and height makes the popup cover the whole window.
     */
    public SelectEmpPop(Context context,String empCode) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.empCode=empCode;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_emp_select;
    }

    @Override
    public void init() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择员工");
        getEmpLstUseCase = App.getMdbService().create(GetEmpLstUseCase.class);
        // The loading indicator stays up until the fetch delivers or fails; both callbacks call
        // hideLoading.
        showLoading();
        getEmpLstUseCase.execute(new DefaultObserver<List<UserModel>>(){
            @Override
            public void onNext(List<UserModel> userModels) {
                super.onNext(userModels);
                // TextUtils.isEmpty covers both null and "", so either one falls back to the
                // current user's code. The replacement is written back into the field.
                if(TextUtils.isEmpty(empCode)){
                    empCode= App.getMdbConfig().getUser().getEmpCode();
                }
                // Every model whose code equals empCode is flagged. With duplicate codes, all
                // matches show a checkmark and mModel ends as the last match; models with an empty
                // code never match.
                for (UserModel model : userModels) {
                    if(!TextUtils.isEmpty(model.getEmpCode()) && model.getEmpCode().equals(empCode)){
                        model.setSelect(true);
                        mModel=model;
                    }
                }
                mAdapter.addData(userModels);
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list stays empty and mModel stays null, so the confirm button has
                // nothing to return.
                super.onError(e);
                hideLoading();
            }
        },null);
        rvSelectEmp.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws during init if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line)));
        rvSelectEmp.addItemDecoration(itemDecoration);
        rvSelectEmp.setAdapter(mAdapter=new MyAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps change the selection only while a listener is set; without one they are
                // ignored.
                if(listener!=null){
                    List<UserModel> userModels = mAdapter.getData();
                    if(userModels!=null && userModels.size()>0){
                        // Only a position inside the current data moves the selection; any other
                        // value leaves it untouched.
                        if(position>=0 && position<userModels.size()){
                            // Single choice: clear every flag, then flag and remember only the
                            // tapped row.
                            for (UserModel userModel : userModels) {
                                userModel.setSelect(false);
                            }
                            userModels.get(position).setSelect(true);
                            mModel=userModels.get(position);
                            // A full refresh redraws both the old and the new row, so the previous
                            // checkmark disappears.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * The back button closes the popup without notifying the listener.
     */
    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_center)
    public void onBtnClicked() {
        // Needs both a listener and a selection; otherwise the tap does nothing and the popup
        // stays open, for example when no employee matched empCode and none was tapped.
        if(listener!=null && mModel!=null){
            listener.selected(mModel);
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing the popup cancels the employee request and drops the use case, so the call is
        // only disposed once.
        if (getEmpLstUseCase != null) {
            getEmpLstUseCase.dispose();
            getEmpLstUseCase = null;
        }
        super.dismiss();
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the confirmed employee, just before the popup closes.
     */
    public interface OnSelectedListener{
        void selected(UserModel model);
    }

    /**
     * Inner adapter using one row layout. Each row shows the employee code and name, plus a
     * checkmark driven by the model's select flag.
     */
    public class MyAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_select_emp);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserModel item) {
            helper.setText(R.id.tv_item_emp_code,item.getEmpCode());
            helper.setText(R.id.tv_item_emp_name,item.getEmpName());
            // Follows isSelect, which the load and tap handlers keep in step with mModel.
            helper.setVisible(R.id.ivEmpSelect,item.isSelect());
        }
    }
}
