// Stand-in for WorkManager's database (work-runtime is not a dependency; the code reaches the
// work-spec table through workSpecDao()).
package androidx.work.impl;

import model.WorkSpecDao;

public class WorkDatabase {
    public final WorkSpecDao workSpecs = new WorkSpecDao();

    public WorkSpecDao workSpecDao() {
        return workSpecs;
    }
}
