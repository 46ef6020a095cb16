package ru.vk.store.provider.paytoken;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.billingclient.impl.data.connection.b;

public interface PayTokenProvider extends IInterface {

    void requestToken(String str, boolean z, b.a callback) throws RemoteException;

    public abstract static class Stub extends Binder implements PayTokenProvider {
        public static final int TRANSACTION_requestToken = 0;

        // Client-side proxy that marshals calls to the remote binder.
        public static final class Proxy implements PayTokenProvider {
            public final IBinder remote;

            public Proxy(final IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void requestToken(final String str, final boolean z, final b.a callback) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("ru.vk.store.provider.paytoken.PayTokenProvider");
                    obtain.writeString(str);
                    obtain.writeInt(z ? 1 : 0);
                    obtain.writeStrongInterface(callback);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
