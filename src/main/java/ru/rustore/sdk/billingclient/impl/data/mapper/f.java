/*
 * Holds one nested table that maps ProductType constants, by ordinal, to case numbers 1 to 4 for
 * switches in the enclosing class. Unlisted constants stay 0, and a constant absent at run time is
 * skipped by catching NoSuchFieldError.
 */
package ru.rustore.sdk.billingclient.impl.data.mapper;

import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductType;

public final class f {

    // Ordinal-to-case table for switches over ProductType.
    public static final class a_2 {
        public static final int[] $SwitchMap$com$obvator$paylib$paylibpayment$api$network$entity$products$ProductType;

        static {
            // The length follows values(), so a constant added to the enum still gets a slot,
            // holding 0.
            int[] typeCases = new int[ProductType.values().length];
            try {
                typeCases[ProductType.NON_CONSUMABLE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                typeCases[ProductType.CONSUMABLE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                typeCases[ProductType.SUBSCRIPTION.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                typeCases[ProductType.APPLICATION.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$obvator$paylib$paylibpayment$api$network$entity$products$ProductType = typeCases;
        }
    }
}
