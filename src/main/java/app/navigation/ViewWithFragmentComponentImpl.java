/*
 * Single empty component type that implements the view, view-with-fragment and service component
 * interfaces, with no bindings of its own.
 */
package app.navigation;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewWithFragmentComponentImpl implements ServiceComponent, ViewWithFragmentComponent, ViewComponent, GeneratedComponent {
}
