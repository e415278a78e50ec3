// Stand-in for the component library's factory.
package i3; public interface c_2 { Object createComponent(s_2 container); }
