/*
 * Fills the shared DataPrey catalogue with duck species, one AddPrey call per species, and then
 * sorts it. Each call links a t_ and a lat_ string resource, an ic_v_ and a v_ drawable resource,
 * a type value from TypeDataPrey and a protection status from TypeProtectedPrey. DataPrey is
 * reached only through static calls, so RegistrationAll rebuilds global state and has to run
 * before code that reads the catalogue.
 */
package ru.quavera.decoyducks.data;

import android.content.Context;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.TypeDataPrey;
import ru.mivitro.decoy.data.TypeProtectedPrey;

/**
 * Holds no state of its own; RegistrationAll is static and writes straight into DataPrey, so no
 * instance is needed.
 */
public class PreyRegistration {

    /**
     * Список данных
     * */

    public static void RegistrationAll(final Context context){
        // Clearing first makes the method repeatable: a second call replaces the catalogue instead
        // of adding the forty entries on top of those already there.
        DataPrey.Clear();

        // Every call passes its arguments in the same order: t_ string id, lat_ string id, ic_v_
        // drawable id, v_ drawable id, type, protection status, then the Context. All four
        // resource ids are plain int constants from R, so swapping a string id with a drawable id
        // still compiles; keep this order when adding a species.
        DataPrey.AddPrey(
                R.string.t_american_black_duck,
                R.string.lat_american_black_duck,
                R.drawable.ic_v_american_black_duck,
                R.drawable.v_american_black_duck,
                TypeDataPrey.T_A,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_american_wigeon,
                R.string.lat_american_wigeon,
                R.drawable.ic_v_american_wigeon,
                R.drawable.v_american_wigeon,
                TypeDataPrey.T_A,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        // Only this entry uses T_NearThreatened. Pochard, long-tailed duck and West Indian
        // whistling duck carry T_Vulnerable, and the scoter entry alone carries T_Endangered,
        // while every other call passes T_LeastConcern.
        DataPrey.AddPrey(
                R.string.t_ferruginous_duck,
                R.string.lat_ferruginous_duck,
                R.drawable.ic_v_ferruginous_duck,
                R.drawable.v_ferruginous_duck,
                TypeDataPrey.T_D,
                TypeProtectedPrey.T_NearThreatened,
                context
        );

        // T_DEF is passed on its own here, as in several later calls. GetTypeName has no branch
        // that compares against T_DEF, so the label it gives these entries depends on whether
        // T_DEF equals one of the constants it does test.
        DataPrey.AddPrey(
                R.string.t_gaga,
                R.string.lat_gaga,
                R.drawable.ic_v_gaga,
                R.drawable.v_gaga,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        // The type is the bitwise OR of T_A and T_B, so one int holds both values; six teal calls
        // use this combination, while Brazilian teal passes T_B alone.
        DataPrey.AddPrey(
                R.string.t_blue_winged_teal,
                R.string.lat_winged_teal,
                R.drawable.ic_v_winged_teal,
                R.drawable.v_winged_teal,
                TypeDataPrey.T_A | TypeDataPrey.T_B,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_canvasback,
                R.string.lat_canvasback,
                R.drawable.ic_v_canvasback,
                R.drawable.v_canvasback,
                TypeDataPrey.T_D,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_green_winged_teal,
                R.string.lat_green_winged_teal,
                R.drawable.ic_v_green_winged_teal,
                R.drawable.v_green_winged_teal,
                TypeDataPrey.T_A | TypeDataPrey.T_B,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_barrow_goldeneye,
                R.string.lat_barrow_goldeneye,
                R.drawable.ic_v_barrow_goldeneye,
                R.drawable.v_barrow_goldeneye,
                TypeDataPrey.T_C,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_wood_duck,
                R.string.lat_wood_duck,
                R.drawable.ic_v_wood_duck,
                R.drawable.v_wood_duck,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_cinnamon_teal,
                R.string.lat_cinnamon_teal,
                R.drawable.ic_v_cinnamon_teal,
                R.drawable.v_cinnamon_teal,
                TypeDataPrey.T_A | TypeDataPrey.T_B,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        // Status is set per call and is not derived from the type, so two T_D entries such as this
        // one and the ferruginous duck carry different statuses.
        DataPrey.AddPrey(
                R.string.t_pochard,
                R.string.lat_pochard,
                R.drawable.ic_v_pochard,
                R.drawable.v_pochard,
                TypeDataPrey.T_D,
                TypeProtectedPrey.T_Vulnerable,
                context
        );

        DataPrey.AddPrey(
                R.string.t_merganser,
                R.string.lat_common_merganser,
                R.drawable.ic_v_common_merganser,
                R.drawable.v_common_merganser,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_mallard,
                R.string.lat_mallard,
                R.drawable.ic_v_mallard,
                R.drawable.v_mallard,
                TypeDataPrey.T_A,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_bufflehead_duck,
                R.string.lat_bufflehead_duck,
                R.drawable.ic_v_bufflehead_duck,
                R.drawable.v_bufflehead_duck,
                TypeDataPrey.T_C,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_scaup,
                R.string.lat_scaup,
                R.drawable.ic_v_scaup,
                R.drawable.v_scaup,
                TypeDataPrey.T_D,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        // Long-tailed duck pairs T_DEF with T_Vulnerable; type and status are independent
        // arguments, so any pairing is accepted here.
        DataPrey.AddPrey(
                R.string.t_long_tailed_duck,
                R.string.lat_long_tailed_duck,
                R.drawable.ic_v_long_tailed_duck,
                R.drawable.v_long_tailed_duck,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_Vulnerable,
                context
        );

        DataPrey.AddPrey(
                R.string.t_goldeneye,
                R.string.lat_common_goldeneye,
                R.drawable.ic_v_common_goldeneye,
                R.drawable.v_common_goldeneye,
                TypeDataPrey.T_C,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_ogar,
                R.string.lat_ogar,
                R.drawable.ic_v_ogar,
                R.drawable.v_ogar,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_shelduck,
                R.string.lat_shelduck,
                R.drawable.ic_v_shelduck,
                R.drawable.v_shelduck,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_wigeon,
                R.string.lat_wigeon,
                R.drawable.ic_v_wigeon,
                R.drawable.v_wigeon,
                TypeDataPrey.T_A,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_gadwall,
                R.string.lat_gadwall,
                R.drawable.ic_v_gadwall,
                R.drawable.v_gadwall,
                TypeDataPrey.T_A,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        // This is one of three T_F entries, with surf scoter and common scoter further down;
        // GetTypeName labels T_F with t_d_scoters.
        DataPrey.AddPrey(
                R.string.t_scoter,
                R.string.lat_scoter,
                R.drawable.ic_v_scoter,
                R.drawable.v_scoter,
                TypeDataPrey.T_F,
                TypeProtectedPrey.T_Endangered,
                context
        );

        DataPrey.AddPrey(
                R.string.t_tufted_duck,
                R.string.lat_tufted_duck,
                R.drawable.ic_v_tufted_duck,
                R.drawable.v_tufted_duck,
                TypeDataPrey.T_D,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_hooded_merganser,
                R.string.lat_hooded_merganser,
                R.drawable.ic_v_hooded_merganser,
                R.drawable.v_hooded_merganser,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_baikal_teal,
                R.string.lat_baikal_teal,
                R.drawable.ic_v_baikal_teal,
                R.drawable.v_baikal_teal,
                TypeDataPrey.T_A | TypeDataPrey.T_B,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_eurasian_teal,
                R.string.lat_eurasian_teal,
                R.drawable.ic_v_eurasian_teal,
                R.drawable.v_eurasian_teal,
                TypeDataPrey.T_A | TypeDataPrey.T_B,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_garganey,
                R.string.lat_garganey,
                R.drawable.ic_v_garganey,
                R.drawable.v_garganey,
                TypeDataPrey.T_A | TypeDataPrey.T_B,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_pintail,
                R.string.lat_pintail,
                R.drawable.ic_v_pintail,
                R.drawable.v_pintail,
                TypeDataPrey.T_A,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_shoveler,
                R.string.lat_shoveler,
                R.drawable.ic_v_shoveler,
                R.drawable.v_shoveler,
                TypeDataPrey.T_A,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_mandarin_duck,
                R.string.lat_mandarin_duck,
                R.drawable.ic_v_mandarin_duck,
                R.drawable.v_mandarin_duck,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        // This and the next four calls form the five T_E entries. Their placement here only fixes
        // the order in which DataPrey receives them before Sort runs.
        DataPrey.AddPrey(
                R.string.t_white_faced_whistling_duck,
                R.string.lat_white_faced_whistling_duck,
                R.drawable.ic_v_white_faced_whistling_duck,
                R.drawable.v_white_faced_whistling_duck,
                TypeDataPrey.T_E,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_west_indian_whistling_duck,
                R.string.lat_west_indian_whistling_duck,
                R.drawable.ic_v_west_indian_whistling_duck,
                R.drawable.v_west_indian_whistling_duck,
                TypeDataPrey.T_E,
                TypeProtectedPrey.T_Vulnerable,
                context
        );

        DataPrey.AddPrey(
                R.string.t_lesser_whistling_duck,
                R.string.lat_lesser_whistling_duck,
                R.drawable.ic_v_lesser_whistling_duck,
                R.drawable.v_lesser_whistling_duck,
                TypeDataPrey.T_E,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_black_bellied_whistling_duck,
                R.string.lat_black_bellied_whistling_duck,
                R.drawable.ic_v_black_bellied_whistling_duck,
                R.drawable.v_black_bellied_whistling_duck,
                TypeDataPrey.T_E,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_fulvous_whistling_duck,
                R.string.lat_fulvous_whistling_duck,
                R.drawable.ic_v_fulvous_whistling_duck,
                R.drawable.v_fulvous_whistling_duck,
                TypeDataPrey.T_E,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        // Unlike the other teal entries, which OR T_A with T_B, Brazilian teal passes T_B alone,
        // so it carries only that value.
        DataPrey.AddPrey(
                R.string.t_brazilian_teal,
                R.string.lat_brazilian_teal,
                R.drawable.ic_v_brazilian_teal,
                R.drawable.v_brazilian_teal,
                TypeDataPrey.T_B,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_surf_scoter,
                R.string.lat_surf_scoter,
                R.drawable.ic_v_surf_scoter,
                R.drawable.v_surf_scoter,
                TypeDataPrey.T_F,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_common_scoter,
                R.string.lat_common_scoter,
                R.drawable.ic_v_common_scoter,
                R.drawable.v_common_scoter,
                TypeDataPrey.T_F,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        // Southern pochard uses T_DEF rather than the T_D used by pochard, canvasback, scaup,
        // tufted and ferruginous duck; the type comes only from this argument, not from the
        // resource names.
        DataPrey.AddPrey(
                R.string.t_southern_pochard,
                R.string.lat_southern_pochard,
                R.drawable.ic_v_southern_pochard,
                R.drawable.v_southern_pochard,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        DataPrey.AddPrey(
                R.string.t_muscovy_duck,
                R.string.lat_muscovy_duck,
                R.drawable.ic_v_muscovy_duck,
                R.drawable.v_muscovy_duck,
                TypeDataPrey.T_DEF,
                TypeProtectedPrey.T_LeastConcern,
                context
        );

        // Sort is called once after the last AddPrey rather than after each one, so a new species
        // can be inserted anywhere in the list above. It has to stay after the final AddPrey, or
        // entries added later would arrive after sorting.
        DataPrey.Sort();
    }
}
