// Stand-in for the TTUploader SDK (ImageX image upload): told of each upload state (TTImageXUploader.Msg*).
package com.ss.ttuploader;

public interface TTImageXUploaderListener {
    void onNotify(int what, long parameter, TTImageXInfo info);
}
