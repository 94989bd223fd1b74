/*
 * Receives binder transactions for the client API and turns each code into an object handed back
 * to the caller. Every handled case reads its arguments from data in a fixed order. It then either
 * calls a method on this object cast to ClientApi or builds the result from an AdsComponent, and
 * finally writes writeNoException followed by the result interface to reply. Because of those
 * casts the concrete subclass must be a ClientApi, or the call throws ClassCastException. Codes 1
 * to 16 are handled and any other code returns false.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.ClientApi;

import app.core2.AdLoaderBuilderImpl;
import app.core2.AdapterCreator;
import app.core2.AdapterCreatorStub;
import app.core2.AdsComponent;
import app.core2.AdsComponentImpl;
import app.core2.AppInfoFactory;
import app.core2.BinderStub;
import app.core2.CachedProvider;
import app.core2.ClientSettingsFactory;
import app.core2.ClientWrapperFactory;
import app.core2.ClientWrapperImpl;
import app.core2.ConfigFlag;
import app.core2.ConfigFlags;
import app.core2.EventsComponentBuilder;
import app.core2.FrameLayoutDelegate;
import app.core2.H5AdsComponent;
import app.core2.H5AdsEventListener;
import app.core2.H5AdsEventListenerProxy;
import app.core2.H5AdsManager;
import app.core2.InspectorService;
import app.core2.InstanceFactory;
import app.core2.InstanceValue;
import app.core2.LegacyAppInfoFactory;
import app.core2.LegacyClientSettingsFactory;
import app.core2.LegacyClientWrapper;
import app.core2.LegacyClientWrapperFactory;
import app.core2.NativeAdManager;
import app.core2.NetworkModule;
import app.core2.ParametersFactory;
import app.core2.ParcelHelper;
import app.core2.RewardedAdService;
import app.core2.SearchAdManager;
import app.core2.ValueProvider;
import app.core2.ViewMapDelegate;
import app.core2.WrapperEventSource;

import java.util.HashMap;
import java.util.Objects;

import wrapper.WrappedObject;
import wrapper.WrappedValues;

public abstract class ClientApiStub extends BinderStub implements ClientApiInterface {

  public ClientApiStub() {
	super("com.google.android.gms.ads.internal.client.IClientApi");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    switch (code) {
      // Reads binder, AdSpecParcel, string, binder, int and passes them unchanged to
      // createBannerAdManagerFromRequest.
      case 1: {
        WrappedObject wrappedAdManagerBuilder = WrappedObject.Stub.asInterface(data.readStrongBinder());
        AdSpecParcel adRequest = (AdSpecParcel) ParcelHelper.readTypedObject(data, AdSpecParcel.CREATOR);
        String adUnitId = data.readString();
        AdapterCreator adFormat = AdapterCreatorStub.asInterface(data.readStrongBinder());
        int versionInfo = data.readInt();
        // Runs after the last argument is read and before any work starts.
        ParcelHelper.checkFullyRead(data);
        AdManager result = ((ClientApi) this).createBannerAdManagerFromRequest(wrappedAdManagerBuilder, adRequest, adUnitId, adFormat, versionInfo);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      // Same argument layout as code 1, routed to createInterstitialAdManager instead.
      case 2: {
        WrappedObject wrappedAdManagerBuilder = WrappedObject.Stub.asInterface(data.readStrongBinder());
        AdSpecParcel adRequest = (AdSpecParcel) ParcelHelper.readTypedObject(data, AdSpecParcel.CREATOR);
        String adUnitId = data.readString();
        AdapterCreator adFormat = AdapterCreatorStub.asInterface(data.readStrongBinder());
        int versionInfo = data.readInt();
        ParcelHelper.checkFullyRead(data);
        AdManager result = ((ClientApi) this).createInterstitialAdManager(wrappedAdManagerBuilder, adRequest, adUnitId, adFormat, versionInfo);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      // Builds the loader builder here rather than through createAdLoaderBuilder, creating an
      // AdsComponent from the unwrapped context, adFormat and versionInfo.
      case 3: {
        WrappedObject wrappedContext = WrappedObject.Stub.asInterface(data.readStrongBinder());
        String adUnitId = data.readString();
        AdapterCreator adFormat = AdapterCreatorStub.asInterface(data.readStrongBinder());
        int versionInfo = data.readInt();
        ParcelHelper.checkFullyRead(data);
        // The wrapped object must unwrap to a Context, or the cast throws ClassCastException.
        Context realContext = (Context) WrappedValues.unwrap(wrappedContext);
        AdsComponent component = AdsComponent.create(realContext, adFormat, versionInfo);
        AdLoaderBuilderImpl result = new AdLoaderBuilderImpl(component, realContext, adUnitId);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      case 4: {
        // The binder is read only to move past it; its value is discarded and the reply carries a
        // null interface.
        WrappedObject.Stub.asInterface(data.readStrongBinder());
        ParcelHelper.checkFullyRead(data);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, null);
        return true;
      }
      case 5: {
        // Both wrapped values must unwrap to FrameLayout; the first becomes the parent and the
        // second the child of the FrameLayoutDelegate.
        WrappedObject viewWrapper = WrappedObject.Stub.asInterface(data.readStrongBinder());
        WrappedObject hashMapWrapper = WrapperReader.readWrapper(data, data);
        FrameLayout realParent = (FrameLayout) WrappedValues.unwrap(viewWrapper);
        FrameLayout realChild = (FrameLayout) WrappedValues.unwrap(hashMapWrapper);
        FrameLayoutDelegate result = new FrameLayoutDelegate(realParent, realChild);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      // Returns the events provider value of a freshly built events component, after giving its
      // builder the same Context that created the component.
      case 6: {
        WrappedObject wrappedContext = WrappedObject.Stub.asInterface(data.readStrongBinder());
        AdapterCreator adFormat = AdapterCreatorStub.asInterface(data.readStrongBinder());
        int versionInfo = data.readInt();
        ParcelHelper.checkFullyRead(data);
        Context realContext = (Context) WrappedValues.unwrap(wrappedContext);
        AdsComponent component = AdsComponent.create(realContext, adFormat, versionInfo);
        EventsComponentBuilder builder = component.eventsBuilder();
        builder.setContext(realContext);
        // The provider's value is cast to WrapperEventSource before it is written back.
        WrapperEventSource wrapperEvents = (WrapperEventSource) builder.build().eventsProvider.get();
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, wrapperEvents);
        return true;
      }
      case 7: {
        // As in code 4, the binder is skipped and a null interface is returned.
        WrappedObject.Stub.asInterface(data.readStrongBinder());
        ParcelHelper.checkFullyRead(data);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, null);
        return true;
      }
      case 8: {
        WrappedObject wrappedOutputStream;
        // Reads a single wrapper and passes it straight to createAdInspector.
        wrappedOutputStream = WrapperReader.readWrapper(data, data);
        InspectorService result = ((ClientApi) this).createAdInspector(wrappedOutputStream);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      case 9: {
        // Reads a binder and then an int for createBannerAd.
        WrappedObject wrappedAppEventListener = WrappedObject.Stub.asInterface(data.readStrongBinder());
        int versionInfo = data.readInt();
        ParcelHelper.checkFullyRead(data);
        BannerAd result = ((ClientApi) this).createBannerAd(wrappedAppEventListener, versionInfo);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      case 10: {
        // Same as code 1 without the AdapterCreator binder, routed to createAdManager.
        WrappedObject wrappedAdManagerBuilder = WrappedObject.Stub.asInterface(data.readStrongBinder());
        AdSpecParcel adRequest = (AdSpecParcel) ParcelHelper.readTypedObject(data, AdSpecParcel.CREATOR);
        String adUnitId = data.readString();
        int versionInfo = data.readInt();
        ParcelHelper.checkFullyRead(data);
        AdManager result = ((ClientApi) this).createAdManager(wrappedAdManagerBuilder, adRequest, adUnitId, versionInfo);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      case 11: {
        // Reads three wrapped values: the first must unwrap to a View and the other two to
        // HashMap, passed to ViewMapDelegate in read order.
        WrappedObject wrappedPayload = WrappedObject.Stub.asInterface(data.readStrongBinder());
        WrappedObject wrappedRequestMetadata = WrappedObject.Stub.asInterface(data.readStrongBinder());
        WrappedObject unusedWrapped = WrapperReader.readWrapper(data, data);
        View realPayload = (View) WrappedValues.unwrap(wrappedPayload);
        Object realRequestMetadata = WrappedValues.unwrap(wrappedRequestMetadata);
        Object realUnused = WrappedValues.unwrap(unusedWrapped);
        ViewMapDelegate result = new ViewMapDelegate(realPayload, (HashMap) realRequestMetadata, (HashMap) realUnused);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      case 12: {
        // Reads binder, string, binder, int and passes them to createSearchAdManager in that
        // order.
        WrappedObject wrappedAppEventListener = WrappedObject.Stub.asInterface(data.readStrongBinder());
        String adListener = data.readString();
        AdapterCreator adUnitId = AdapterCreatorStub.asInterface(data.readStrongBinder());
        int adSize = data.readInt();
        ParcelHelper.checkFullyRead(data);
        SearchAdManager result = ((ClientApi) this).createSearchAdManager(wrappedAppEventListener, adListener, adUnitId, adSize);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      // Builds two wrapper chains and returns the value of only one. The legacy chain comes from
      // LegacyAppInfoFactory, LegacyClientSettingsFactory and LegacyClientWrapperFactory, and the
      // current one from the matching non-legacy factories. Both chains share contextProvider,
      // adUnitProvider, parametersProvider and the thread and network providers of the same
      // component root.
      case 13: {
        WrappedObject wrappedAdManagerBuilder = WrappedObject.Stub.asInterface(data.readStrongBinder());
        AdSpecParcel adRequest = (AdSpecParcel) ParcelHelper.readTypedObject(data, AdSpecParcel.CREATOR);
        String adUnitId = data.readString();
        AdapterCreator adFormat = AdapterCreatorStub.asInterface(data.readStrongBinder());
        int versionInfo = data.readInt();
        ParcelHelper.checkFullyRead(data);
        Context realContext = (Context) WrappedValues.unwrap(wrappedAdManagerBuilder);
        AdsComponentImpl builder = ((AdsComponentImpl) AdsComponent.create(realContext, adFormat, versionInfo)).root;
        // These throw NullPointerException before any provider is built when adUnitId was read as
        // null or the context unwrapped to null.
        Objects.requireNonNull(adUnitId);
        Objects.requireNonNull(realContext);
        InstanceValue contextProvider = InstanceFactory.of(realContext);
        InstanceValue adUnitProvider = InstanceFactory.of(adUnitId);
        
        ValueProvider appVersionProvider1 = builder.appVersionProvider;
        ValueProvider buildInfoProvider1 = builder.buildInfoProvider;
        LegacyAppInfoFactory appVersionProvider2 = new LegacyAppInfoFactory(contextProvider, appVersionProvider1, buildInfoProvider1);
        
        // One parametersProvider instance is handed to the settings and wrapper factories of both
        // chains.
        ValueProvider parametersProvider = CachedProvider.of(new ParametersFactory(appVersionProvider1, 2));
        ValueProvider corePackageProvider = builder.corePackageProvider;
        InstanceFactory threadProvider = builder.threadProvider;
        NetworkModule networkProvider = builder.networkProvider;
        ValueProvider clientSettingsProvider = CachedProvider.of(new LegacyClientSettingsFactory(contextProvider, corePackageProvider, threadProvider, appVersionProvider2, parametersProvider, networkProvider));
        
        InstanceFactory threadProvider1 = builder.threadProvider;
        NetworkModule networkProvider1 = builder.networkProvider;
        ValueProvider wrapperConfigProvider1 = CachedProvider.of(new LegacyClientWrapperFactory(threadProvider1, contextProvider, adUnitProvider, clientSettingsProvider, parametersProvider, networkProvider1));
        
        ValueProvider appVersionProvider3 = builder.appVersionProvider;
        ValueProvider buildInfoProvider2 = builder.buildInfoProvider;
        AppInfoFactory appVersionProvider4 = new AppInfoFactory(contextProvider, appVersionProvider3, buildInfoProvider2);
        
        ValueProvider appVersionProvider5 = builder.corePackageProvider;
        InstanceFactory appVersionProvider6 = builder.threadProvider;
        NetworkModule appVersionProvider7 = builder.networkProvider;
        ValueProvider appVersionProvider8 = CachedProvider.of(new ClientSettingsFactory(contextProvider, appVersionProvider5, appVersionProvider6, appVersionProvider4, parametersProvider, appVersionProvider7));
        
        InstanceFactory appVersionProvider9 = builder.threadProvider;
        NetworkModule appVersionProvider10 = builder.networkProvider;
        ValueProvider client = CachedProvider.of(new ClientWrapperFactory(appVersionProvider9, contextProvider, adUnitProvider, appVersionProvider8, parametersProvider, appVersionProvider10));
        
        // Clients at or above the configured version get the newer wrapper.
        ClientWrapper wrapperClientApi;
        ConfigFlag flag = ConfigFlags.CLIENT_WRAPPER_MIN_VERSION;
        // Example: with the flag set to 100, a versionInfo of 100 or 150 gets the
        // ClientWrapperImpl from client, while 99 gets the LegacyClientWrapper. Only the chosen
        // provider's get() is called.
        if (versionInfo >= (int) AdsRuntime.instance.flags.get(flag)) {
        	wrapperClientApi = (ClientWrapperImpl) client.get();
        } else {
        	wrapperClientApi = (LegacyClientWrapper) wrapperConfigProvider1.get();
        }
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, wrapperClientApi);
        return true;
      }
      case 14: {
        WrappedObject wrappedRewardedAdContainer = WrappedObject.Stub.asInterface(data.readStrongBinder());
        AdapterCreator adNetworkNameSpace = AdapterCreatorStub.asInterface(data.readStrongBinder());
        int adNetworkName = data.readInt();
        ParcelHelper.checkFullyRead(data);
        RewardedAdService result = ((ClientApi) this).createRewardedAd(wrappedRewardedAdContainer, adNetworkNameSpace, adNetworkName);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      case 15: {
        WrappedObject wrappedRewardItem = WrappedObject.Stub.asInterface(data.readStrongBinder());
        AdapterCreator adNetworkName = AdapterCreatorStub.asInterface(data.readStrongBinder());
        int adNetworkNameSpace = data.readInt();
        ParcelHelper.checkFullyRead(data);
        NativeAdManager result = ((ClientApi) this).createNativeAdManager(wrappedRewardItem, adNetworkName, adNetworkNameSpace);
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      case 16: {
    	WrappedObject wrappedAppEventListener = WrappedObject.Stub.asInterface(data.readStrongBinder());
        AdapterCreator adFormat = AdapterCreatorStub.asInterface(data.readStrongBinder());
        int versionInfo = data.readInt();
        // The fourth argument is an optional listener binder, read after versionInfo.
        IBinder binder = data.readStrongBinder();
        H5AdsEventListener listener = null;
        if (binder != null) {
          // A listener living in the same process is used directly; a remote binder is wrapped in
          // H5AdsEventListenerProxy.
          IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
          if (queryLocalInterface instanceof H5AdsEventListener) {
            listener = (H5AdsEventListener) queryLocalInterface;
          } else {
            listener = new H5AdsEventListenerProxy(binder);
          }
        }
        ParcelHelper.checkFullyRead(data);
        Context realContext = (Context) WrappedValues.unwrap(wrappedAppEventListener);
        AdsComponentImpl builder = ((AdsComponentImpl) AdsComponent.create(realContext, adFormat, versionInfo)).root;
        Objects.requireNonNull(realContext);
        // A null binder leaves listener null, so this throws NullPointerException and no manager
        // is created.
        Objects.requireNonNull(listener);
        // The manager comes from the managerProvider of a new H5AdsComponent built on the
        // component root, the context and the listener.
        H5AdsManager result = (H5AdsManager) new H5AdsComponent(builder, realContext, listener).managerProvider.get();
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, result);
        return true;
      }
      default: {
        // false reports the code as not handled here.
        return false;
      }
    }
  }
}
