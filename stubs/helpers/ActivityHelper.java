// Stand-in for a Play services tasks internal (scrambled; the served tasks library keeps it
// package-private): a task completion source; setting a completed
// task again throws.
package helpers;

import taskimpl.TaskImpl;

public final class ActivityHelper {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception error) {
        if (!task.trySetException(error)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
