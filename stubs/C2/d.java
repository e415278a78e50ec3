// Stand-in for the platform library's module-version choice.
package C2; public class d { public int a, b, c; }
