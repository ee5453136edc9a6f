// Stand-in for Huawei ML Kit (image segmentation), which the registry does not serve: the failure listener of a task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
