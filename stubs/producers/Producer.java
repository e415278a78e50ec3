// Stand-in for the camera library's value producer function.
package producers; public interface Producer { Object apply(Object input); }
