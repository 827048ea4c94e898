/*
 * Displays payment subjects as rows inflated from item_pay_subject, and setData swaps in a new
 * list and refreshes every row. renderData writes only the subject name into each row. The icon
 * and selection views bound in ViewHolder are left as the layout sets them.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;

import java.util.List;

public class PaySubjectAdapter extends RecyclerView.Adapter<PaySubjectAdapter.ViewHolder> {

    /**
     * Null until setData runs. getItemCount reports 0 for null, so no row is bound and renderData
     * never reads a null list.
     */
    private List<PaySubjectModel> mSubjects;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        View view = LayoutInflater
                .from( parent.getContext() )
                .inflate( R.layout.item_pay_subject, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder, int position ) {
        renderData( holder, position );
    }

    @Override
    public int getItemCount() {
        return mSubjects == null ? 0 : mSubjects.size();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView( R.id.img_pay_subject_icon )
        ImageView imgPaySubjectIcon;

        @BindView( R.id.tv_pay_subject_name )
        TextView tvPaySubjectName;

        @BindView( R.id.img_pay_subject_selected )
        ImageView imgPaySubjectSelected;

        public ViewHolder( View itemView ) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }

    private void renderData( ViewHolder holder, int position ) {
        PaySubjectModel itemModel = mSubjects.get( position );
        holder.tvPaySubjectName.setText( itemModel.getSubjectName() );
    }

    public void setData( List<PaySubjectModel> subjects ) {
        // The caller's list is kept by reference, not copied, so changing it afterwards without
        // calling setData again leaves the shown rows out of step with it.
        mSubjects = subjects;
        notifyDataSetChanged();
    }

}
