// Stand-in for the TTUploader SDK (ImageX image upload): what the uploader reports about one image.
package com.ss.ttuploader;

public class TTImageXInfo {
    /** The store URI the upload host gave the image ("" until it succeeds). */
    public String mStoreUri = "";
    /** The image's position in the paths given to setFilePath. */
    public int mFileIndex;
    /** The upload host's answer for the image (JSON text). */
    public String mMediaInfo;
    /** The error code of a failed image (0 when it succeeded). */
    public long mErrorCode;

    @Override
    public String toString() {
        return "TTImageXInfo{index=" + mFileIndex + ", storeUri=" + mStoreUri + ", error=" + mErrorCode + "}";
    }
}
