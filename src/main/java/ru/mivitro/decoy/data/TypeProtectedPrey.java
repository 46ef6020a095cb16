package ru.mivitro.decoy.data;

// Охранный статус добычи (шкала МСОП), маски по возрастанию угрозы
public class TypeProtectedPrey {
    public static int T_LeastConcern=1, T_NearThreatened=1<<1, T_Vulnerable=1<<2, T_Endangered=1<<3,
            T_CriticallyEndangered=1<<4, T_ExtinctInTheWild=1<<5, T_Extinct=1<<6;
}
