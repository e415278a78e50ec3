// Stand-in for the ML library's provided component.
package I3; public class b_2 {}
