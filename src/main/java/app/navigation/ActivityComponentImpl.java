/*
 * Provides the activity-scope component. It keeps the singleton and retained components it was
 * built from and hands both down to the builders it creates for view models and fragments. The
 * view model factory it returns pairs the set of eight view model keys with a fresh view model
 * component builder. Fragment builders also receive this instance, which is how a fragment
 * component reaches back to it.
 */
package app.navigation;

import com.torsator.online.ui.billings.BillingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torsator.online.ui.chat.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torsator.online.ui.expenses.ExpensesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torsator.online.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torsator.online.ui.incidents.IncidentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torsator.online.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torsator.online.ui.services_gallery.ServicesGalleryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torsator.online.ui.tickets.TicketsViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SetBuilder;

import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    /**
     * Alias of this, passed to fragment builders so that their components can call back into this
     * activity component.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(SingletonComponentImpl singletonImpl,
            ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds both the key set and a new builder on every call; nothing is cached, so each
        // caller gets its own factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonImpl, activityRetainedImpl));
    }

    @Override
    public Set getViewModelKeys() {
        // The capacity 8 matches the eight keys added below, one for each view model class that
        // the view model component can create.
        return SetBuilder.newSetBuilder(8)
      .add(BillingViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      .add(ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      .add(ExpensesViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      .add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      .add(IncidentsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      .add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      .add(ServicesGalleryViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      .add(TicketsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(singletonImpl, activityRetainedImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes self so that the fragment component can forward its view model factory lookups
        // back here.
        return new fragmentbuilders.FragmentComponentBuilderImpl(singletonImpl, activityRetainedImpl, self);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Views get a builder that holds no link to this component.
        return new ViewWithFragmentComponentBuilderImpl();
    }

    /**
     * Set once in the constructor; MainActivityInjector reads singleton-scoped providers, such as
     * the token manager, through it.
     */
    public final SingletonComponentImpl singletonImpl;
}
