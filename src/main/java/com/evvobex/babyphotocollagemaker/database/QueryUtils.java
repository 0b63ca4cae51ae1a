package com.evvobex.babyphotocollagemaker.database;

import android.text.TextUtils;

public final class QueryUtils {

    private QueryUtils() {
    }

    //Joins both non-empty parameters together into a single AND clause
    public static String andSelection(String baseSelection, String parameterSelection) {
        // An empty or null base returns the parameter as is, even if that is null too.
        if (TextUtils.isEmpty(baseSelection)) {
            return parameterSelection;
        }

        if (TextUtils.isEmpty(parameterSelection)) {
            return baseSelection;
        }

        // Parentheses stop an OR on either side binding across the AND, e.g. "a=1 OR b=2" with
        // "c=3" gives "(a=1 OR b=2) AND (c=3)".
        return "(" + baseSelection + ") AND (" + parameterSelection + ")";
    }

    //Joins both arrays together into a single array
    public static String[] concatArrays(String[] left, String[] right) {
        //If the first array is null or empty, just return the second
        if (left == null) {
            return right;
        }

        if (left.length == 0) {
            return right;
        }

        // Reached only with a non-empty left, so right must be non-null here. Order is kept: {"a"}
        // and {"b","c"} give {"a","b","c"}.
        String[] result = new String[left.length + right.length];
        System.arraycopy(left, 0, result, 0, left.length);
        System.arraycopy(right, 0, result, left.length, right.length);
        return result;
    }
}
