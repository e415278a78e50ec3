// Stand-in for the futures library's result mapper; kind 23 maps the list of results to null (a Void result).
package V0; public final class m_2 implements transform.Mapper { public m_2(int k) {} public Object apply(Object x) { return null; } }
