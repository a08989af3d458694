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
        MainActivityBase base = activity;
        // Injection can be triggered both from the constructor and from the context listener. This
        // flag turns the second call into a no-op.
        if(base.injected) {
            return;
        }

        base.injected = true;
        MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) base.generatedComponent();
        ((MainActivity) UnsafeCasts.unsafeCast(base)).tokenManager = (TokenManager) ((ActivityComponentImpl) entryPoint).singletonImpl.tokenManagerProvider.get();
    }

}
