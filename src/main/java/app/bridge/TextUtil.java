/*
 * Concatenation helper, so concat("id", 7) is "id7" and a null b gives "idnull".
 */
package app.bridge;

public final class TextUtil {
    public static String concat(String a, Object b) {
        return a + b;
    }
}
