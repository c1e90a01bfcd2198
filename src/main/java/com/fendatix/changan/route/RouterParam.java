/*
 * Wraps one route parameter of unknown type and converts it on demand: Numbers are narrowed or
 * widened, Strings are parsed, and anything else, including null, yields the default. The
 * no-argument accessors default to 0, false or null. The static parse helpers turn any parse
 * failure into the given default.
 */
package com.fendatix.changan.route;

/**
 * 路由参数解析实体
 */
public class RouterParam {

    private Object value;

    public RouterParam(Object object) {
        this.value = object;
    }

    /**
     * Only a Boolean or a String is converted; "TRUE" gives true because parsing ignores case, and
     * "yes" gives false.
     */
    public boolean asBoolean() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            return Boolean.parseBoolean(value.toString());
        }
        return false;
    }

    public double asDouble() {
        return asDouble(0);
    }

    public float asFloat() {
        return asFloat(0);
    }

    public int asInt() {
        return asInt(0);
    }

    public long asLong() {
        return asLong(0);
    }

    public String asString() {
        return asString(null);
    }

    /**
     * Unchecked cast, so a wrong T throws ClassCastException at the caller's assignment rather
     * than here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue() {
        return (T) value;
    }

    public Object getRawValue() {
        return value;
    }

    /**
     * Example: a Double 3.9 truncates to 3, while the String "3.9" fails integer parsing and gives
     * defValue.
     */
    public int asInt(int defValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            return parseInt(value.toString(), defValue);
        }
        return defValue;
    }

    public long asLong(long defValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            return parseLong(value.toString(), defValue);
        }
        return defValue;
    }

    /**
     * A String such as "1e3" parses to 1000.0.
     */
    public double asDouble(double defValue) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            return parseDouble(value.toString(), defValue);
        }
        return defValue;
    }

    public float asFloat(float defValue) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        } else if (value instanceof String) {
            return parseFloat(value.toString(), defValue);
        }
        return defValue;
    }

    /**
     * Any non-null value goes through toString, so the Number 5 gives "5".
     */
    public String asString(String defValue) {
        return value != null ? value.toString() : defValue;
    }

    /**
     * Catching Exception also covers a null param, for which parsing throws.
     */
    public static float parseFloat(String param, float defValue) {
        try {
            return Float.parseFloat(param);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static double parseDouble(String param, double defValue) {
        try {
            return Double.parseDouble(param);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Out-of-range text such as "3000000000" fails integer parsing and returns defValue.
     */
    public static int parseInt(String param, int defValue) {
        try {
            return Integer.parseInt(param);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static long parseLong(String param, long defValue) {
        try {
            return Long.parseLong(param);
        } catch (Exception e) {
            return defValue;
        }
    }

}
