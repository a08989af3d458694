/*
 * Builder for view components, used both for views with a fragment and without one; it requires a
 * non-null view before build, but the component it returns holds no state.
 */
package app.navigation;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder, ViewComponentBuilder {
    public View view;

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View viewParam) {
        this.view = Preconditions.checkNotNull(viewParam);
        return this;
    }

    @Override
    public ViewWithFragmentComponentImpl build() {
        // Throws if view was never set.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentComponentImpl();
    }
}
