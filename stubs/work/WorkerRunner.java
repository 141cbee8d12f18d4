// Stand-in for a WorkManager internal (scrambled, not served under this name): runs one worker for one spec and keeps its result.
package work;

import listenable.ResultFuture;

import model.WorkSpecRecord;

import workbase.WorkResult;

public final class WorkerRunner {
    public static final String TAG = "WorkerRunner";
    public final WorkSpecRecord workSpec;
    public final Worker worker;
    public ResultFuture innerFuture;
    public WorkResult result;
    public boolean finished;

    public WorkerRunner(WorkSpecRecord workSpec, Worker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    public void onWorkFinished() {
        finished = true;
    }
}
