/*
 * RecyclerView adapter that shows Bluetooth devices as rows with a type icon, name and address,
 * and reports row taps by position. The list comes from setDevices and is kept by reference, so
 * the caller changes that list and calls notifyDataSetChanged itself. Until setDevices is called
 * the list is empty. Each ViewHolder binds its views when created and forwards clicks to the
 * listener given to setOnItemClickListener, and the icon is chosen from the device's major class.
 */
package com.pelvatix.diancaibao.v2.more.printer;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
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

import java.util.Collections;
import java.util.List;

public class BluetoothDeviceAdapter
        extends RecyclerView.Adapter<BluetoothDeviceAdapter.ViewHolder> {

    /**
     * Starts as an immutable empty list, so getItemCount returns 0 before setDevices is called.
     */
    private List<BluetoothDevice> mDevices = Collections.emptyList();

    private OnItemClickListener mOnItemClickListener;

    public void setDevices(List<BluetoothDevice> devices) {
        mDevices = devices;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_bt_printer_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BluetoothDevice device = mDevices.get(position);
        holder.mIvBtPrinterType.setImageResource(getTypeImageForDevice(device));
        holder.mTvBtDeviceName.setText(device.getName());
        holder.mTvBtDeviceAddress.setText(device.getAddress());
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bt_printer_type)
        ImageView mIvBtPrinterType;
        @BindView(R.id.tv_bt_device_name)
        TextView mTvBtDeviceName;
        @BindView(R.id.tv_bt_device_address)
        TextView mTvBtDeviceAddress;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener((view) -> {
                if (mOnItemClickListener != null) {
                    // getLayoutPosition gives the row's place in the current layout, which the
                    // caller uses to index its own list; taps do nothing while no listener is set.
                    mOnItemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }
    }

    private int getTypeImageForDevice(BluetoothDevice device) {
        int result;
        // Only the computer, phone and imaging classes get their own icon, with imaging shown as a
        // printer; every other major class, such as audio/video, gets the unknown icon.
        switch (device.getBluetoothClass().getMajorDeviceClass()) {
            case BluetoothClass.Device.Major.COMPUTER:
                result = R.drawable.ic_more_bluetooth_type_computer;
                break;
            case BluetoothClass.Device.Major.PHONE:
                result = R.drawable.ic_more_bluetooth_type_phone;
                break;
            case BluetoothClass.Device.Major.IMAGING:
                result = R.drawable.ic_more_bluetooth_type_printer;
                break;
            default:
                result = R.drawable.ic_more_bluetooth_type_unknown;
                break;
        }
        return result;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
