/*
 * Empty entry point for the application, installed in the singleton component; HiltApplicationBase
 * casts the component to this type before injecting.
 */
package app.navigation;

import com.torsator.online.CondominioApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CondominioApp.class)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface AppSingletonEntryPoint {
}
