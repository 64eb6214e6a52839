/*
 * Does arithmetic on doubles through BigDecimal, and builds the progress, percentage and
 * weight-label helpers on top of div, mul and round. Each operation wraps both operands with new
 * BigDecimal(double) (round uses BigDecimal.valueOf, the double's shortest decimal form), runs one
 * BigDecimal call and converts back with doubleValue(), so rounding
 * happens only where a scale is passed. formatNumberKg reads a string resource and needs
 * AppContextHolder to hold a context.
 */
package unnamed;

import android.content.Context;

import com.sysato.taurus_common.R;
import com.sysato.utils.AppContextHolder;

import java.math.BigDecimal;

public class NumberUtils {

    //提供精确的加法运算.
    //@param v1 被加数
    //@param v2 加数
    //@return 两个参数的和
    public static double add(double v1,double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    //提供精确的减法运算.
    //@param v1 被减数
    //@param v2 减数
    //@return 两个参数的差
    public static double sub(double v1,double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }

    //提供精确的乘法运算.
    //@param v1 被乘数
    //@param v2 乘数
    //@return 两个参数的积
    public static double mul(double v1,double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入.
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     */
    public static double div(double v1,double v2,int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // ROUND_HALF_UP fixes the quotient to scale decimals; a v2 of zero makes divide throw
        // ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 提供精确的小数位四舍五入处理.
     * @param v 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v,int scale) {
        BigDecimal b1 = BigDecimal.valueOf(v);
        BigDecimal b2 = new BigDecimal(1);
        // Dividing by one leaves the value unchanged and just applies the scale with half-up
        // rounding; e.g. round(0.125, 2) gives 0.13.
        return b1.divide(b2, scale,  BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int calculatProgres(int a,int b){
        // The quotient is rounded to four decimals before scaling, then the cast truncates: a=1,
        // b=3 gives 0.3333, then 33.33, then 33; a b of zero throws.
        return (int) mul(div(a,b,4),100);
    }

    public static String getPercentageString(double origin){
        return String.valueOf(getPercentageInt(origin));
    }

    public static int getPercentageInt(double origin){
        // Unlike calculatProgres this rounds half up instead of truncating: 0.125 becomes 12.5 and
        // then 13.
        return (int) round(mul(origin,100),0);
    }

    public static String getPercentageFormatString(double origin){
        return String.valueOf((int)round(mul(origin,100),0));
    }

    public static boolean isIntegerValue(final BigDecimal _value) {
        if (_value != null) {
            // A non-positive scale already means no fraction digits; otherwise trailing zeros are
            // stripped, so 3.00 (scale 2) still counts as an integer.
            if(_value.scale() <= 0) {
                return true;
            }
            final BigDecimal stripTrailingZeros = _value.stripTrailingZeros();
            return stripTrailingZeros.scale() <= 0;
        }
        return false;
    }

    public static boolean isIntegerValue(double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return isIntegerValue(bigDecimal);
    }

    public static String formatNumberKg(double value) {
        Context context = AppContextHolder.getContext();
        if (context == null) return "";

        String result;
        BigDecimal bigDecimal = new BigDecimal(value);
        if (isIntegerValue(bigDecimal)) {
            // Whole values print without a fraction, e.g. 70.0 gives "70 kg"; other values are
            // formatted through the user_weight_point template.
            result = (int) value + " kg";
        } else {
            String template = context.getString(R.string.user_weight_point);
            result = String.format(template, value);
        }
        return result;
    }
}
