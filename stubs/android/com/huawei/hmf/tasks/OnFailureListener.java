// Stand-in for Huawei's task API (com.huawei.hmf.tasks, not on Maven Central): the failure
// callback app/tasks implements.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
