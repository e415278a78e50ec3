// Stand-in for the injection library's provider.
package X1; public interface b_2 extends Y1.a_2 {}
