/*
 * Builds a component for the dependency container, choosing how by the index given at
 * construction. Index 0 gathers a Context, the AppInstance id, the set of LifecycleHelper entries,
 * a UserAgentSource provider and an Executor, and builds a HeartbeatController from them. Any
 * other index passes the stored key and the container to RemoteConfigRegistrar.a and returns its
 * result.
 */
package app.heartbeat;

import agent.UserAgentSource;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import components.ComponentCreator;
import components.QualifiedKey;

import container.DependencyContainer;

import core.AppInstance;

import inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ComponentFactory implements ComponentCreator {

  public final int DEFAULT_INDEX;
  public final QualifiedKey provider;

  public ComponentFactory(QualifiedKey provider0, int index) {
    this.DEFAULT_INDEX = index;
    this.provider = provider0;
  }

  @Override
  public final Object createComponent(DependencyContainer dependencyItem) {
    int defaultIndex = this.DEFAULT_INDEX;

    Object result = null;
    QualifiedKey provider = this.provider;

    switch (defaultIndex) {
      case 0:
        Context context = (Context) dependencyItem.get(Context.class);
        String id = ((AppInstance) dependencyItem.get(AppInstance.class)).getId();
        Set dependencies = dependencyItem.getSet(LifecycleHelper.class);
        Provider provider2 = dependencyItem.getProvider(UserAgentSource.class);
        // The stored QualifiedKey picks which registered Executor is used; the controller runs all
        // its storage tasks on it.
        Executor provider3 = (Executor) dependencyItem.getQualified(provider);

        result = new HeartbeatController(context, id, dependencies, provider2, provider3);

        break;
      default:

        result = RemoteConfigRegistrar.a(provider, dependencyItem);
    }

    return result;
  }
}
