package com.brarano.driver.init;

import android.content.res.Resources;

import com.brarano.driver.R;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Writes numbers, prices and free text for display in the app's language: digits in that
 * language's script and amounts grouped by thousands. Amounts must be numeric strings; null or
 * non-numeric text throws.
 */
public final class CurrencyFormatter {

    private CurrencyFormatter() {
    }

    /**
     * Free text (a date, a note) with every digit written in the default locale's digits.
     */
    public static String format(String text) {
        char zero = DecimalFormatSymbols.getInstance(Locale.getDefault()).getZeroDigit();
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '0' && c <= '9' ? (char) (zero + (c - '0')) : c);
        }
        return out.toString();
    }

    /**
     * A number grouped by thousands in the resources' locale.
     */
    public static String format(String number, Resources res) {
        return group(number, res.getConfiguration().locale);
    }

    /**
     * An amount in the resources' locale followed by its currency. The currency is given either
     * as its label or as the app region it follows from (Iraq: dinars, any other region: rial);
     * callers pass the view models' ObservableField values, hence Object.
     */
    public static String format(String amount, Resources res, Object currency) {
        String label = String.valueOf(currency);
        if (label.startsWith("app_region_")) {
            label = res.getString(label.equals("app_region_iraq") ? R.string.dinnars : R.string.rial);
        }
        return format(amount, res) + " " + label;
    }

    /**
     * An amount grouped by thousands in the given language (R.string.locale); when the argument
     * is not a language code, the resources' locale is used.
     */
    public static String formatPrice(String amount, Resources res, Object locale) {
        String tag = String.valueOf(locale);
        Locale target = tag.matches("[a-zA-Z]{2,3}") ? new Locale(tag) : res.getConfiguration().locale;
        return group(amount, target);
    }

    public static String formatAmount(String amount, Resources res, Object locale) {
        return formatPrice(amount, res, locale);
    }

    public static String formatNumber(String number, Resources res) {
        return format(number, res);
    }

    /**
     * Typed or formatted text with any script's digits turned into ASCII digits and the thousands
     * separators that formatPrice writes (',' and the Arabic '\u066C') dropped; other characters
     * are kept.
     */
    public static String normalizeNumber(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ',' || c == '\u066C') continue;
            int digit = Character.digit(c, 10);
            out.append(digit >= 0 ? (char) ('0' + digit) : c);
        }
        return out.toString();
    }

    private static String group(String number, Locale locale) {
        return NumberFormat.getInstance(locale).format(new BigDecimal(number.trim()));
    }
}
