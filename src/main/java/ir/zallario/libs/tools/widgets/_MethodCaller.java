/*
 * Binds click and long-click listeners that call a public method by name through reflection. Each
 * setter takes a receiver or falls back to the view's Context, and each event goes through
 * callMethod, which looks the method up by name with one View parameter.
 */
package ir.zallario.libs.tools.widgets;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class _MethodCaller {
    private _MethodCaller() {
    }

    // Looks up a public method taking a single View on the receiver and invokes it.
    public static <T> Object callMethod(T resiver, String method, Object... args) {
        try {
            // getMethod finds public methods only, inherited ones included; lookup and call
            // failures are printed and yield null.
            Method handler = resiver.getClass().getMethod(method, View.class);
            return handler.invoke(resiver, args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> void setOnClickMethod(View v, final T reciver, final String method) {
        // A null receiver or a null or empty name sets nothing, leaving any earlier listener in
        // place.
        if (reciver != null && method != null && method.length() > 0) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callMethod(reciver, method, v);
                }
            });
        }
    }

    public static void setOnClickMethod(View v, String method) {
        setOnClickMethod(v, v.getContext(), method);
    }


    public static <T> void setOnLongClickMethod(View v, final T reciver, final String method) {
        if (reciver != null && method != null && method.length() > 0) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Object res = callMethod(reciver, method, v);
                    // Only a method returning Boolean true consumes the long click; void methods
                    // give null, so the result is false.
                    return res != null && res instanceof Boolean ? (boolean) res : false;
                }
            });
        }
    }

    public static void setOnLongClickMethod(View v, String method) {
        setOnLongClickMethod(v, v.getContext(), method);
    }

}
