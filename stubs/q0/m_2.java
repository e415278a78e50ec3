// Stand-in for the media library's flag set.
package q0; public final class m_2 { public final android.util.SparseBooleanArray a; public m_2(android.util.SparseBooleanArray a) { this.a = a; } }
