// Stand-in for the image pipeline's producer context (module not on the classpath).
package com.facebook.imagepipeline.producers;

public interface ProducerContext {
}
