/*
 * Declares a binder interface with one call that asks a remote service for a pay token for an
 * application id, with a force flag and a callback binder. The proxy writes the interface
 * descriptor, the id, the flag and the callback into a parcel, sends it as one transaction, and
 * rethrows any exception the remote side wrote into the reply.
 */
package ru.vk.store.provider.paytoken;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.billingclient.impl.data.connection.b;

public interface PayTokenProvider extends IInterface {

    void requestToken(String applicationId, boolean force, b.a callback) throws RemoteException;

    public abstract static class Stub extends Binder implements PayTokenProvider {
        /**
         * The proxy sends this code, so the receiving side must dispatch on the same value.
         */
        public static final int TRANSACTION_requestToken = IBinder.FIRST_CALL_TRANSACTION;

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
            public final void requestToken(final String applicationId, final boolean force, final b.a callback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("ru.vk.store.provider.paytoken.PayTokenProvider");
                    data.writeString(applicationId);
                    // The boolean travels as an int, 1 for true and 0 for false.
                    data.writeInt(force ? 1 : 0);
                    data.writeStrongInterface(callback);
                    this.remote.transact(TRANSACTION_requestToken, data, reply, 0);
                    // Rethrows on the caller's thread any exception the remote side reported.
                    reply.readException();
                } finally {
                    // Done in finally so both pooled parcels are recycled even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
