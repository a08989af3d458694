package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the activity's context once it is available and runs every registered injection then.
 */
public final class ContextCallbackRegistry implements OnContextAvailableListener {
    public volatile Context context;

    public final Set<InjectionCallback> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onContextAvailable(Context availableContext) {
        this.context = availableContext;
        for (InjectionCallback listener : listeners) {
            listener.inject();
        }
    }
}
