// Stand-in for the image pipeline's experiments builder (a scrambled library internal, not served).
package pipeline;

public final class PipelineExperiments {
    public boolean enabledFlag;
    public final PipelineConfigBuilder parent;

    public PipelineExperiments(PipelineConfigBuilder parent) {
        this.parent = parent;
    }
}
