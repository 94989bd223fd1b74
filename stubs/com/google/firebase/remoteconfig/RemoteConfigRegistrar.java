/* Stand-in for Firebase Remote Config (not served by any registry here): typed values from the
 * defaults that the app ships as an XML resource. Nothing is fetched. */
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

/** Registers RemoteConfigComponent with FirebaseApp (named in the manifest's discovery service). */
public class RemoteConfigRegistrar implements ComponentRegistrar {
  @Override
  public List<Component<?>> getComponents() {
    return Collections.singletonList(
        Component.builder(RemoteConfigComponent.class)
            .add(Dependency.required(Context.class))
            .factory(container -> new RemoteConfigComponent(container.get(Context.class)))
            .build());
  }
}
