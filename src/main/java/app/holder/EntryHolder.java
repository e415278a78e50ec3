/*
 * Mutable holder for a ZipFile and one of its entries; the constructor keeps neither argument.
 */
package app.holder;

import java.util.zip.*;

public class EntryHolder {
    public ZipFile archive;
    public ZipEntry entry;

    public EntryHolder(int kind, boolean b) {}
}
