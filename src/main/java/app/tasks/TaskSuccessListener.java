/*
 * Receives a task success callback and discards the result without acting on it.
 */
package app.tasks;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class TaskSuccessListener implements OnSuccessListener {

    @Override
    public void onSuccess(Object result) {
    }
}
