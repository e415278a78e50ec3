// Stand-in for the media library's supplier of an optional extension's constructor.
package loader; public interface ConstructorSupplier { java.lang.reflect.Constructor getConstructor() throws ReflectiveOperationException; }
