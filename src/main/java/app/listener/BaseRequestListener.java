/*
 * Gives request listeners final no-op producer callbacks and a requiresExtraMap that always
 * returns false, so a concrete subclass has only the request-level callbacks of
 * RequestEventListener left to implement.
 */
package app.listener;

import java.util.Map;

// 默认不做任何处理
public abstract class BaseRequestListener implements  RequestEventListener{

    @Override
    public final void onProducerStart(String requestId, String producerName) {
    }

    @Override
    public final void onProducerFinishWithCancellation(String requestId, String producerName) {
    }

    @Override
    public final boolean requiresExtraMap(String requestId) {
        // The same answer for every request id, whatever the id holds.
        return false;
    }

    @Override
    public final void onProducerFinishWithSuccess(String requestId, String producerName, Map extraMap) {
    }

    @Override
    public final void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, Map extraMap) {
    }

    @Override
    public final void onRequestFinished(String requestId) {
    }
}
