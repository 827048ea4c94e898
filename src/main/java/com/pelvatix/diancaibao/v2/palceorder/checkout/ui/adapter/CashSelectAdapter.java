/*
 * Lists cash payment subjects, each with its name in the configured language and an image showing
 * whether it is selected. The list and the callback come from the setters. A tap clears the
 * selected flag on every subject, sets it on the tapped one, passes that subject to the callback
 * and redraws all rows, so after any tap only the tapped entry shows as selected. Selection is
 * stored on the subject objects themselves, so whoever holds the same list sees it.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.CashSelectDialog;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;

import java.util.List;

public class CashSelectAdapter extends RecyclerView.Adapter<CashSelectAdapter.ViewHolder> {
    List<PaySubjectModel> mCashPaySubjects;
    private CashSelectDialog.CallBack callBack;


    private final int mLangIndex = App.getMdbConfig().getLangeIndex();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = View.inflate(parent.getContext(), R.layout.dialog_cash_select_item, null);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click handler below can capture this row's subject; the handler is replaced
        // on every bind, so a recycled row reports its newest subject.
        final PaySubjectModel paySubjectModel = mCashPaySubjects.get(position);

        String choiceContent = paySubjectModel.getSubjectNameMultiLange(mLangIndex);
        holder.tv_cash_select_item.setText(choiceContent);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop variable shadows the outer paySubjectModel; the line after the loop
                // refers again to the tapped subject.
                for(PaySubjectModel paySubjectModel: mCashPaySubjects){
                    paySubjectModel.setSelected(false);
                }
                paySubjectModel.setSelected(true);
                callBack.selectCash(paySubjectModel);
                notifyDataSetChanged();
            }
        });

        // Both branches set an image, so a recycled row never keeps the previous subject's state.
        if(paySubjectModel.isSelected()){
            holder.iv_cash_select_item.setImageResource(R.drawable.img_cash_selected);
        }else{
            holder.iv_cash_select_item.setImageResource(R.drawable.img_cash_unselected);
        }
    }

    @Override
    public int getItemCount() {
        return mCashPaySubjects.size();
    }

    public void setCashPaySubjects(List<PaySubjectModel> payCashSubjects){
        this.mCashPaySubjects = payCashSubjects;
    }

    public void setSelectCashCallBack(CashSelectDialog.CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void selectCash(PaySubjectModel paySubject);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_cash_select_item)
        TextView tv_cash_select_item;
        @BindView(R.id.iv_cash_select_item)
        ImageView iv_cash_select_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
