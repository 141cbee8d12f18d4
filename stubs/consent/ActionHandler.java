// Stand-in for the consent SDK's action handler (not served): answers true when it handled the
// action, on its own executor.
package consent;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface ActionHandler {
    Executor getExecutor();

    boolean handle(String action, JSONObject args);
}
