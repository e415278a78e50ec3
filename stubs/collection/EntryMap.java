// Stand-in for the lifecycle library's map of merged sources to their links.
package collection; public class EntryMap extends java.util.LinkedHashMap<Object, Object> {}
