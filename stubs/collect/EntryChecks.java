// Stand-in for the collections library's entry checks.
package collect;
public final class EntryChecks {
	public static void checkEntry(Object key, Object value) { if (key == null) throw new NullPointerException("null key in entry: null=" + value); if (value == null) throw new NullPointerException("null value in entry: " + key + "=null"); }
	public static int checkNonNegative(String name, int value) { if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value); return value; }
}
