/*
 * Builds a new ServiceImpl bound to the stored Context on every create call.
 */
package app.core2;

import android.content.Context;

public final class ServiceFactory implements ObjectFactory {

	public final Context context;

	public ServiceFactory(Context context) {
		this.context = context;
	}

	@Override
	public Object create() {
		Object state = ServiceState.current;
		return new ServiceImpl(context);
	}
}
