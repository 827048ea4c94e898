package com.pelvatix.mendianbao.mdbdata.net.jsonadapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * DESCRIBE：扩展{@link TypeAdapterFactory} 的基类, 用于自定义对应对象的序列化和反序列化行为.
 *
 * 如果想粗暴的修改, 可以使用重写 {@link this#beforeWrite(Object, JsonElement)} ()}
 * 方法来调整序列化时的行为, 重写 {@link this#afterRead(JsonElement)}
 * 方法来调整反序列化时的行为.
 *
 * 例如 :
 *
 * <pre>
 * GsonBuilder builder = new GsonBuilder()
 * builder.registerTypeAdapterFactory(new BaseCustomTypeAdapterFactory<Student>(Student.class) {
 *                    protected void beforeWrite(Student src, JsonElement jsonElement) {
 *                        JsonObject jObj = jsonElement.getAsJsonObject();
 *                        jObj.addProperty("age", 15);
 *                    }
 *
 *                    protected void afterRead(JsonElement jsonElement) {
 *                        JsonObject jObj = jsonElement.getAsJsonObject();
 *                        jObj.addProperty("age", 15);
 *                    }
 *                });
 *                Gson gson = builder.create();
 * </pre>
 *
 * 需要注意, {@link TypeAdapterFactory} 若对 Java 中范型对象无效, 但处理对象继承时, 子类能被正常处理.
 */
public abstract class BaseCustomTypeAdapterFactory<C> implements TypeAdapterFactory {


    private static final String LOG_TAG = "BaseCustomTypeAdapterFactory";

    private final Class<C> mTargetClass;

    public BaseCustomTypeAdapterFactory(Class<C> targetClass) {
        this.mTargetClass = targetClass;
    }


    /**
     * 禁止修改本方法, 如果要更改序列化与反序列化, 请使用方法
     * {@link this#beforeWrite(Object, JsonElement)} 和
     * {@link this#afterRead(JsonElement)} 进行定制
     */
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only the exact target class or a direct subclass is handled, since only the raw type and
        // its immediate superclass are compared. Deeper subclasses and interfaces get null, which
        // makes Gson try the next factory.
        if (typeToken.getRawType() == mTargetClass || typeToken.getRawType().getSuperclass() == mTargetClass) {
            return (TypeAdapter<T>) customAdapter(gson, (TypeToken<C>) typeToken);
        } else {
            return null;
        }
    }


    private TypeAdapter<C> customAdapter(Gson gson, TypeToken<C> type) {
        // getDelegateAdapter skips this factory and returns the adapter Gson would otherwise use.
        // Calling gson.getAdapter(type) here would hand back this same factory's adapter and
        // recurse.
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<C>() {
            @Override
            public void write(JsonWriter out, C value) throws IOException {
                // Serialising to a tree first lets beforeWrite edit the output before it reaches
                // the stream. A null value becomes JsonNull and still passes through the hook.
                JsonElement tree = delegate.toJsonTree(value);
                beforeWrite(value, tree);
                elementAdapter.write(out, tree);
            }

            @Override
            public C read(JsonReader reader) throws IOException {
                // The whole value is parsed into a tree before binding. Any change afterRead makes
                // to the tree is exactly what the delegate sees.
                JsonElement tree = elementAdapter.read(reader);
                afterRead(tree);
                return delegate.fromJsonTree(tree);
            }
        };
    }


    /**
     * 在序列化时调用的方法
     *
     * @param src     序列化时的原对象
     * @param jsonObj 转换成的JsonObj
     */
    protected void beforeWrite(C src, JsonElement jsonObj) {
    }

    /**
     * 在反序列化时调用的方法
     *
     * @param jsonObj 原JsonObj
     */
    protected void afterRead(JsonElement jsonObj) {
    }

}
