// Stand-in for the image pipeline's producer listener (the pipeline module is not on the
// classpath): the per-producer events a request listener receives.
package com.facebook.imagepipeline.producers;

import java.util.Map;

public interface ProducerListener {
    void onProducerStart(String requestId, String producerName);

    void onProducerFinishWithCancellation(String requestId, String producerName);

    boolean requiresExtraMap(String requestId);

    void onProducerFinishWithSuccess(String requestId, String producerName, Map extraMap);

    void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, Map extraMap);

    void onRequestFinished(String requestId);
}
