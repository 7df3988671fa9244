// Stand-in for the TTUploader SDK (VOD video upload): what the uploader reports about the video.
package com.ss.ttuploader;

public class TTVideoInfo {
    /** The video id the upload host gave the file ("" until it succeeds). */
    public String mVideoId = "";
    /** Where the upload host keeps the file. */
    public String mTosKey = "";
    /** The cover image of the video (none is made by the stand-in's host: ""). */
    public String mCoverUrl = "";
    public String mCoverUri = "";
    /** The upload host's answer (JSON text). */
    public String mVideoMediaInfo;
    /** The error code of a failed upload (0 when it succeeded). */
    public long mErrorCode;

    @Override
    public String toString() {
        return "TTVideoInfo{vid=" + mVideoId + ", error=" + mErrorCode + "}";
    }
}
