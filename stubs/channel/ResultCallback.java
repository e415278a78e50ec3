// Stand-in for the plug-in engine's method-channel result.
package channel; public interface ResultCallback { void success(Object result); void error(String code, String message, Object details); }
