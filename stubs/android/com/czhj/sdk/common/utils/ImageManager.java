// Stand-in for the Sigmob (czhj) SDK's image loader (the SDK is not rebuilt here): only the
// listener tasks/TaskRunnable calls.
package com.czhj.sdk.common.utils;

public class ImageManager {
    public interface BitmapLoadedListener {
        void onBitmapLoadFailed();
    }
}
