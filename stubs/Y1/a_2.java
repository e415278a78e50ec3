// Stand-in for the injection library's value source.
package Y1; public interface a_2 { Object get(); }
