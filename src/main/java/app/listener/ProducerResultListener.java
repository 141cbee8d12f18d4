/*
 * Extends Fresco's ProducerListener2 with start, success, error and cancellation callbacks that
 * each receive the producer context; only onStart takes the concrete BaseProducerContext.
 */
package app.listener;

import com.facebook.imagepipeline.producers.BaseProducerContext;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener2;

public interface ProducerResultListener extends ProducerListener2{
    void onStart(BaseProducerContext producerContext);

    void onSuccess(ProducerContext producerContext);

    void onError(ProducerContext producerContext, Throwable throwable);

    void onCancellation(ProducerContext producerContext);
}
