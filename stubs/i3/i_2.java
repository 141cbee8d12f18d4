// Stand-in for the Play review exception (not served by this name): an ApiException with a status.
package i3;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class i_2 extends ApiException {
    public i_2(Status status) {
        super(status);
    }
}
