// Stand-in for the shrunk string-joining helpers that the ads library shares with the app.
package com.google.android.gms.internal.ads;

public final class qn {

    public static String k(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String g(String first, String second) {
        return first + second;
    }

    public static String r(String first, String second) {
        return first + second;
    }
}
