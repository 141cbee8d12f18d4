// Stand-in for the image pipeline's config (a scrambled library internal, not served).
package pipeline;

import android.content.Context;

public final class PipelineConfig {
    public final Context context;
    public final int typeOption;
    public final int modeOption;
    public final boolean experimentEnabled;

    public PipelineConfig(PipelineConfigBuilder builder) {
        this.context = builder.context;
        this.typeOption = builder.typeOption;
        this.modeOption = builder.modeOption;
        this.experimentEnabled = builder.experiments.enabledFlag;
    }
}
