/*
 * Non-cancelable dialog that downloads a file from a URL into the app's downloads folder and shows
 * percentage progress. The download starts in init(), reached from onCreate when the dialog is
 * first shown; DownloadObserver updates the bar and text, then reports the saved path to the
 * listener and closes. The header's negative button disposes the download, reports cancellation
 * and closes, while errors are logged and close the dialog with no listener call.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc.DownloadFileUseCase;

import java.io.File;

public class DownloadDialog extends Dialog {
    private static final String LOG_TAG = "DownloadDialog";

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.btn_dialog_header_negative)
    Button mBtnCancel;
    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnConfirm;
    @BindView(R.id.tv_dialog_download_progress)
    TextView mTvProgress;
    @BindView(R.id.pb_dialog_download_progress)
    ProgressBar mPbProgress;

    /**
     * Runs the download on a single-thread executor and is disposed when the user cancels.
     */
    private final DownloadFileUseCase mDownloadFileUseCase;
    private final String mUrl;
    private final String mFileName;
    /**
     * Optional; when null, completion and cancellation are not reported to anyone.
     */
    private OnDownloadResultListener mListener;
    private String mPath;

    public DownloadDialog(Context context, String url, String fileName) {
        super(context, R.style.common_dialog);
        // Back press and outside touches do not close the dialog; only completion, error or the
        // cancel button do.
        setCancelable(false);

        mUrl = url;
        mFileName = fileName;
        mDownloadFileUseCase = new DownloadFileUseCase(new SingleThreadExecutor(), UiThread.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancel() {
        mDownloadFileUseCase.dispose();
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    public void setOnDownloadResultListener(OnDownloadResultListener listener) {
        mListener = listener;
    }

    private void init() {
        mTvTitle.setText(R.string.caption_downloading);
        // The positive header button is hidden, leaving cancel as the only action while
        // downloading.
        mBtnConfirm.setVisibility(View.INVISIBLE);
        // Progress values are treated as percentages from 0 to 100.
        mPbProgress.setMax(100);

        // For a downloads directory D and file name "a.apk" this gives "D/a.apk", the path later
        // handed to onComplete.
        mPath = getDownloadDir() + "/" + mFileName;
        mDownloadFileUseCase.execute(new DownloadObserver(), DownloadFileUseCase.Params.forFile(mUrl, mPath));

        Log.v(LOG_TAG, "start(): url = " + mUrl + ", mPath = " + mPath);
    }

    private String getDownloadDir() {
        final File PATH = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Falls back to the external storage root when getExternalFilesDir returns null.
        return PATH != null ? PATH.getPath() : Environment.getExternalStorageDirectory().getPath();
    }

    private class DownloadObserver extends DefaultObserver<Integer> {
        @Override
        public void onNext(Integer progress) {
            super.onNext(progress);
            mPbProgress.setProgress(progress);
            // A progress of 42 sets the bar to 42 of 100 and is formatted into the progress
            // caption.
            mTvProgress.setText(String.format(getContext().getString(R.string.caption_downloading_progress), progress));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (mListener != null) {
                mListener.onComplete(mPath);
            }
            // The dialog closes only after the listener has received the path.
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.v(LOG_TAG, "onError()", e);
            // No listener call on error, so callers hear only of completion or cancellation.
            dismiss();
        }
    }

    /**
     * Receives the saved file path when the download completes, or a call when the user cancels.
     */
    public interface OnDownloadResultListener {
        void onComplete(String path);

        void onCancel();
    }
}
