// Stand-in for the component library's container.
package i3; public interface s_2 { Object a(Class type); }
