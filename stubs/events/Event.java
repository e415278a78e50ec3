// Stand-in for a loggable event.
package events; public interface Event {}
