// Stand-in for androidx.databinding's DataBinderMapper (data binding runtime not served): maps an
// inflated layout's root view to its generated binding.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract List collectDependencies();

    public abstract ViewDataBinding getDataBinder(View view);
}
