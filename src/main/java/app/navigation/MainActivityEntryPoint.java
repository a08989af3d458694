/*
 * Empty entry point for the main activity, installed in the activity component;
 * MainActivityInjector casts the component to this type before injecting.
 */
package app.navigation;

import com.torsator.online.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
}
