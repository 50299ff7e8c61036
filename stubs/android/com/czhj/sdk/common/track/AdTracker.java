// Stand-in for the Sigmob (czhj) SDK's ad tracker (the SDK is not rebuilt here): only the member
// tasks/TaskRunnable calls; it keeps no tracking database, so there is nothing to delete.
package com.czhj.sdk.common.track;

public class AdTracker {
    public void deleteDB() {
    }
}
