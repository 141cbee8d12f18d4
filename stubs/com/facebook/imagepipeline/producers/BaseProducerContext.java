// Stand-in for the image pipeline's base producer context (module not on the classpath).
package com.facebook.imagepipeline.producers;

public class BaseProducerContext implements ProducerContext {
}
