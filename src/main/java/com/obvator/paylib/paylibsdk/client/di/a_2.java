/*
 * Wires the payment SDK's object graph. A builder collects six required inputs: a utils source
 * plus domain, logging, payment, platform and native pay-methods dependencies. It creates the
 * module itself and builds a component whose constructor sets up every provider once. Each tool
 * provider takes providers assigned before it, so logging and platform tools come first, then
 * network, payment, domain and native tools. The component's a() gives PaylibSdk four lazy
 * handles, so a tool is only built when first asked for, and then reused.
 */
package com.obvator.paylib.paylibsdk.client.di;

import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools;
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainDependencies;
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.payliblogging.impl.di.PaylibLoggingDependencies;
import com.obvator.paylib.paylibnative.api.di.PaylibNativeTools;
import com.obvator.paylib.paylibnative.ui.di.PaylibNativePayMethodsDependencies;
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools;
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools;
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentDependencies;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;
import com.obvator.paylib.paylibplatform.impl.di.PaylibPlatformDependencies;
import com.obvator.paylib.paylibsdk.client.PaylibSdk;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class a_2 {
  /**
   * Returns a fresh, empty builder; it holds the collected inputs until a() builds the component.
   */
  public static b a() {
    return new b();
  }

  public static final class b {
    /**
     * The module passed to every provider factory; no setter assigns it, so a() always creates a
     * new one.
     */
    private com.obvator.paylib.paylibsdk.client.di.c a;

    private com.obvator.paylib.paylibsdk.client.di.utils.c b;

    private PaylibDomainDependencies c;

    private PaylibLoggingDependencies d;

    private PaylibPaymentDependencies e;

    private PaylibPlatformDependencies f;

    private PaylibNativePayMethodsDependencies g;

    private b() {
    }

    /**
     * Each overload stores one input and returns the builder for chaining. A null argument fails
     * at once in checkNotNull rather than at build time, and a repeated call overwrites the
     * earlier value.
     */
    public b a(PaylibDomainDependencies dependencies) {
      this.c = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public b a(PaylibLoggingDependencies dependencies) {
      this.d = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public b a(PaylibNativePayMethodsDependencies dependencies) {
      this.g = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public b a(PaylibPaymentDependencies dependencies) {
      this.e = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public b a(PaylibPlatformDependencies dependencies) {
      this.f = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public b a(com.obvator.paylib.paylibsdk.client.di.utils.c utils) {
      this.b = Preconditions.checkNotNull(utils);
      return this;
    }

    public com.obvator.paylib.paylibsdk.client.di.b a() {
      if (a == null) {
        this.a = new com.obvator.paylib.paylibsdk.client.di.c();
      }
      // All six inputs are mandatory: checkBuilderRequirement throws IllegalStateException naming
      // the missing class, so a build after only five setters fails here.
      Preconditions.checkBuilderRequirement(b, com.obvator.paylib.paylibsdk.client.di.utils.c.class);
      Preconditions.checkBuilderRequirement(c, PaylibDomainDependencies.class);
      Preconditions.checkBuilderRequirement(d, PaylibLoggingDependencies.class);
      Preconditions.checkBuilderRequirement(e, PaylibPaymentDependencies.class);
      Preconditions.checkBuilderRequirement(f, PaylibPlatformDependencies.class);
      Preconditions.checkBuilderRequirement(g, PaylibNativePayMethodsDependencies.class);
      return new c(a, b, c, d, e, f, g);
    }
  }

  public static final class c implements com.obvator.paylib.paylibsdk.client.di.b {
    private Provider<PaylibLoggingDependencies> c;

    private Provider<PaylibLoggingTools> d_3;

    private Provider<PaylibPaymentDependencies> e_2;

    private Provider<com.obvator.paylib.paylibsdk.client.di.utils.b> f_2;

    private Provider<PaylibPlatformDependencies> g_2;

    private Provider<PaylibPlatformTools> h_2;

    private Provider<PaylibNetworkTools> i_3;

    private Provider<PaylibPaymentTools> j;

    private Provider<PaylibDomainDependencies> k;

    private Provider<PaylibDomainTools> l;

    private Provider<PaylibNativePayMethodsDependencies> m;

    private Provider<PaylibNativeTools> n;

    private final c b = this;

    private c(com.obvator.paylib.paylibsdk.client.di.c module,
        com.obvator.paylib.paylibsdk.client.di.utils.c utils,
        PaylibDomainDependencies domainDependencies,
        PaylibLoggingDependencies loggingDependencies,
        PaylibPaymentDependencies paymentDependencies,
        PaylibPlatformDependencies platformDependencies,
        PaylibNativePayMethodsDependencies nativePayMethodsDependencies) {
      // All providers are assigned before the constructor returns, so a() never sees an unset
      // field.
      a(module, utils, domainDependencies, loggingDependencies, paymentDependencies, platformDependencies, nativePayMethodsDependencies);
    }

    @Override
    public PaylibSdk a() {
      // DoubleCheck.lazy delays each tool until PaylibSdk first reads it; since the wrapped
      // providers are memoized, repeated calls to a() on one component share the same tool
      // instances.
      return new PaylibSdk(DoubleCheck.lazy(d_3), DoubleCheck.lazy(j), DoubleCheck.lazy(l), DoubleCheck.lazy(n));
    }

    // Builds the scoped providers of the SDK tools from the supplied dependencies
    private void a(com.obvator.paylib.paylibsdk.client.di.c module,
        com.obvator.paylib.paylibsdk.client.di.utils.c utils,
        PaylibDomainDependencies domainDependencies,
        PaylibLoggingDependencies loggingDependencies,
        PaylibPaymentDependencies paymentDependencies,
        PaylibPlatformDependencies platformDependencies,
        PaylibNativePayMethodsDependencies nativePayMethodsDependencies) {
      // InstanceFactory turns each caller-supplied object into a provider that returns that same
      // object every time.
      this.c = InstanceFactory.create(loggingDependencies);
      // DoubleCheck.provider memoizes the result, so logging tools are built once and shared by
      // every later factory that takes d_3.
      this.d_3 = DoubleCheck.provider(e.a(module, c));
      this.e_2 = InstanceFactory.create(paymentDependencies);
      this.f_2 = new a_3(utils);
      this.g_2 = InstanceFactory.create(platformDependencies);
      this.h_2 = DoubleCheck.provider(i.a(module, g_2));
      // Order matters: each factory receives the current value of the fields passed to it, so f_2,
      // d_3 and h_2 must already be assigned here or the factory would hold null.
      this.i_3 = DoubleCheck.provider(g.a(module, f_2, d_3, h_2));
      this.j = DoubleCheck.provider(h.a(module, e_2, i_3, d_3, h_2));
      this.k = InstanceFactory.create(domainDependencies);
      this.l = DoubleCheck.provider(d.a(module, k, d_3, j, h_2));
      this.m = InstanceFactory.create(nativePayMethodsDependencies);
      // Native tools come last because their factory needs the domain, network and payment
      // providers as well as logging and platform.
      this.n = DoubleCheck.provider(f.a(module, m, l, d_3, i_3, j, h_2));
    }

    /**
     * Adapts the utils object to Provider; get calls provide() on every request, since f_2 is not
     * wrapped in DoubleCheck.
     */
    public static final class a_3 implements Provider<com.obvator.paylib.paylibsdk.client.di.utils.b> {
      private final com.obvator.paylib.paylibsdk.client.di.utils.c a;

      public a_3(com.obvator.paylib.paylibsdk.client.di.utils.c utils) {
        this.a = utils;
      }

      @Override
      public com.obvator.paylib.paylibsdk.client.di.utils.b get() {
        return a.provide();
      }
    }
  }
}
