// Stand-in for a WorkManager internal (scrambled, not served under this name): watches the constraints of the specs it was last
// given.
package scheduling;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.WorkSpecRecord;

public final class ConstraintTracker {
    public List<WorkSpecRecord> specs = new ArrayList<>();

    public void replace(Collection<WorkSpecRecord> specs) {
        this.specs = new ArrayList<>(specs);
    }
}
