package ru.mivitro.ivlib.units;

import android.content.Context;

import ru.mivitro.ivlib.CommonStringStatic;
import ru.mivitro.ivlib.R;
import ru.mivitro.units.BaseUnit;

/**
 * Класс значения. Позволяет задать значение или диапазон: минимум, максимум или оба.
 */
public class DupleValue {

    // Минимальное значение.
    private double valueMin;

    // Максимальное значение.
    private double valueMax;

    /**
     * Обобщенный метод инициализации значения по двум значениям.
     *
     * @param value1 первое значение.
     * @param value2 второе значение.
     * @return экземпляр.
     */
    public static DupleValue Init(double value1,double value2) {
        return new DupleValue(value1,value2);
    }

    /**
     * Обобщенный метод инициализации значения по одному значению.
     * @param value1 первое значение.
     * @return экземпляр.
     */
    public static DupleValue Init(double value1) {
        return new DupleValue(value1,value1);
    }

    /**
     * Экземпляр со значением максимума.
     *
     * @param max максимум.
     * @return экземпляр инициализированный как максимум.
     */
    public static DupleValue InitMax(double max) {
        return new DupleValue(0,max);
    }

    /**
     * Экземпляр с максимумом, равным середине двух значений.
     *
     * @param max максимум.
     * @param min минимум.
     * @return значение.
     */
    public static DupleValue InitMax(double max, double min) {
        return new DupleValue(0,(max+min)*0.5);
    }

    /**
     * Экземпляр со значением минимума.
     *
     * @param min минимум.
     * @return экземпляр инициализированный как минимум.
     */
    public static DupleValue InitMin(double min) {
        return new DupleValue(min,0);
    }

    /**
     * Экземпляр с минимумом, равным середине двух значений.
     *
     * @param max максимум.
     * @param min минимум.
     * @return значение.
     */
    public static DupleValue InitMin(double max, double min) {
        return new DupleValue((max+min)*0.5,0);
    }

    /**
     * инициализация экзепляра.
     *
     * @param min минимум.
     * @param max максимум.
     */
    private DupleValue(double min, double max) {
        this.valueMin = min;
        this.valueMax = max;
    }

    /**
     * Ищет совпадение по диапазону.
     * <br>value - это сырые данные, а не конвертированные.
     * @param value значение.
     * @return true-положительное срабатывание.
     */
    public boolean isEnterRange(double value) {

        if((valueMin == 0) && (valueMax == 0)) return false;

        if (valueMin == 0) return valueMax>=value;

        if (valueMax==0) return valueMin<=value;

        if (valueMax == valueMin) return (valueMax*1.1)>value && (valueMin*0.9)<value;

        return valueMax>value && valueMin<value;
    }

    /**
     * Возвращает центр диапазона.
     *
     * @return центр значения. Возвращается в единицах измерения по умолчанию.
     */
    public double getValue() {
        return (valueMax+valueMin)*0.5;
    }

    /**
     * Возвращает максимальное значение, не конвертированный в другие единицы измерения.
     * @return максимальное значение диапазона.
     */
    public double getValueMax() {
        return valueMax;
    }

    /**
     * Возвращает минимальное значение, не конвертированный в другие единицы измерения.
     * @return минимальное значение диапазона.
     */
    public double getValueMin() {
        return valueMin;
    }

    /**
     * Форматирование строки.
     * @param context контекст приложения для получения ресурсов.
     * @param unit единица измерения.
     * @param decimal число цифр после запятой.
     * @return отформатированная строка.
     */
    public String value(Context context , BaseUnit unit, int decimal) {
        if((valueMin == 0) && (valueMax == 0)) {
            return context.getString(R.string.dv_undefine);
        }
        if (valueMin == 0)
            return context.getString(R.string.dv_no_more) + " " +
                    CommonStringStatic.DecimalFormat(decimal, unit.ConvertFromDefault(valueMax)) + " " +
                    context.getString(unit.getUnit());

        if (valueMax == 0)
            return context.getString(R.string.dv_no_less) + " " +
                    CommonStringStatic.DecimalFormat(decimal, unit.ConvertFromDefault(valueMin)) + " " +
                    context.getString(unit.getUnit());

        if (valueMax == valueMin) {
            return CommonStringStatic.DecimalFormat(decimal, unit.ConvertFromDefault(getValue())) + " " +
                    context.getString(unit.getUnit());
        }

        return CommonStringStatic.DecimalFormat(decimal, unit.ConvertFromDefault(valueMin)) + "-"
                + CommonStringStatic.DecimalFormat(decimal, unit.ConvertFromDefault(valueMax)) + " "
                + context.getString(unit.getUnit());
    }
}
