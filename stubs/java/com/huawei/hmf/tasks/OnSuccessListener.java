// Stand-in for Huawei ML Kit (image segmentation), which the registry does not serve: the success listener of a task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
