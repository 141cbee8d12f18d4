// Stand-in for a WorkManager internal (scrambled, not served under this name): a scheduler that tracks the specs whose
// constraints it watches.
package scheduling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.WorkSpecRecord;

public final class ConstraintScheduler {
    public final Object lock = new Object();
    public final Map<String, WorkSpecRecord> trackedSpecsById = new HashMap<>();
    public final List<WorkSpecRecord> trackedSpecs = new ArrayList<>();
    public final ConstraintTracker constraintTracker = new ConstraintTracker();
}
