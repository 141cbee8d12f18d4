// Stand-in for the image pipeline's context-based producer listener (module not on the classpath).
package com.facebook.imagepipeline.producers;

public interface ProducerListener2 {
}
