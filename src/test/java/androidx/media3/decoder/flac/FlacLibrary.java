/*
 * isAvailable returns the static field that tests set, which is null until assigned.
 */
package androidx.media3.decoder.flac;
public class FlacLibrary { public static Boolean available; public static Boolean isAvailable() { return available; } }
