// Stand-in for the image pipeline's config builder (a scrambled library internal, not served).
package pipeline;

import android.content.Context;

public final class PipelineConfigBuilder {
    public final Context context;
    public int typeOption;
    public int modeOption;
    public final PipelineExperiments experiments = new PipelineExperiments(this);

    public PipelineConfigBuilder(Context context) {
        this.context = context;
    }
}
