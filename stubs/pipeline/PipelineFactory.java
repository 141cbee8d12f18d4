// Stand-in for the image pipeline's factory (a scrambled library internal, not served).
package pipeline;

public final class PipelineFactory {
    public static PipelineFactory instance;
    public final PipelineConfig config;

    public PipelineFactory(PipelineConfig config) {
        this.config = config;
    }
}
