package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;

/** Stand-in for the JavaObject library: calls a method of a Java object by its name. */
public class JavaObject {
    private Object object;

    /** The object becomes the module's own context: the service or activity itself. */
    public void InitializeContext(BA ba) {
        object = ba.context;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        int count = args == null ? 0 : args.length;
        for (Method m : object.getClass().getMethods())
            if (m.getName().equals(name) && m.getParameterCount() == count)
                return m.invoke(object, args);
        throw new NoSuchMethodException(name);
    }
}
