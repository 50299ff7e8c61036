// Stand-in for Huawei's task API (com.huawei.hmf.tasks, not on Maven Central): the success
// callback app/tasks implements.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
