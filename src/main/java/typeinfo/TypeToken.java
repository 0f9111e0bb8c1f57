/*
 * Holds a full generic Type, either captured from the type argument of an anonymous direct
 * subclass or passed in, together with its raw Class and a cached hash. Both constructors
 * canonicalize the type through Gson's $Gson$Types, and equality compares those canonical types
 * structurally.
 */
package typeinfo;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeToken() {
        // For new TypeToken<List<String>>() {} the generic superclass is TypeToken<List<String>>,
        // so type becomes List<String> and rawType becomes List.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            if (parameterized.getRawType() == TypeToken.class) {
                Type actualType = parameterized.getActualTypeArguments()[0];
                this.type = $Gson$Types.canonicalize(actualType);
                this.rawType = $Gson$Types.getRawType(this.type);
                this.hash = this.type.hashCode();
                return;
            }
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        } else if (superclass == TypeToken.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; " + "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        } else {
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
    }

    public TypeToken(Type type) {
        this.type =  $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType =  $Gson$Types.getRawType(this.type);
        // The hash is computed once from the canonical type, which keeps it consistent with
        // equals, since equals also compares canonical types.
        this.hash =  this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

}
