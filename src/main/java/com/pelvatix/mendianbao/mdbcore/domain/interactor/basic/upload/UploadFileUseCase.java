/*
 * Uploads a local file and an application name to the cloud repository's log endpoint as a
 * two-part multipart form, and emits true once the response passes the success check. Params
 * builds both form parts when it is created, from a file path and a name. The use case passes
 * those prepared parts to the repository. After a successful response it can delete the local
 * file. Callers get a Params from forFile and hand it to buildUseCaseObservable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.upload;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileUseCase extends MdbUseCase<Boolean, UploadFileUseCase.Params> {

    public UploadFileUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // checkSuccess runs before doOnNext, so the file is deleted only after a response passes
        // the check. If the check throws, the error skips both the deletion and the final map. The
        // delete result is dropped, so true is emitted even when deleting the file fails.
        return mRepositoryFactory.getCloudRepository().uploadLog(params.mFilePart, params.mAppNamePart)
                .map(Precondition::checkSuccess)
                .doOnNext(uploadLogResponse -> deleteFile(params))
                .map(uploadLogResponse -> true);
    }

    /**
     * The && short-circuits: when mCleanUp is false, File.delete is never called.
     */
    private boolean deleteFile(Params params) {
        return params.mCleanUp && params.mFile.delete();
    }

    public static class Params {

        private final File mFile;
        private final boolean mCleanUp;
        private final MultipartBody.Part mFilePart;
        private final MultipartBody.Part mAppNamePart;


        private Params(String filePath, String appName, boolean deleteOldFile) {
            mCleanUp = deleteOldFile;
            mFile = new File(filePath);

            // OkHttp's file RequestBody reads the file when the request is written, so the file
            // must still exist until the upload is sent. This is why the deletion waits for the
            // response.
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), mFile);
            // 先添加 key 再添加 part
            String fileKey = "logFile";
            // For a file named a.log this builds: form-data; name="logFile"; filename="a.log".
            String fileDisposition = "form-data; " + "name=\"" + fileKey + "\"" + "; filename=\"" + mFile.getName() + "\"";
            mFilePart = MultipartBody.Part.create(Headers.of("Content-Disposition", fileDisposition), fileRequestBody);

            RequestBody nameRequestBody = RequestBody.create(MediaType.parse("text/plain"), appName);
            // 先添加 key 再添加 part
            String nameKey = "applicationName";
            String nameDisposition = "form-data; name=\"" + nameKey + "\"";
            mAppNamePart = MultipartBody.Part.create(Headers.of("Content-Disposition", nameDisposition), nameRequestBody);
        }


        /**
         * This overload always deletes the file after a successful upload.
         */
        public static Params forFile(String filePath, String appName) {
            return forFile(filePath, appName, true);
        }

        public static Params forFile(String filePath, String appName, boolean deleteOldFile) {
            return new Params(filePath, appName, deleteOldFile);
        }

    }

}
