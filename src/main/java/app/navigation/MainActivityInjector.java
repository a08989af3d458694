/*
 * Injects the main activity's token manager from the singleton component, at most once per
 * activity because of the activity's injected flag.
 */
package app.navigation;

import com.torsator.online.MainActivity;
import com.torsator.online.data.local.TokenManager;

import dagger.hilt.internal.UnsafeCasts;

public final class MainActivityInjector implements callbacks.InjectionCallback
{
    public final MainActivityBase activity;

    public MainActivityInjector(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void inject()
    {
        if(activity.injected) {
            return;
        }

        // Set before the lookup, so a failure below still leaves the activity marked as injected.
        activity.injected = true;
        MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) activity.generatedComponent();
        ((MainActivity) UnsafeCasts.unsafeCast(activity)).tokenManager = (TokenManager) ((ActivityComponentImpl) entryPoint).singletonImpl.tokenManagerProvider.get();
    }

}
