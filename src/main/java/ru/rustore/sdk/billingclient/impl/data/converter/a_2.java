/*
 * Builds lookup tables that turn product type and product status constants, by ordinal, into small
 * case numbers that switch statements can branch on. Types map to 1 to 4 and statuses to 1 to 2;
 * any constant not listed keeps 0. Each assignment has its own catch, so a constant missing at run
 * time leaves only its own slot at 0.
 */
package ru.rustore.sdk.billingclient.impl.data.converter;

import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductStatus;
import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductType;

// Ordinal-to-case tables for switches over the product enums.
public final class a_2 {
    public static final int[] $SwitchMap$com$obvator$paylib$paylibpayment$api$network$entity$products$ProductType;
    public static final int[] $SwitchMap$com$obvator$paylib$paylibpayment$api$network$entity$products$ProductStatus;

    static {
        // Sized from values() so every ordinal has a slot: if SUBSCRIPTION had ordinal 2,
        // typeCases[2] would become 3.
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
        int[] statusCases = new int[ProductStatus.values().length];
        try {
            statusCases[ProductStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusCases[ProductStatus.INACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obvator$paylib$paylibpayment$api$network$entity$products$ProductStatus = statusCases;
    }
}
