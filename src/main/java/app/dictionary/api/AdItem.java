package app.dictionary.api;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdOpenedListener;
import app.ads.AdViewBinder;
import app.model.Item;

import e.a.j0;
import e.a.r;

import f.v.y;

import g.c.b.a.g.a.av1;
import g.c.b.a.g.a.fw1;
import g.c.b.a.g.a.g8;
import g.c.b.a.g.a.k2;
import g.c.b.a.g.a.s;
import g.c.b.a.g.a.xv1;

import org.prilario.apps.englishcommonerrortutorial.R;

/**
 * A list row that loads a native ad into its own container; scope supplies c().
 */
public final class AdItem implements Item, r {
    public static final Loader loader = new Loader();
    public Context context;
    public r scope;

    /**
     * Each builder step that throws RemoteException is logged and skipped, so loading goes on with
     * fewer settings.
     */
    public final void loadAdInto(View view) {
        FrameLayout adHolder = view.findViewById(R.id.ad_container);
        Context context = this.context;
        // context must be assigned before this call.
        y.a((Object) context, (Object) "context cannot be null");
        fw1 builder = xv1.i.b.a(context, "", new g8());
        AdViewBinder binder = new AdViewBinder(context, R.layout.item_ad_unified, adHolder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new k2(binder));
        } catch (RemoteException e) {
            y.d("Failed to add google native ad listener", e);
        }
        AdOpenedListener adListener = new AdOpenedListener();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new av1(adListener));
        } catch (RemoteException e) {
            y.d("Failed to set AdListener.", e);
        }
        g.c.b.a.a.n.c_2 nativeAdOptions = new g.c.b.a.a.n.c_2.a().a();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new s(nativeAdOptions));
        } catch (RemoteException e) {
            y.d("Failed to specify native ad options", e);
        }
        g.c.b.a.a.c_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building fails, adLoader stays null.
            adLoader = new g.c.b.a.a.c_2(context, builder.n0());
        } catch (RemoteException e) {
            y.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // Every call replaces j0.c; the request is sent through what is read back from there.
        j0.c = adLoader;
        g.c.b.a.a.d.a requestBuilder = new g.c.b.a.a.d.a();
        // Do not alter this string.
        requestBuilder.a("4969D9CF32F9AB1548E97A05336A4A2F");
        g.c.b.a.a.d request = requestBuilder.a();
        g.c.b.a.a.c_2 sharedLoader = j0.c;
        sharedLoader.a(request);
    }

    @Override
    public int getType() {
        return ItemType.ADS.ordinal();
    }

    @Override
    public long getItemId() {
        // Every ad row reports the same id, 0.
        return 0L;
    }

    @Override
    public h.n.e_2 c() {
        // scope must be assigned before c() is called.
        return scope.c();
    }

    public static final class Loader {
        public Loader() {}

        public final void loadAd(AdItem ad, View view) {
            ad.loadAdInto(view);
        }
    }
}
