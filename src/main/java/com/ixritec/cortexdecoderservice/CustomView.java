/*
 * Carries a custom layout id, the id of that layout's root container view and a package name
 * across a Binder call. writeToParcel and the Parcel constructor must handle the same three values
 * in the same order (int, int, String), or the reader gets shifted values.
 */
package com.ixritec.cortexdecoderservice;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomView implements Parcelable {

    // 自定义布局的xml文件id
    public int customLayoutId;

    // 自定义布局的根布局的id
    public int containerViewId;

    public String pkgName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customLayoutId);
        dest.writeInt(containerViewId);
        dest.writeString(pkgName);
    }

    public static final Parcelable.Creator<CustomView> CREATOR = new Parcelable.Creator<CustomView>() {

        @Override
        public CustomView createFromParcel(Parcel in) {
            return new CustomView(in);
        }

        @Override
        public CustomView[] newArray(int size) {
            return new CustomView[size];
        }
    };

    public CustomView() {

    }

    protected CustomView(Parcel in) {
        customLayoutId = in.readInt();
        containerViewId = in.readInt();
        pkgName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this reports 0.
        return 0;
    }
}
