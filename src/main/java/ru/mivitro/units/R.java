package ru.mivitro.units;

/**
 * Идентификаторы строковых ресурсов.
 */
public final class R {

    private R() {
    }

    public static final class string {
        // Имя едениц измерения
        public static final int name_unit_arcminute = 2131952006;
        public static final int name_unit_arcsecond = 2131952007;
        public static final int name_unit_bar = 2131952008;
        public static final int name_unit_celsius = 2131952009;
        public static final int name_unit_centimeter = 2131952010;
        public static final int name_unit_centimeter_per_square_second = 2131952011;
        public static final int name_unit_count = 2131952012;
        public static final int name_unit_degrees = 2131952013;
        public static final int name_unit_fahrenheit = 2131952014;
        public static final int name_unit_foot = 2131952015;
        public static final int name_unit_foot_per_hour = 2131952016;
        public static final int name_unit_foot_per_second = 2131952017;
        public static final int name_unit_foot_per_square_second = 2131952018;
        public static final int name_unit_foot_pound = 2131952019;
        public static final int name_unit_free_fall = 2131952020;
        public static final int name_unit_gectapascal = 2131952021;
        public static final int name_unit_gradian = 2131952022;
        public static final int name_unit_gramme = 2131952023;
        public static final int name_unit_gran = 2131952024;
        public static final int name_unit_hour = 2131952025;
        public static final int name_unit_inch = 2131952026;
        public static final int name_unit_inch_of_mercury = 2131952027;
        public static final int name_unit_inch_per_square_second = 2131952028;
        public static final int name_unit_joule = 2131952029;
        public static final int name_unit_kelvin = 2131952030;
        public static final int name_unit_kilogramforce = 2131952031;
        public static final int name_unit_kilogramme = 2131952032;
        public static final int name_unit_kilograms_force_per_centimeter_square = 2131952033;
        public static final int name_unit_kilograms_force_per_meter_square = 2131952034;
        public static final int name_unit_kilograms_force_per_millimeter_square = 2131952035;
        public static final int name_unit_kilometers_per_hour = 2131952036;
        public static final int name_unit_kilonewton_per_meter = 2131952037;
        public static final int name_unit_kilonewton_per_millimeter = 2131952038;
        public static final int name_unit_kilopascal = 2131952039;
        public static final int name_unit_knewton = 2131952040;
        public static final int name_unit_megapascal = 2131952041;
        public static final int name_unit_meter = 2131952042;
        public static final int name_unit_meter_per_hour = 2131952043;
        public static final int name_unit_meters_per_second = 2131952044;
        public static final int name_unit_mil = 2131952045;
        public static final int name_unit_miles_per_hour = 2131952046;
        public static final int name_unit_millibar = 2131952047;
        public static final int name_unit_millimeter = 2131952048;
        public static final int name_unit_millimeter_of_mercury = 2131952049;
        public static final int name_unit_millimeter_per_square_cube = 2131952050;
        public static final int name_unit_millimeter_per_square_second = 2131952051;
        public static final int name_unit_millimeters_per_second = 2131952052;
        public static final int name_unit_milliradian = 2131952053;
        public static final int name_unit_minute = 2131952054;
        public static final int name_unit_mnewton = 2131952055;
        public static final int name_unit_newton = 2131952056;
        public static final int name_unit_newton_per_meter_square = 2131952057;
        public static final int name_unit_newton_per_millimeter = 2131952058;
        public static final int name_unit_newton_per_millimeter_square = 2131952059;
        public static final int name_unit_ounce = 2131952060;
        public static final int name_unit_pascal = 2131952061;
        public static final int name_unit_percent = 2131952062;
        public static final int name_unit_pieces = 2131952063;
        public static final int name_unit_pound = 2131952064;
        public static final int name_unit_radians = 2131952065;
        public static final int name_unit_second = 2131952066;
        public static final int name_unit_square_foot = 2131952067;
        public static final int name_unit_square_meter = 2131952068;
        public static final int name_unit_ton = 2131952069;
        public static final int name_unit_ton_per_meter = 2131952070;
        public static final int name_unit_ton_per_millimeter = 2131952071;
        public static final int name_unit_tonforce = 2131952072;
        public static final int name_unit_yard = 2131952073;

        // Обозначения единиц измерения
        public static final int unit_arcminute = 2131952442;
        public static final int unit_arcsecond = 2131952443;
        public static final int unit_bar = 2131952444;
        public static final int unit_celsius = 2131952445;
        public static final int unit_centimeter = 2131952446;
        public static final int unit_centimeter_per_square_second = 2131952447;
        public static final int unit_count = 2131952448;
        public static final int unit_degrees = 2131952449;
        public static final int unit_fahrenheit = 2131952450;
        public static final int unit_foot = 2131952451;
        public static final int unit_foot_per_hour = 2131952452;
        public static final int unit_foot_per_second = 2131952453;
        public static final int unit_foot_per_square_second = 2131952454;
        public static final int unit_foot_pound = 2131952455;
        public static final int unit_free_fall = 2131952456;
        public static final int unit_gectapascal = 2131952457;
        public static final int unit_gradian = 2131952458;
        public static final int unit_gramme = 2131952459;
        public static final int unit_gran = 2131952460;
        public static final int unit_hour = 2131952461;
        public static final int unit_inch = 2131952462;
        public static final int unit_inch_of_mercury = 2131952463;
        public static final int unit_inch_per_square_second = 2131952464;
        public static final int unit_joule = 2131952465;
        public static final int unit_kelvin = 2131952466;
        public static final int unit_kilogramforce = 2131952467;
        public static final int unit_kilogramme = 2131952468;
        public static final int unit_kilograms_force_per_centimeter_square = 2131952469;
        public static final int unit_kilograms_force_per_meter_square = 2131952470;
        public static final int unit_kilograms_force_per_millimeter_square = 2131952471;
        public static final int unit_kilometers_per_hour = 2131952472;
        public static final int unit_kilonewton_per_meter = 2131952473;
        public static final int unit_kilonewton_per_millimeter = 2131952474;
        public static final int unit_kilopascal = 2131952475;
        public static final int unit_knewton = 2131952476;
        public static final int unit_megapascal = 2131952477;
        public static final int unit_meter = 2131952478;
        public static final int unit_meter_per_hour = 2131952479;
        public static final int unit_meters_per_second = 2131952480;
        public static final int unit_mil = 2131952481;
        public static final int unit_miles_per_hour = 2131952482;
        public static final int unit_millibar = 2131952483;
        public static final int unit_millimeter = 2131952484;
        public static final int unit_millimeter_of_mercury = 2131952485;
        public static final int unit_millimeter_per_square_cube = 2131952486;
        public static final int unit_millimeter_per_square_second = 2131952487;
        public static final int unit_millimeters_per_second = 2131952488;
        public static final int unit_milliradian = 2131952489;
        public static final int unit_minute = 2131952490;
        public static final int unit_mnewton = 2131952491;
        public static final int unit_newton = 2131952492;
        public static final int unit_newton_per_meter_square = 2131952493;
        public static final int unit_newton_per_millimeter = 2131952494;
        public static final int unit_newton_per_millimeter_square = 2131952495;
        public static final int unit_ounce = 2131952496;
        public static final int unit_pascal = 2131952497;
        public static final int unit_percent = 2131952498;
        public static final int unit_pieces = 2131952499;
        public static final int unit_pound = 2131952500;
        public static final int unit_radians = 2131952501;
        public static final int unit_second = 2131952502;
        public static final int unit_square_foot = 2131952503;
        public static final int unit_square_meter = 2131952504;
        public static final int unit_ton = 2131952505;
        public static final int unit_ton_per_meter = 2131952506;
        public static final int unit_ton_per_millimeter = 2131952507;
        public static final int unit_tonforce = 2131952508;
        public static final int unit_yard = 2131952509;

        // Подписи для неопределённых и граничных значений
        public static final int dv_no_less = 2131951754;
        public static final int dv_no_more = 2131951755;
        public static final int dv_undefine = 2131951756;

        private string() {
        }
    }
}
