/*
 * Receives a task failure callback and discards the exception without acting on it.
 */
package app.tasks;

import com.huawei.hmf.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {

    @Override
    public void onFailure(Exception e) {
    }
}
