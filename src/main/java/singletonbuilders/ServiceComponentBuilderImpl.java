/*
 * Implements Hilt's ServiceComponentBuilder. service() stores a non-null service, and build()
 * checks that it is set before returning a new ViewWithFragmentComponentImpl. Neither the service
 * nor singletonImpl is passed to that component.
 */
package singletonbuilders;

import android.app.Service;

import app.navigation.SingletonComponentImpl;
import app.navigation.ViewWithFragmentComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * No service declares bindings, so the component built is the empty ViewWithFragmentComponentImpl.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final SingletonComponentImpl singletonImpl;

    /**
     * Null until service() runs, and build() rejects null.
     */
    public Service service;

    public ServiceComponentBuilderImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service serviceParam) {
        // Throws NullPointerException on a null service. Returning this allows chained calls.
        this.service = Preconditions.checkNotNull(serviceParam);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Throws IllegalStateException naming Service if service() was never called.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ViewWithFragmentComponentImpl();
    }
}
